/*
 * Function reference that binds an inflated view to DetailsFragmentAgentBinding.
 */
package com.melrerex.ui.details.agent

import android.view.View
import com.melrerex.androidapp.databinding.DetailsFragmentAgentBinding

internal val AGENT_DETAILS_BINDER: (View) -> DetailsFragmentAgentBinding = DetailsFragmentAgentBinding::bind
