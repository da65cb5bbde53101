package by.drarito.life.utils

/**
 * Scores a team can be given in a prediction; the position in the list equals the score.
 */
object ScoreSpinnerUtil {
    private const val MAX_SCORE = 30

    fun getScores(): ArrayList<Int> = ArrayList((0..MAX_SCORE).toList())
}
