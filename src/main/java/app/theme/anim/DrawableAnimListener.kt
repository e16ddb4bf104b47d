/*
 * Passes each animator frame's value, as a Float, to the drawable's applyProgress for target, then
 * invalidates the drawable so it redraws.
 */
package app.theme.anim

import android.animation.ValueAnimator

class DrawableAnimListener(val drawable: AnimatedDrawable, private val target: DrawableController) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        valueAnimator.animatedValue?.let {
            drawable.applyProgress(it as Float, target, false)
            drawable.invalidateSelf()
        }
    }
}
