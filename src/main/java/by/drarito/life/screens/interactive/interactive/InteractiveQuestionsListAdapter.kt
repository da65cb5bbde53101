/*
 * Shows each question with its title and a nested list of answers. Every bind builds a new
 * InteractiveAnswersListAdapter for the holder's inner RecyclerView. It passes in the item's
 * answers, the shared AnswerChosedListener, the question id and the question's active flag.
 */
package by.drarito.life.screens.interactive.interactive

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.models.interacive.QuestionWithAnswers

class InteractiveQuestionsListAdapter(
    private val items: ArrayList<QuestionWithAnswers>,
    private val answerChosedListener: AnswerChosedListener
) :
    RecyclerView.Adapter<InteractiveQuestionsListAdapter.InteractiveQuestionItemViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InteractiveQuestionItemViewHolder {
        return InteractiveQuestionItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_list_interactive_questions,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: InteractiveQuestionItemViewHolder, position: Int) {
        // answers, question, its id and its active flag must all be non-null, or the bind throws.
        holder.answersList!!.adapter = InteractiveAnswersListAdapter(
            items[position].answers!!,
            answerChosedListener,
            items[position].question?.id!!,
            items[position].question?.active!!
        )
        holder.title?.text = items[position].question?.question
    }


    class InteractiveQuestionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView? = null
        var answersList: RecyclerView? = null

        init {
            // Views are found once per holder; R.id.recyclerView is the inner list for the
            // answers.
            answersList = view.findViewById(R.id.recyclerView)
            title = view.findViewById<TextView?>(R.id.title)

        }

    }

}
