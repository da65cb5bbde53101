/*
 * Gson model of one answer option; only the class and Gson can set id and text, but the CHECKED
 * flag stays writable.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

class Answer {

    @SerializedName("ANSWER_ID")
    var id: Int? = null
        private set
    @SerializedName("ANSWER")
    var answer: String? = null
        private set
    @SerializedName("CHECKED")
    var isSelected: Boolean = false
}
