package com.melrerex.ui.details.adapter

import androidx.annotation.StringRes

/**
 * Kind of a link row (DetailItems.Link) on the agent, broker, team and listing details screens;
 * the screens title the opened page with [label]. No screen of this version builds such a row, so
 * no kind is declared.
 */
enum class DetailsLink(@StringRes val label: Int)
