package by.drarito.life.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps a field in the form of mask, where each '#' takes one digit and every other character is
 * shown as it is. Literals are written only up to the last digit entered, so deleting works.
 */
class MaskWatcher(private val mask: String) : TextWatcher {

    private val slots = mask.count { it == '#' }
    private val prefixDigits = Helpers.stripNonDigits(mask.substringBefore('#'))
    private var isFormatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        if (isFormatting) return
        var digits = Helpers.stripNonDigits(editable)
        // Text that already carries the mask's digits (+375...) gives only the digits after them.
        if ((editable.startsWith(mask[0]) || digits.length > slots) && digits.startsWith(prefixDigits)) {
            digits = digits.substring(prefixDigits.length)
        }
        val formatted = format(digits)
        if (formatted != editable.toString()) {
            isFormatting = true
            editable.replace(0, editable.length, formatted)
            isFormatting = false
        }
    }

    private fun format(digits: String): String {
        val result = StringBuilder()
        var next = 0
        for (c in mask) {
            if (next == digits.length) break
            result.append(if (c == '#') digits[next++] else c)
        }
        return result.toString()
    }
}
