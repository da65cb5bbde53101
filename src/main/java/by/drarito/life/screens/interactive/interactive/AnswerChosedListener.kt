/*
 * A callback that tells the host which answer was picked for which question.
 */
package by.drarito.life.screens.interactive.interactive

interface AnswerChosedListener {
    fun onAnswerChosed(questionId: Int, answerId: Int)
}
