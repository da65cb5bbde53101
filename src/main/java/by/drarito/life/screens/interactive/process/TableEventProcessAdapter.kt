/*
 * Fills a RecyclerView with a live event score table: position 0 is a header and each later
 * position is a team row taken from items, offset by one. The sport type given at construction
 * picks the layouts: basketball gets its own header and a row with four period cells, and every
 * other sport uses the tennis header and a row with five cells. getItemViewType marks header or
 * row, onCreateViewHolder inflates the matching holder for the sport, and onBindViewHolder casts
 * that holder back to the same row class and fills it. The header is never bound, and each row
 * shows the team name, the total score and per-part scores, with winning values in bold.
 */
package by.drarito.life.screens.interactive.process

import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import by.drarito.life.R
import by.drarito.life.models.interacive.EventProcessTeam
import by.drarito.life.models.interacive.SportType

/**
 * sportType decides both which holder is created and which cast is used when binding, so the two
 * stay in step only because it never changes after construction.
 */
class TableEventProcessAdapter(private val sportType: SportType, private val items: ArrayList<EventProcessTeam>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The header and row type values only need to differ from each other.
     */
    val VIEW_TYPE_HEADER = 1

    val VIEW_TYPE_ROW = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            when (sportType) {
                SportType.BASKETBALL -> TableLiveEventHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_live_basketball_header, parent, false))
                else -> TableLiveEventHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_live_tennis_header, parent, false))
            }
        } else if (viewType == VIEW_TYPE_ROW) {
            when (sportType) {
                SportType.BASKETBALL -> TableLiveBasketballRow(LayoutInflater.from(parent.context).inflate(R.layout.item_live_basketball, parent, false))
                else -> TableLiveTennisRow(LayoutInflater.from(parent.context).inflate(R.layout.item_live_tennis, parent, false))
            }
        } else {
            TableLiveEventHeaderViewHolder(null)
        }
    }

    // One extra position for the header row
    override fun getItemCount(): Int {
        // For example, three teams give a count of 4: position 0 is the header and positions 1 to
        // 3 show items[0] to items[2].
        return items.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 is the header, which has nothing to bind; a row at position p shows items[p -
        // 1], so position 2 shows items[1].
        if (position > 0) {
            when (sportType) {
                SportType.TENNIS -> (holder as TableLiveTennisRow).bindTennisTable(items[position - 1])
                SportType.BASKETBALL -> (holder as TableLiveBasketballRow).bindBasketTable(items[position - 1])
                // Every other sport got tennis rows in onCreateViewHolder.
                else -> (holder as TableLiveTennisRow).bindTennisTable(items[position - 1])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the first position is a header; all others are rows.
        if (position == 0) {
            return VIEW_TYPE_HEADER
        }

        return VIEW_TYPE_ROW
    }

    class TableLiveTennisRow(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Cells are looked up once per holder and are nullable, so a layout without one of these
         * ids leaves the field null and the ?. calls skip it.
         */
        var teamName: TextView? = view.findViewById<TextView>(R.id.name)

        var totalScore: TextView? = view.findViewById<TextView>(R.id.sets)

        var first: TextView? = view.findViewById<TextView>(R.id.firstPeriod)

        var second: TextView? = view.findViewById<TextView>(R.id.secondPeriod)

        var third: TextView? = view.findViewById<TextView>(R.id.thirdPeriod)

        var fourth: TextView? = view.findViewById<TextView>(R.id.fourthPeriod)

        var fifth: TextView? = view.findViewById<TextView>(R.id.fifthSet)

        fun bindTennisTable(item: EventProcessTeam) {
            teamName?.text = item.name

            // isWin must be non-null or binding throws; both bold and normal are set explicitly so
            // that a recycled row does not keep the previous team's bold total.
            if (item.isWin!!) {
                totalScore?.setTypeface(null, Typeface.BOLD)
            } else {
                totalScore?.setTypeface(null, Typeface.NORMAL)
            }

            totalScore?.text = item.totalScore

            // Only the first five parts have a cell, so later parts are ignored. Each bound part
            // needs a non-null score and isWin, and its cell must be present in the layout, or
            // binding throws. Cells past the team's parts are cleared first, as rows are recycled.
            listOf(first, second, third, fourth, fifth).forEach { it?.text = "" }
            // An empty parts list gives the range 0..-1, so the loop is skipped and all cells stay
            // blank; for a team with three sets, first to third are filled and fourth and fifth
            // stay cleared.
            for (i in 0..item.parts!!.size - 1) {
                when (i) {
                    0 -> {
                        setText(first!!, item.parts!![i].score!!, item.parts!![i].isWin!!)
                    }
                    1 -> {
                        setText(second!!, item.parts!![i].score!!, item.parts!![i].isWin!!)
                    }
                    2 -> {
                        setText(third!!, item.parts!![i].score!!, item.parts!![i].isWin!!)
                    }
                    3 -> {
                        setText(fourth!!, item.parts!![i].score!!, item.parts!![i].isWin!!)
                    }
                    4 -> {
                        setText(fifth!!, item.parts!![i].score!!, item.parts!![i].isWin!!)
                    }
                }
            }
        }

        /**
         * Sets the typeface on every call, bold for a won part and normal otherwise, before
         * writing the score, so each cell reflects only the current team.
         */
        fun setText(view: TextView, score: String, isWin: Boolean) {
            if (isWin) {
                view.setTypeface(null, Typeface.BOLD)
            } else {
                view.setTypeface(null, Typeface.NORMAL)
            }

            view.text = score
        }
    }

    /**
     * Works like the tennis row, but the total comes from the total_score id and there is no fifth
     * cell.
     */
    class TableLiveBasketballRow(view: View) : RecyclerView.ViewHolder(view) {

        var teamName: TextView? = view.findViewById<TextView>(R.id.name)

        var totalScore: TextView? = view.findViewById<TextView>(R.id.total_score)

        var first: TextView? = view.findViewById<TextView>(R.id.firstPeriod)

        var second: TextView? = view.findViewById<TextView>(R.id.secondPeriod)

        var third: TextView? = view.findViewById<TextView>(R.id.thirdPeriod)

        var fourth: TextView? = view.findViewById<TextView>(R.id.fourthPeriod)

        fun bindBasketTable(item: EventProcessTeam) {
            teamName?.text = item.name

            if (item.isWin!!) {
                totalScore?.setTypeface(null, Typeface.BOLD)
            } else {
                totalScore?.setTypeface(null, Typeface.NORMAL)
            }

            totalScore?.text = item.totalScore

            // Basketball rows have four period cells, so only parts 0 to 3 are shown. The same
            // non-null rules and clearing apply as for tennis.
            listOf(first, second, third, fourth).forEach { it?.text = "" }
            // A null parts list throws here; for example, a team with five parts fills the four
            // period cells, and index 4 matches no branch.
            for (i in 0..item.parts!!.size - 1) {
                when (i) {
                    0 -> {
                        setText(first!!, item.parts!![i].score!!, item.parts!![i].isWin!!)
                    }
                    1 -> {
                        setText(second!!, item.parts!![i].score!!, item.parts!![i].isWin!!)
                    }
                    2 -> {
                        setText(third!!, item.parts!![i].score!!, item.parts!![i].isWin!!)
                    }
                    3 -> {
                        setText(fourth!!, item.parts!![i].score!!, item.parts!![i].isWin!!)
                    }
                }
            }
        }

        /**
         * Same bold or normal rule as the tennis row's setText, applied to one period cell.
         */
        fun setText(view: TextView, score: String, isWin: Boolean) {
            if (isWin) {
                view.setTypeface(null, Typeface.BOLD)
            } else {
                view.setTypeface(null, Typeface.NORMAL)
            }

            view.text = score
        }
    }

    /**
     * Holds no fields, because the header layout is shown as inflated and never bound.
     */
    class TableLiveEventHeaderViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)
}
