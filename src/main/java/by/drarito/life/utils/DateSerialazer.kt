/*
 * Gson deserializer that reads a JSON string in DateUtils.DATE_PATTERN with the US locale, and
 * returns null instead of throwing when that fails.
 */
package by.drarito.life.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateSerialazer : JsonDeserializer<Date> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        try {
            // asString throws for objects and arrays, and the outer catch turns that into a null
            // result, just as the inner catch does for a string that does not parse.
            val dateAsString = json.asString
            val format = SimpleDateFormat(DateUtils.DATE_PATTERN, Locale.US)
            try {
                return format.parse(dateAsString)
            } catch (ignored: ParseException) {
            }

        } catch (ignored: Exception) {
        }

        return null
    }
}
