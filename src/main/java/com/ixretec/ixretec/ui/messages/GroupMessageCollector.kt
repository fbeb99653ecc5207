/*
 * For each successful result that carries a message, calls setGroupRead with false for that
 * message's group and channel. It then shows a fixed notice and refreshes the groups. Failures and
 * results without data do nothing.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class GroupMessageCollector(private val fragment: JournalFragment) : FlowCollector<ApiResult<Message>> {
    override suspend fun emit(value: ApiResult<Message>) {
        handleGroupMessage(value)
    }

    private fun handleGroupMessage(result: ApiResult<Message>) {
        if (result.isSuccess()) {
            val message = result.data ?: return
            JournalFragment.channelMessagesOf(fragment).setGroupRead(message.inGroupId, message.channelId, false)
            fragment.showMessage(2132017896)
            JournalFragment.messageWriteOf(fragment).refreshGroups()
        }
    }
}
