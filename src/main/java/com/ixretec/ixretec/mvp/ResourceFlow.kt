package com.ixretec.ixretec.mvp

import com.ixretec.ixretec.api.utils.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits loading, then the result of call as success, or its failure mapped by ApiResponse as
 * error.
 */
fun <T> resourceFlow(call: suspend () -> T): Flow<Resource<T>> = flow {
    emit(Resource.loading())
    val result = try {
        Resource.success(call())
    } catch (e: Exception) {
        Resource.error(ApiResponse<T>(e).error)
    }
    emit(result)
}
