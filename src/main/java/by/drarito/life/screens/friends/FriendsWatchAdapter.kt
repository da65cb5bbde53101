/*
 * Shows friend-watch items in a RecyclerView, one row per list element, with the phone and text of
 * each item. Rows are inflated from item_friends_watch. The view holder finds both TextViews once
 * when the row is created, so binding only copies the two strings.
 */
package by.drarito.life.screens.friends

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import by.drarito.life.R
import by.drarito.life.models.friends.FriendsWatchResponse

class FriendsWatchAdapter(
        private val items: ArrayList<FriendsWatchResponse.FriendWatchItem>
) :
        RecyclerView.Adapter<FriendsWatchAdapter.FriendWatchIetmViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendWatchIetmViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_friends_watch, parent, false)
        return FriendWatchIetmViewHolder(itemView)
    }

    /**
     * This reads the size of the list passed to the constructor on every call.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FriendWatchIetmViewHolder, position: Int) {
        val item = items[position]
        holder.phone.text = item.phone
        holder.text.text = item.text
    }

    class FriendWatchIetmViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val phone: TextView = view.findViewById(R.id.phone)
        val text: TextView = view.findViewById(R.id.text)
    }
}
