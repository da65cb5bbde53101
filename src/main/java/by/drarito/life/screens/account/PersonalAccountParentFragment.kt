/*
 * Builds the account screen: a tab strip over a view pager holding three child screens, plus a
 * logout icon that ends the session and closes the hosting activity. The companion factory stores
 * an instance number under the base class's argument key. The view is inflated first, and all
 * wiring waits until it exists, after which the loading indicator is hidden.
 */
package by.drarito.life.screens.account

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import by.drarito.life.ITVLifeApp
import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.base.BaseViewPagerAdapter
import by.drarito.life.screens.account.about.AboutParentFragment
import by.drarito.life.screens.account.packages.PackagesParentFragment
import by.drarito.life.screens.account.settings.SettingsFragment
import by.drarito.life.screens.main.MainActivity

class PersonalAccountParentFragment : BaseFragment() {

    companion object {
        /**
         * Puts the instance number in the arguments Bundle so it is kept when the fragment is
         * recreated; it is the only argument this factory sets.
         */
        fun newIntance(instannce: Int): PersonalAccountParentFragment {
            val fragment = PersonalAccountParentFragment()
            val bundle = Bundle()
            bundle.putInt(BaseFragment.ARGS_INSTANCE, instannce)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var pagerAdapter: BaseViewPagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_account_parent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Children go through childFragmentManager so this fragment owns them, and the order of
        // the addFragment calls sets the tab order, starting with the packages screen.
        pagerAdapter = BaseViewPagerAdapter(childFragmentManager).apply {
            addFragment(PackagesParentFragment(), "Главная")
            addFragment(AboutParentFragment(), "О проекте")
            addFragment(SettingsFragment(), "Напоминания")
        }

        // Logout runs before the activity is finished. If getInstance returns null, the safe call
        // skips logout but the activity still closes. The cast requires a MainActivity host.
        requireView().findViewById<ImageView>(R.id.logout_icon).setOnClickListener(){
            ITVLifeApp.getInstance()?.logout()
            (activity as MainActivity).finish()
        }

        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
        // setupWithViewPager builds its tabs from the pager's adapter titles, so the adapter has
        // to be assigned first.
        requireView().findViewById<TabLayout>(R.id.tabs)
            .setupWithViewPager(requireView().findViewById(R.id.viewPager))

        hideLoading()

    }

}
