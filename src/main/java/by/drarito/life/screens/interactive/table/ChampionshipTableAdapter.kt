/*
 * Builds a championship standings table for one sport. Position 0 is a header, and positions 1 to
 * n show items[position - 1]. getItemViewType picks header or row. onCreateViewHolder then chooses
 * a layout by sport: football and handball share theirs, while hockey and basketball each have
 * their own. onBindViewHolder casts the holder to TableRowItemViewHolder and calls that sport's
 * bind method, which fills only the columns that sport shows. Header rows are never bound, because
 * their layouts hold only static content.
 */
package by.drarito.life.screens.interactive.table

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.models.interacive.SportType
import by.drarito.life.models.interacive.TableRowItem

import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class ChampionshipTableAdapter(
    private val items: ArrayList<TableRowItem>,
    private val sportType: SportType
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any view type other than TYPE_HEADER goes to the row branch of onCreateViewHolder.
     */
    val TYPE_HEADER = 1
    val TYPE_ROW = 2

    /**
     * The view type comes from getItemViewType, and the layout comes from the sport. For example,
     * HOCKEY with view type 2 inflates item_table_hockey into a TableRowItemViewHolder. Every
     * sport's header uses FootballTableHeaderViewHolder; only the inflated layout differs.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            when (sportType) {
                SportType.FOOTBALL -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_table_football_handball_header, parent, false)

                    FootballTableHeaderViewHolder(view)
                }
                SportType.HANDBALL -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_table_football_handball_header, parent, false)

                    FootballTableHeaderViewHolder(view)
                }
                SportType.HOCKEY -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_table_hockey_header, parent, false)

                    FootballTableHeaderViewHolder(view)
                }
                SportType.BASKETBALL -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_table_basketbal_header, parent, false)

                    FootballTableHeaderViewHolder(view)
                }
                else -> {
                    FootballTableHeaderViewHolder(null)
                }
            }
        } else {
            when (sportType) {
                SportType.FOOTBALL -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_table_item, parent, false)
                    TableRowItemViewHolder(view)
                }
                SportType.HANDBALL -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_table_item, parent, false)
                    TableRowItemViewHolder(view)
                }
                SportType.HOCKEY -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_table_hockey, parent, false)
                    TableRowItemViewHolder(view)
                }
                SportType.BASKETBALL -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_table_basketball, parent, false)
                    TableRowItemViewHolder(view)
                }
                else -> {
                    FootballTableHeaderViewHolder(null)
                }
            }
        }
    }

    /**
     * The extra position is the header. With 20 teams the list has 21 positions, and an empty list
     * still shows the header.
     */
    override fun getItemCount() = items.size + 1

    /**
     * Position 0 is skipped because the header has nothing to bind. For example, position 3 binds
     * items[2]. This when lists four sports and has no else, so any other sport type binds
     * nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position > 0) {
            when (sportType) {
                SportType.FOOTBALL -> {
                    (holder as TableRowItemViewHolder).bindForFootballAndHandball(items[position - 1])
                }
                SportType.HANDBALL -> {
                    (holder as TableRowItemViewHolder).bindForFootballAndHandball(items[position - 1])
                }
                SportType.HOCKEY -> {
                    (holder as TableRowItemViewHolder).bindForHockey(items[position - 1])
                }
                SportType.BASKETBALL -> {
                    (holder as TableRowItemViewHolder).bindForBasketball(items[position - 1])
                }
            }
        }
    }

    /**
     * Only position 0 is the header; every later position is a team row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position != 0) TYPE_ROW else TYPE_HEADER
    }

    /**
     * Holds a header row without binding any data. The same class serves each sport's header
     * layout.
     */
    class FootballTableHeaderViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)

    /**
     * Every field is nullable because the layouts differ by sport. An id missing from the inflated
     * layout, such as the overtime fields outside hockey, leaves the field null, and the safe
     * calls in the bind methods skip it.
     */
    class TableRowItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * UI
         */
        var position: TextView? = view.findViewById(R.id.logo)
        var commandName: TextView? = view.findViewById(R.id.comandName)

        var games: TextView? = view.findViewById(R.id.standoffCoef)
        var wins: TextView? = view.findViewById(R.id.secondTeamCoef)
        var standoffs: TextView? = view.findViewById(R.id.standoffs)
        var loses: TextView? = view.findViewById(R.id.loses)
        var goals: TextView? = view.findViewById(R.id.goals)
        var score: TextView? = view.findViewById(R.id.score)

        var commandLogo: CircleImageView? = view.findViewById(R.id.comandLogo)

        /**
         * HOCKEY
         */
        var overtimeLoses: TextView? = view.findViewById(R.id.overtimeLoses)
        var overtimeWins: TextView? = view.findViewById(R.id.overtimeWin)

        fun bindForFootballAndHandball(item: TableRowItem) {
            // The header takes adapter position 0, so the adapter position serves as the rank: the
            // first team row shows 1.
            position?.text = adapterPosition.toString()
            commandName?.text = item.teamName

            // Football and handball also fill the draws (standoffs) and goals columns, which the
            // other two bind methods leave untouched.
            games?.text = item.games
            wins?.text = item.wins
            standoffs?.text = item.standoffs
            loses?.text = item.loses
            goals?.text = item.goals
            score?.text = item.score

            // No image is loaded for a null or empty image address; a null path clears the logo a
            // recycled row still shows and cancels its load.
            if (!item.image.isNullOrEmpty()) {
                Picasso.get().load(item.image).into(commandLogo)
            } else Picasso.get().load(null as String?).into(commandLogo)
        }

        /**
         * Hockey skips standoffs and goals and fills the overtime wins and losses instead.
         */
        fun bindForHockey(item: TableRowItem) {
            position?.text = adapterPosition.toString()
            commandName?.text = item.teamName

            games?.text = item.games
            wins?.text = item.wins
            loses?.text = item.loses
            score?.text = item.score

            overtimeWins?.text = item.overtimeWins
            overtimeLoses?.text = item.overtimeLoses
            // The logo is loaded or cleared by the same rule as in bindForFootballAndHandball.
            if (!item.image.isNullOrEmpty()) {
                Picasso.get().load(item.image).into(commandLogo)
            } else Picasso.get().load(null as String?).into(commandLogo)
        }

        /**
         * Basketball fills only games, wins, losses, score and the logo.
         */
        fun bindForBasketball(item: TableRowItem) {
            position?.text = adapterPosition.toString()
            commandName?.text = item.teamName

            games?.text = item.games
            wins?.text = item.wins
            loses?.text = item.loses
            score?.text = item.score

            if (!item.image.isNullOrEmpty()) {
                Picasso.get().load(item.image).into(commandLogo)
            } else Picasso.get().load(null as String?).into(commandLogo)
        }
    }
}
