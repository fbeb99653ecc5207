/*
 * Loads one reply, chosen by the "replyId" saved-state entry, and deletes it through one of four
 * repositories picked by the start of the reply's owner id. deleteReply reads the reply's current
 * state-flow value directly, so loading must finish before it is called.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import app.repository.MessageReplyRepository
import app.repository.RepliesRepository
import app.repository.RequestFormsRepository
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.repositories.DiscountsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class DeleteReplyViewModel @Inject constructor(
    private val repliesRepository: MessageReplyRepository,
    private val formsRepo: RequestFormsRepository,
    private val discountRepo: DiscountsRepository,
    private val nestedRepliesRepository: RepliesRepository,
    accountRepository: AccountRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Null until a "replyId" entry is set on the handle, and updates whenever that entry changes.
     */
    private val replyIdFlow = savedStateHandle.getStateFlow<String?>("replyId", null)
    /**
     * Eager sharing starts collecting at once, so deleteReply can read reply.value even when
     * nothing observes it.
     */
    val reply = replyIdFlow.flatMapLatest {
        // A new id cancels the previous lookup; a null id maps to an empty flow, so reply keeps
        // whatever value it last held.
        it?.let { id -> nestedRepliesRepository.getReply(id) } ?: flowOf<Reply?>()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val companyName = reply.map { it?.company?.name }

    /**
     * Requires a loaded reply with a non-null ownerId; if either is null, the !! throws
     * NullPointerException. Returns the chosen repository's result stream.
     */
    fun deleteReply(): LiveData<out Resource<Void?>?> {
        val reply = reply.value!!
        val replyOwner = reply.ownerId!!

        // The owner id prefix decides which repository handles the deletion
        if (replyOwner.startsWith("63")) {
            return formsRepo.deleteReply(replyOwner, reply.id)
        }

        return if (replyOwner.startsWith("56")) {
            discountRepo.deleteReply(replyOwner, reply.id)
        } else if (replyOwner.startsWith("16")) {
            nestedRepliesRepository.deleteNestedReply(replyOwner, reply.id)
        } else {
            // Any other owner id, including an empty one, falls back to the general reply
            // repository.
            repliesRepository.deleteReply(replyOwner, reply.id)
        }
    }

    val account = accountRepository.getAccount().asLiveData(viewModelScope.coroutineContext)
}
