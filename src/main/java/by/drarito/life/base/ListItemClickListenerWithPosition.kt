/*
 * Callback receiving a clicked list item with its position.
 */
package by.drarito.life.base

interface ListItemClickListenerWithPosition<T> {
    fun onItemClick(item: T, position: Int)
}
