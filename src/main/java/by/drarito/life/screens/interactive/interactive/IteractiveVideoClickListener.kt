/*
 * Callback for a click on a video news item, given its link.
 */
package by.drarito.life.screens.interactive.interactive

interface IteractiveVideoClickListener {
    fun onVideoClick(link:String)
}
