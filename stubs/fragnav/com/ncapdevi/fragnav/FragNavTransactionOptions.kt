// Stand-in for FragNav's FragNavTransactionOptions, written for this app: holds the four custom
// animations that FragNavController gives each push and pop.
package com.ncapdevi.fragnav

import android.support.annotation.AnimRes

class FragNavTransactionOptions private constructor(builder: Builder) {
    @AnimRes val enterAnimation = builder.enterAnimation
    @AnimRes val exitAnimation = builder.exitAnimation
    @AnimRes val popEnterAnimation = builder.popEnterAnimation
    @AnimRes val popExitAnimation = builder.popExitAnimation

    /**
     * Offers only custom animations, while FragNav's builder also sets transitions and shared
     * elements.
     */
    class Builder {
        internal var enterAnimation = 0
        internal var exitAnimation = 0
        internal var popEnterAnimation = 0
        internal var popExitAnimation = 0

        fun customAnimations(@AnimRes enter: Int, @AnimRes exit: Int, @AnimRes popEnter: Int, @AnimRes popExit: Int): Builder {
            enterAnimation = enter
            exitAnimation = exit
            popEnterAnimation = popEnter
            popExitAnimation = popExit
            return this
        }

        fun build() = FragNavTransactionOptions(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
