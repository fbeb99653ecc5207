/*
 * On each successful read-status result, shows a fixed notice and then clears the read status held
 * by the message-write source. Failed results are ignored.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class ReadStatusCollector(private val fragment: JournalFragment) : FlowCollector<ApiResult<Void>> {
    override suspend fun emit(value: ApiResult<Void>) {
        handleReadStatus(value)
    }

    private fun handleReadStatus(result: ApiResult<Void>) {
        if (result.isSuccess()) {
            fragment.showMessage(2132017888)
            JournalFragment.messageWriteOf(fragment).clearReadStatus()
        }
    }
}
