/*
 * Wraps a function as a LiveData observer whose equality and hash follow the wrapped function, so
 * separate wrappers around one function compare equal.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T?) -> Unit) :
    Observer<T?>,
    FunctionAdapter {
    override fun onChanged(value: T?) {
        @Suppress("UNCHECKED_CAST")
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate() = function
}
