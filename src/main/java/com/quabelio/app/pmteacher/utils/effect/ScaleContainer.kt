/*
 * Gives a ConstraintLayout a press effect by shrinking it to 90% over 80 ms on touch down and
 * scaling it back to full size on release or cancel. Both steps go through scaleView, which pauses
 * the AnimatorSet stored in animatorSet before building a new scaleX/scaleY pair. Because of this,
 * a quick release takes over from an unfinished shrink and animates from the current scale.
 */
package com.quabelio.app.pmteacher.utils.effect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout

class ScaleContainer : ConstraintLayout {
    /**
     * Both shorter constructors delegate to the three-argument one, which requires a non-null
     * context.
     */
    constructor(context: Context?) : this(
        context!!,
        null
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : this(
        context,
        attrs,
        0
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context!!, attrs, defStyle)

    /**
     * Holds the most recent press or release animation so that the next scaleView call can pause
     * it.
     */
    var animatorSet: AnimatorSet? = null
    private fun scaleView(
        view: View,
        scale: Float,
        duration: Long,
        interpolator: TimeInterpolator
    ) {
        view.animate().cancel()
        animatorSet?.pause()
        //设置放大的缩放
        val animator1 = ObjectAnimator.ofFloat(view, "scaleX", scale)
        val animator2 = ObjectAnimator.ofFloat(view, "scaleY", scale)
        animator1.interpolator = interpolator
        animator1.duration = duration
        animator2.interpolator = interpolator
        animator2.duration = duration
        animatorSet = AnimatorSet()
        // Both axes run together with the same duration and interpolator, so the scaling stays
        // uniform.
        animatorSet?.play(animator1)?.with(animator2)
        animator1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }
        })
        // Invalidating the parent on each frame of the X animation makes the parent redraw while
        // the scale changes.
        animator1.addUpdateListener {
            (view.parent as? View)?.invalidate() // 重要
        }
        animatorSet?.start()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                scaleView(
                    this,
                    0.90f,
                    80,
                    LinearInterpolator()
                )
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scaleView(
                    this,
                    1f,
                    80,
                    LinearInterpolator()
                )
            }
        }
        // The result comes from the superclass, so whether the gesture counts as consumed depends
        // on normal View handling, such as whether the container is clickable.
        return super.onTouchEvent(event)
    }
}
