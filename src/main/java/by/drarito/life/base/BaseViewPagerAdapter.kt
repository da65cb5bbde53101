/*
 * Pager adapter that keeps fragments and their titles in two parallel lists, adding a pair only
 * when its title is new. Every add or clear calls notifyDataSetChanged so the pager reloads its
 * pages.
 */
package by.drarito.life.base

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

class BaseViewPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {

    private val fragmentList = ArrayList<Fragment>()
    private val fragmentTitleList = ArrayList<String>()

    override fun getItem(position: Int): Fragment? {
        // Positions at or past the list size give null rather than throwing.
        return if (fragmentList.size > position)  fragmentList[position] else null
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    fun addFragment(fragment: Fragment, title: String) {
        // Titles act as keys: a second fragment under an existing title is dropped, even if it is
        // a different fragment.
        if (!isFragmentAvailable(title)) {
            fragmentList.add(fragment)
            fragmentTitleList.add(title)
            notifyDataSetChanged()
        }
    }

    fun clearAdapter() {
        fragmentList.clear()
        fragmentTitleList.clear()
        notifyDataSetChanged()
    }

    fun isFragmentAvailable(title: String): Boolean {
        return fragmentTitleList.contains(title)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Unlike getItem this has no bounds check, so position must be below getCount.
        return fragmentTitleList[position]
    }
}
