/*
 * Shows the answers to one question and lets the user pick a single one. The choice is kept in
 * each Answer's isSelected flag and in lastSelectedPosition. A click clears the old pick, marks
 * the new one, redraws both rows and reports the ids to the listener. When isActive is false, rows
 * get no click handler.
 */
package by.drarito.life.screens.interactive.interactive

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.models.interacive.Answer

import java.util.ArrayList

class InteractiveAnswersListAdapter(
    private val items: ArrayList<Answer>,
    private val answerChosedListener: AnswerChosedListener,
    private val questionId: Int,
    private val isActive: Boolean,
) : RecyclerView.Adapter<InteractiveAnswersListAdapter.InteractiveAnswerItemViewHolder>() {

    /**
     * The index of the answer last picked by a click here, or -1 when none has been picked.
     */
    var lastSelectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            InteractiveAnswerItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_interactive_question_answer, parent, false)
        return InteractiveAnswerItemViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: InteractiveAnswerItemViewHolder, position: Int) {
        holder.text?.text = items[position].answer

        // Both branches set the background and the text colour, because a recycled holder may
        // still show the other state.
        if (items[position].isSelected) {
            holder.itemView.setBackgroundResource(R.drawable.ineractive_question_slected_answer_bg)
            holder.text?.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
        }
        else {
            holder.itemView.setBackgroundResource(R.drawable.interactive_answer_background)
            holder.text?.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black))
        }
        if (isActive)
            holder.itemView.setOnClickListener {
                itemCLicked(position)
            }
    }

    /**
     * Clicking the already selected row does nothing. For example, after a pick at 1, a click at 3
     * clears and redraws items[1], then marks items[3]. It sets lastSelectedPosition to 3 and
     * passes the id of items[3] to the listener; that id must be non-null.
     */
    private fun itemCLicked(position: Int) {
        if (lastSelectedPosition != -1 && lastSelectedPosition == position)
            return
        if (lastSelectedPosition != -1) {
            items[lastSelectedPosition].isSelected = false
            notifyItemChanged(lastSelectedPosition)
        }
        items[position].isSelected = true
        lastSelectedPosition = position
        notifyItemChanged(position)
        answerChosedListener.onAnswerChosed(questionId, items[position].id!!)
    }

    class InteractiveAnswerItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var text = view.findViewById<TextView>(R.id.text)
    }


}
