/*
 * Reduces a character sequence to its digits.
 */
package by.drarito.life.utils

class Helpers {
    companion object {
        fun stripNonDigits(input: CharSequence): String {
            val sb = StringBuilder(input.length)
            for (i in 0 until input.length) {
                val c = input[i]
                // The bounds sit just outside '0' and '9', so only ASCII digits pass: "a1-b2"
                // gives "12", and empty input gives an empty string.
                if (c > '/' && c < ':') {
                    sb.append(c)
                }
            }
            return sb.toString()
        }
    }
}
