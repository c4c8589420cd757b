/*
 * Wraps a plain function as a LiveData-style Observer. Equality and hashing follow the wrapped
 * function, so two wrappers of one function count as the same observer.
 */
package com.melrerex.ui.details.listing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Equal to any other observer adapter that wraps the same function.
private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) = function.invoke(value)

    override fun getFunctionDelegate(): Function<Unit> = function

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a function adapter with an equal delegate compares equal.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashing the same function keeps hashCode consistent with equals.
        return function.hashCode()
    }
}
