/*
 * Supplies the state for a screen that shows one reply and the replies nested under it. The parent
 * reply comes from the repository by the "replyId" held in saved state. That stream drives the
 * posting permission, the privacy flag and the paged nested replies, while the account stream
 * feeds the account state. Flows are turned into LiveData in viewModelScope, so they stop when the
 * ViewModel is cleared.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.Reply
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import reply.ReplyViewModelState
import app.repository.AccountRepository
import app.repository.RepliesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NestedReplyViewModel @Inject constructor(
    private val nestedRepliesRepository: RepliesRepository,
    private val accountRepository: AccountRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), ReplyViewModelState {


    /**
     * The "replyId" entry must exist in saved state; if it is missing, the !! throws while the
     * ViewModel is being built. filterNotNull holds back downstream work until a reply has loaded.
     */
    val replies = nestedRepliesRepository.getReply(savedStateHandle["replyId"]!!).filterNotNull()
    val account = accountRepository.getAccount()
    private val accountState = account.asLiveData(viewModelScope.coroutineContext)
    /**
     * Emits false once and never changes, so replying is never shown as disabled here.
     */
    private val repliesDisabled = liveData { emit(false) }
    override fun repliesDisabled(): LiveData<Boolean> = repliesDisabled
    /**
     * Posting is allowed only when the loaded reply's permission list contains that exact string;
     * the value is recomputed each time the reply is emitted again.
     */
    private val canPostReply = replies.map { reply ->
        reply.permissions.contains("replyowner.post.reply")
    }.asLiveData(viewModelScope.coroutineContext)

    override fun accountState() = accountState
    override fun canPostReply() = canPostReply
    override val replyText = MutableLiveData<String>(null)
    override val replyHintResId = R.string.reply_hint_reply_for_reply

    /** True if the account's visibility is private. */
    override val showReplyPrivacy =
        account.combine(replies) { account, _ -> account?.visibility == Account.Visibility.PRIVATE }
            .asLiveData(viewModelScope.coroutineContext)

    /**
     * The new reply is attached to the same "replyId" read from saved state, not to the id of the
     * loaded reply object.
     */
    override fun postReply(text: String) =
        nestedRepliesRepository.createNestedReply(savedStateHandle["replyId"]!!, CreateReply(text))

    /**
     * flatMapLatest cancels the previous paged stream whenever the parent reply emits again and
     * then starts a new one.
     */
    override val replyPermissionResults = replies.flatMapLatest {
        nestedRepliesRepository.getNestedRepliesPaged(it)
    }

    /**
     * A null reply throws at the !! before the repository is called; the same holds for
     * unmarkInteresting.
     */
    fun markInteresting(reply: Reply?) =
        nestedRepliesRepository.markInteresting(reply!!)

    fun unmarkInteresting(reply: Reply?) =
        nestedRepliesRepository.unmarkInteresting(reply!!)
}
