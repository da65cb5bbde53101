/*
 * Lists interactive news items in a RecyclerView and picks what to show for each item from its
 * typeName. Text items show their text in the description view, and graphic items show an image.
 * Video items show an image with a play button and report clicks to the given listener with the
 * item's video link. Images are loaded with Picasso into the holder's photo view.
 */
package by.drarito.life.screens.interactive.interactive

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.models.interacive.InteractiveNews

import com.squareup.picasso.Picasso

/**
 * The list is held by reference and read by index, so any change to it needs the adapter to be
 * notified.
 */
class InteractiveNewsListAdapter(private val items : ArrayList<InteractiveNews>,private val clickListener : IteractiveVideoClickListener) : RecyclerView.Adapter<InteractiveNewsListAdapter.NewsListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsListViewHolder {
        return NewsListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.news_item,parent,false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: NewsListViewHolder, position: Int) {
        // Holders are recycled, so date and photo are hidden first and each type turns on only the
        // views it uses.
        holder.date?.visibility = View.GONE
        holder.photo?.visibility = View.GONE
        holder.title?.text = items[position].title
        when(items[position].typeName){
            "text"->{
                holder.playButton?.visibility = View.GONE
                holder.date?.visibility = View.VISIBLE
                holder.date?.text = items[position].text
                // Clears any video click listener left from an earlier binding of this holder.
                holder.itemView.setOnClickListener(null)
            }
            "graphic"->{
                holder.itemView.setOnClickListener(null)
                holder.playButton?.visibility = View.GONE
                holder.photo?.visibility = View.VISIBLE
                // A null or empty img skips the Picasso load; a null path clears the photo a
                // recycled holder still shows and cancels its load.
                if(!items[position].img.isNullOrEmpty()){
                    Picasso.get().load(items[position].img).into(holder.photo)
                } else Picasso.get().load(null as String?).into(holder.photo)
            }
            "video"->{
                holder.playButton?.visibility = View.VISIBLE
                holder.photo?.visibility = View.VISIBLE
                // Same image handling as for graphic items.
                if(!items[position].img.isNullOrEmpty()){
                    Picasso.get().load(items[position].img).into(holder.photo)
                } else Picasso.get().load(null as String?).into(holder.photo)
                holder.itemView.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(clicked: View?) {
                        // position is captured when the row is bound, so the click reports the
                        // item bound at that time.
                        clickListener.onVideoClick(items[position].video)
                    }
                })
            }
        }
    }
    /**
     * Requires a non-null view. The four child views are looked up once here and reused on every
     * bind.
     */
    class NewsListViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var photo: ImageView? = null
        var title: TextView? = null
        var date : TextView? = null
        var playButton : View? = null
        init {
            photo = this.itemView.findViewById(R.id.projectLogo)
            title = this.itemView.findViewById(R.id.projectTitle)
            date = this.itemView.findViewById(R.id.projectDescription)
            playButton = this.itemView.findViewById(R.id.playButton)
        }
    }

}
