/*
 * Possible review outcomes; Finish events carry Approved or Declined.
 */
package com.melrerex.ui.agent_branded.agent

enum class ReviewStatus { New, Approved, Declined }
