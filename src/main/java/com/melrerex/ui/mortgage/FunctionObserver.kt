package com.melrerex.ui.mortgage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards values to a function and compares equal by that function.
 */
private class FunctionObserver <T>(private val function : (T?) -> Unit ):
  Observer<T?>, FunctionAdapter {

  override fun onChanged(value: T?) {
    function(value)
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  /**
   * Wrappers around the same function count as the same observer, so removal finds a match.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
  }

  /**
   * Uses the same function that equals compares.
   */
  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
