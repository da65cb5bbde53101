// Stand-in for FragNav's FragNavController, written for this app: one stack of fragments in one
// container. A push detaches the top fragment and adds the new one; a pop removes the top and
// attaches the one below, so its view is created again.
package com.ncapdevi.fragnav

import android.os.Bundle
import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction

class FragNavController(private val fragmentManager: FragmentManager, @IdRes private val containerId: Int) {

    enum class TransactionType { PUSH, POP, REPLACE }

    interface RootFragmentListener {
        val numberOfRootFragments: Int
        fun getRootFragment(index: Int): Fragment
    }

    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    var rootFragmentListener: RootFragmentListener? = null
    var transactionListener: TransactionListener? = null
    var defaultTransactionOptions: FragNavTransactionOptions? = null

    private val stack = ArrayList<Fragment>()

    val currentFrag: Fragment?
        get() = stack.lastOrNull()

    /**
     * Takes back the stack that onSaveInstanceState saved, whose fragments the fragment manager
     * restored, or else starts the stack with the root fragment at index.
     */
    fun initialize(index: Int, savedInstanceState: Bundle?) {
        stack.clear()
        if (savedInstanceState != null) {
            for (i in 0 until savedInstanceState.getInt(STACK_SIZE)) {
                stack.add(fragmentManager.getFragment(savedInstanceState, STACK_ENTRY + i)!!)
            }
        }
        if (stack.isEmpty()) {
            val root = rootFragmentListener!!.getRootFragment(index)
            commit(fragmentManager.beginTransaction().add(containerId, root))
            stack.add(root)
            transactionListener?.onTabTransaction(root, index)
        }
    }

    fun pushFragment(fragment: Fragment) {
        val transaction = fragmentManager.beginTransaction()
        defaultTransactionOptions?.let {
            transaction.setCustomAnimations(it.enterAnimation, it.exitAnimation, it.popEnterAnimation, it.popExitAnimation)
        }
        currentFrag?.let { transaction.detach(it) }
        commit(transaction.add(containerId, fragment))
        stack.add(fragment)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.PUSH)
    }

    /**
     * Returns false, and changes nothing, when only the root is left.
     */
    fun popFragment(): Boolean {
        if (stack.size <= 1) return false
        val transaction = fragmentManager.beginTransaction()
        defaultTransactionOptions?.let {
            transaction.setCustomAnimations(it.popEnterAnimation, it.popExitAnimation)
        }
        transaction.remove(stack.removeAt(stack.size - 1))
        val top = stack.last()
        commit(transaction.attach(top))
        transactionListener?.onFragmentTransaction(top, TransactionType.POP)
        return true
    }

    /** Saves the stack, bottom to top, for initialize to take back after the activity is recreated. */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(STACK_SIZE, stack.size)
        stack.forEachIndexed { i, fragment -> fragmentManager.putFragment(outState, STACK_ENTRY + i, fragment) }
    }

    private fun commit(transaction: FragmentTransaction) {
        transaction.commit()
        fragmentManager.executePendingTransactions()
    }

    private companion object {
        const val STACK_SIZE = "fragnav_stack_size"
        const val STACK_ENTRY = "fragnav_stack_"
    }
}
