/*
 * Spinner adapter over a list of Ints that draws each number as black text, both in the closed
 * spinner and in its drop-down list.
 */
package by.drarito.life.screens.interactive.interactive

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class ScoreSspinnerAdapter(context: Context, private val textViewResourceId: Int,  private val items: ArrayList<Int>) :
    ArrayAdapter<Int>(context, textViewResourceId, items) {
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Int? {
        return items[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The layout passed as textViewResourceId must have a TextView as its root, or this cast
        // fails.
        val view: TextView = super.getView(position, convertView, parent) as TextView
        view.setTextColor(Color.BLACK)
        view.text = items[position].toString()
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: TextView = super.getDropDownView(position, convertView, parent) as TextView
        view.setTextColor(Color.BLACK)
        view.text = items[position].toString()
        return view
    }

    /**
     * The position doubles as the id, so ids change if the order of the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
