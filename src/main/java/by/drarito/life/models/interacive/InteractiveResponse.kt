/*
 * Top-level interactive payload parsed by Gson; every section is nullable, so a key missing from
 * the JSON leaves that property null rather than empty.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class InteractiveResponse {

    @SerializedName("ALL_VOTED")
    val allVoted: Boolean? = null

    @SerializedName("SCORES")
    val scores: Scores? = null

    @SerializedName("BOOKMAKERS")
    val bookmakers: ArrayList<Bookmaker>? = null

    @SerializedName("QUESTIONS")
    val questions: ArrayList<QuestionWithAnswers>? = null

    @SerializedName("NEWS")
    val news: ArrayList<InteractiveNews>? = null
}
