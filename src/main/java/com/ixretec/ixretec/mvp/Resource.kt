package com.ixretec.ixretec.mvp

import com.ixretec.ixretec.api.utils.ApiError

/**
 * A value with the state of its loading: LOADING (data may hold what is cached), SUCCESS, or
 * ERROR with the ApiError and whatever data was at hand. message is shown to the user when set.
 */
data class Resource<out T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val error: ApiError?,
    @JvmField val message: String? = null,
) {
    enum class Status { SUCCESS, ERROR, LOADING }

    enum class ErrorType { FORBIDDEN, NOTFOUND, SERVER_ERROR, NETWORK_ERROR, REQUEST_ERROR }

    val isSuccessful: Boolean
        get() = status == Status.SUCCESS

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> error(error: ApiError, data: T? = null): Resource<T> = Resource(Status.ERROR, data, error)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
