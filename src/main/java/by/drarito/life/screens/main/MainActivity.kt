/*
 * Hosts all screens in one FragNavController stack inside R.id.container, rooted at a
 * StartFragment. onCreate registers the activity as the controller's transaction and root listener
 * and sets slide animations before initialize builds or restores the stack. onSaveInstanceState
 * stores the stack so that a later initialize can restore it. Other screens add to the stack
 * through pushFragment. A back press pops the stack first, and at the root it falls back to a
 * double-press exit guarded by a flag and a 2-second timer.
 */
package by.drarito.life.screens.main

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.view.WindowManager
import android.widget.Toast

import by.drarito.life.R
import by.drarito.life.base.BaseActivity
import by.drarito.life.base.FragmentNavigation
import by.drarito.life.base.ViewModelFactory
import by.drarito.life.screens.start.StartFragment

import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions

import javax.inject.Inject

class MainActivity : BaseActivity(), FragmentNavigation,
        FragNavController.TransactionListener, FragNavController.RootFragmentListener {

    companion object {
        /**
         * NEW_TASK lets callers without an activity start it, and CLEAR_TASK removes the existing
         * task, so MainActivity becomes the only activity left.
         */
        fun show(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    /**
     * The first back press at the root sets this flag, and a runnable posted 2000 ms later clears
     * it.
     */
    private var doubleBackToExitPressedOnce = false

    lateinit var viewModel: MainActivityViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MainActivityViewModel>

    private val fragNavController = FragNavController(supportFragmentManager, R.id.container)

    override fun initViewModel() {
        // The view model is scoped to this activity, so the same instance survives configuration
        // changes; viewModelFactory must already be injected.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainActivityViewModel::class.java)
    }

    override fun pushFragment(fragment: Fragment) {
        fragNavController.pushFragment(fragment)
    }

    /**
     * Every index returns a fresh StartFragment built with 0; with numberOfRootFragments at 1,
     * only index 0 is used.
     */
    override fun getRootFragment(index: Int): Fragment {
        return StartFragment.newInstance(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragNavController.apply {
            transactionListener = this@MainActivity
            rootFragmentListener = this@MainActivity
            // The four animations apply in order to enter, exit, pop enter and pop exit.
            defaultTransactionOptions = FragNavTransactionOptions.newBuilder()
                    .customAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                            R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                    .build()
        }
        // This must follow the listener setup, because without saved state the controller asks
        // rootFragmentListener for the root here.
        fragNavController.initialize(0, savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragNavController.onSaveInstanceState(outState)
    }

    // when there is nothing left to pop, a second press within 2 seconds exits the app
    override fun onBackPressed() {
        try {
            // popFragment returns false when only the root is left.
            if (!fragNavController.popFragment()) {
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed()
                    return
                }
                doubleBackToExitPressedOnce = true
                Toast.makeText(this,
                        "\u0414\u043b\u044f \u0432\u044b\u0445\u043e\u0434\u0430 \u0438\u0437 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u043a\u043b\u0430\u0432\u0438\u0448\u0443 \"\u043d\u0430\u0437\u0430\u0434\"",
                        Toast.LENGTH_SHORT).show()
                // A second press within the window exits. For example, presses at 0 s and 1.5 s
                // exit, while presses at 0 s and 2.5 s only show the toast again.
                Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000L)
            }
        } catch (e: Exception) {
            // If popping throws, the same double-press logic decides whether to exit.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed()
                return
            }
            doubleBackToExitPressedOnce = true
            Toast.makeText(this,
                    "\u0414\u043b\u044f \u0432\u044b\u0445\u043e\u0434\u0430 \u0438\u0437 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u043a\u043b\u0430\u0432\u0438\u0448\u0443 \"\u043d\u0430\u0437\u0430\u0434\"",
                    Toast.LENGTH_SHORT).show()
            Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000L)
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_main

    override val numberOfRootFragments: Int
        get() = 1

    /**
     * Both transaction callbacks are intentionally empty.
     */
    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
    }

    override fun onTabTransaction(fragment: Fragment?, index: Int) {
    }
}
