/*
 * Rx error consumer that hands each throwable to logError and does nothing else.
 */
package com.melrerex.ui.dashboard.explore.schools

import com.melrerex.Utils.logError
import io.reactivex.rxjava3.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {

  override fun accept(throwable: Throwable) {
    throwable.logError()
  }
}
