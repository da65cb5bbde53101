/*
 * One interactive question with its id, text and an ACTIVE flag that stays null when absent.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

class Question {
    @SerializedName("QUESTION")
    val question: String? = null

    @SerializedName("QUESTION_ID")
    val id: Int? = null

    @SerializedName("ACTIVE")
    val active: Boolean? = null
}
