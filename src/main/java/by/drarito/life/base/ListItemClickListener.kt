/*
 * Callback receiving the clicked list item of type T.
 */
package by.drarito.life.base

interface ListItemClickListener<T> {
    fun onItemClick(item: T)
}
