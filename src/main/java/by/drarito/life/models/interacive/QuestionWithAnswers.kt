/*
 * Pairs a question with its list of answers, both read from the same JSON object.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class QuestionWithAnswers {
    @SerializedName("QUESTION")
    val question: Question? = null

    @SerializedName("ANSWERS")
    val answers: ArrayList<Answer>? = null
}
