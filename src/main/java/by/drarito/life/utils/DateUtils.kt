/*
 * Formats, parses and compares dates for display and API calls. Each call builds its own
 * SimpleDateFormat, so no formatter instance is shared between calls. Output uses the ru-RU
 * locale, which gives Russian month names, while server timestamps are parsed in DATE_PATTERN with
 * the US locale. Comparisons and month stepping go through Calendar in the default time zone.
 */
package by.drarito.life.utils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DateUtils {
    companion object {
        private val INCREMENT_DATE = 1
        val FIRST_DAY_OF_MONTH = 1
        private val DEFAULT_LOCALE = Locale("ru", "RU")
        val EVENT_DAY_PATTERN = "yyyy-MM-dd"
        val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"
        val DAY_PATTERN = "dd MMMM yyyy"
        val EVET_DETAILS_DATE_PATTERN = "dd MMMM HH:mm"
        val DAY_OF_WEEK_PATTERN = "EEE"
        val DAY_NUM_PATTERN = "dd"
        private val DAY_SHORT_PATTERN = "dd MMMM"
        val MONTH_PATTERN = "MMMM"
        private val API_DAY_PATTERN = "yyyy-MM-dd"
        private val TIME_PATTERN = "HH:mm"

        fun getEventTime(date: Date): String {
            return SimpleDateFormat(DAY_SHORT_PATTERN, DEFAULT_LOCALE).format(date)
        }

        /**
         * Turns a full server timestamp into hours and minutes. Any text that does not parse,
         * including a date with no time part, gives an empty string.
         */
        fun getShortTime(dateString: String): String {
            val simpleDateFormat = SimpleDateFormat(DateUtils.DATE_PATTERN, Locale.US)
            return try {
                SimpleDateFormat(DateUtils.TIME_PATTERN, DEFAULT_LOCALE).format(simpleDateFormat.parse(dateString))
            } catch (ignored: Exception) {
                ""
            }
        }

        fun getEventDetailsTime(date: Date): String {
            return SimpleDateFormat(EVET_DETAILS_DATE_PATTERN, DEFAULT_LOCALE).format(date)
        }

        fun getDay(date: Date): String {
            return SimpleDateFormat(DAY_PATTERN, DEFAULT_LOCALE).format(date)
        }

        fun getApiDay(date: Date): String {
            return SimpleDateFormat(API_DAY_PATTERN, DEFAULT_LOCALE).format(date)
        }

        fun format(datePattern: String, date: Date): String {
            return SimpleDateFormat(datePattern, DEFAULT_LOCALE).format(date)
        }

        /**
         * Seconds from startDate until now: negative for a future date and 0 for null. A start
         * 90,500 ms ago gives 90, because toSeconds truncates.
         */
        fun getDatesInterval(startDate: Date?): Long {
            return if (startDate != null) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startDate.time) else 0
        }

        /**
         * The list always starts with startDate itself. If the start is not before the end, or
         * both fall in the same month, that is the only entry.
         */
        fun getMonthsList(startDate: Date, endDate: Date): List<Date> {
            val result = ArrayList<Date>()
            val currentCalendar = getCalendar(startDate)
            val endCalendar = getCalendar(endDate)
            result.add(startDate)

            // One date per month, from the start's month to the end's, years included.
            while (currentCalendar.before(endCalendar) && !isSameMonth(currentCalendar.time, endDate)) {
                // Each step keeps the calendar's day of month, clamped to the month's length, and
                // it stays clamped afterwards: a start on the 31st becomes the 30th in a 30-day
                // month. A start on day 20 with an end on day 5 three months later adds three
                // dates, all on day 20, and the last one lies past endDate within the end's month.
                currentCalendar.add(Calendar.MONTH, INCREMENT_DATE)
                result.add(currentCalendar.time)
            }

            return result
        }

        /**
         * Returns startDate's day of month when its month field equals the calendar's, otherwise
         * FIRST_DAY_OF_MONTH. The year is not compared, so the same month a year apart also
         * matches.
         */
        private fun getStartDay(startDate: Date, currentCalendar: Calendar): Int {
            val startCalendar = Calendar.getInstance()
            startCalendar.time = startDate

            return if (startCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH)) {
                startCalendar.get(Calendar.DAY_OF_MONTH)
            } else {
                FIRST_DAY_OF_MONTH
            }
        }

        private fun getCalendar(date: Date): Calendar {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar
        }

        /**
         * Matches on year and day of year, so any two times on the same calendar day compare
         * equal.
         */
        fun isSameDay(firstDate: Date, secondDate: Date): Boolean {
            val firstCal = Calendar.getInstance()
            val secondCal = Calendar.getInstance()
            firstCal.time = firstDate
            secondCal.time = secondDate

            return firstCal.get(Calendar.YEAR) == secondCal.get(Calendar.YEAR) && firstCal.get(Calendar.DAY_OF_YEAR) == secondCal.get(Calendar.DAY_OF_YEAR)
        }

        fun isSameMonth(firstDate: Date, secondDate: Date): Boolean {
            val firstCal = Calendar.getInstance()
            val secondCal = Calendar.getInstance()
            firstCal.time = firstDate
            secondCal.time = secondDate

            return firstCal.get(Calendar.YEAR) == secondCal.get(Calendar.YEAR) && firstCal.get(Calendar.MONTH) == secondCal.get(Calendar.MONTH)
        }
    }
}
