/*
 * Shows the empty-state layout as a translucent, untitled dialog that back presses and outside
 * taps cannot close, so tapping its message text is the way to dismiss it.
 */
package com.melrerex.ui.cma.new_cma

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.melrerex.androidapp.databinding.EmptyStateBinding

internal class CmaDialog(context: Context) : AppCompatDialog(
    context, android.R.style.Theme_Translucent_NoTitleBar
) {
    private var _binding: EmptyStateBinding? = null
    /**
     * Throws if read before onCreate has inflated the layout.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = EmptyStateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        with(binding) { messageText.setOnClickListener(::dismissOnClick) }
    }

    private fun dismissOnClick(@Suppress("UNUSED_PARAMETER") view: View?) = dismiss()
}
