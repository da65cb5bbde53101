/*
 * A ViewPager whose height follows its content rather than filling the height it is offered. It
 * measures its children first, then passes a fixed height to the standard measurement.
 */
package by.drarito.life.utils

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View

class WrapContentViewPager : ViewPager {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    /**
     * Sizes the pager to the height of its tallest child.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // An unspecified height lets each child report its natural height, while the width
            // follows the pager's own constraint.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height)
                height = h
        }

        // With no children, or only zero-height ones, the parent's original constraint is used
        // unchanged.
        val _heightMeasureSpec = if (height != 0) {
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }

        super.onMeasure(widthMeasureSpec, _heightMeasureSpec)
    }
}
