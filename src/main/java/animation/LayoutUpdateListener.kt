/*
 * Runs one of two per-frame effects for a ValueAnimator, picked by mode. Mode 0 redraws the parent
 * of an expanded item's view, and any other value animates a bottom margin.
 */
package animation

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import widget.ExpandedItem
import widget.ItemHolder

class LayoutUpdateListener(
    val target: Any,
    val layout: View,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val parent = ((target as ExpandedItem).holder as ItemHolder).itemView.parent as View
                parent.invalidate()
            }
            else -> {
                val lp = target as ViewGroup.MarginLayoutParams
                val targetLayout = layout as RelativeLayout
                // The animator must produce Int values, or this cast throws.
                lp.bottomMargin = animation.animatedValue as Int
                // Reassigning the params, rather than only changing them, makes the view request a
                // new layout pass with the new margin.
                targetLayout.layoutParams = lp
            }
        }
    }
}
