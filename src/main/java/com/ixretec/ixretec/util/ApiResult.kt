package com.ixretec.ixretec.util

/**
 * The outcome of a call that a screen shows once: data, and loaded while it is still to be shown (the
 * screen clears loaded when it has shown it).
 */
data class ApiResult<T>(val data: T? = null, val loaded: Boolean = false) {
    fun isSuccess(): Boolean = loaded
}
