package com.ixretec.ixretec.api.network

/**
 * The state of the network requests behind a list: running, succeeded, or failed with the
 * throwable that ended the request.
 */
data class NetworkState private constructor(val status: Status, val throwable: Throwable? = null) {
    enum class Status { RUNNING, SUCCESS, FAILED }

    companion object {
        fun loading() = NetworkState(Status.RUNNING)

        fun success() = NetworkState(Status.SUCCESS)

        fun error(throwable: Throwable) = NetworkState(Status.FAILED, throwable)
    }
}
