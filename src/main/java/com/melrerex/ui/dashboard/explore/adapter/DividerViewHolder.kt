/*
 * Holds a divider row; it binds no data, so the adapter never calls bind on it.
 */
package com.melrerex.ui.dashboard.explore.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RootViewBinding

internal class DividerViewHolder (
    binding: RootViewBinding
) : RecyclerView.ViewHolder(binding.root)
