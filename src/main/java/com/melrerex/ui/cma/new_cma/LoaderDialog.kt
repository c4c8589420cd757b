/*
 * Shows a non-cancelable, translucent dialog that cycles a text label through a string-array
 * resource while it is visible. onCreate inflates the row and blocks cancelling. onStart builds a
 * looping integer animator over the array's indexes, and the update listener writes the matching
 * string into the label. onStop tears the animator down, so each start gets a fresh one.
 */
package com.melrerex.ui.cma.new_cma

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatDialog
import app.ui.binding.TextRowBinding
import com.melrerex.androidapp.R

internal class LoaderDialog(context: Context) :
    AppCompatDialog(context, android.R.style.Theme_Translucent_NoTitleBar) {

    private var _binding: TextRowBinding? = null
    private val binding get() = _binding!!
    private var animator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = TextRowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
    }

    override fun onStart() {
        super.onStart()

        context.resources.getStringArray(R.array.loader_label_sequence).run {
            // The animator's values are the indexes 0 to size-1, so every animatedValue it
            // produces is a valid array index.
            animator = ValueAnimator.ofInt(*IntArray(size) { it })
            animator?.apply {
                duration = 1500
                interpolator = LinearInterpolator()
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { animation ->
                    val label = binding.label
                    label.text = this@run[animation.animatedValue as Int]
                }
                start()
            }
        }
    }

    override fun onStop() {
        // Listeners are removed and the animator cancelled before it is dropped, so no update
        // touches the label after the dialog stops.
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
        super.onStop()
    }
}
