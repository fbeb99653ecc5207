/*
 * Collects load results from a flow. On success it shows a fixed message and reloads the load view
 * model.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class MessagesLoadCollector(private val fragment: MessageFragment) :
    FlowCollector<ApiResult<Void>> {
    override suspend fun emit(value: ApiResult<Void>) {
        handleLoadResult(value)
    }

    suspend fun handleLoadResult(result: ApiResult<Void>) {
        // Results that are not successful are dropped with no feedback.
        if (result.isSuccess()) {
            fragment.showMessage(fragment.getString(2132018147))
            fragment.loadViewModelOf().reload()
        }
    }
}
