/*
 * BaseFragment.onAttach stores a host implementing this as fragmentNavigation.
 */
package by.drarito.life.base

import android.support.v4.app.Fragment

interface FragmentNavigation {
    fun pushFragment(fragment: Fragment)
}
