package reply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow

/**
 * A reply screen's state: whether replies are off, the account, whether it may post, the reply being
 * written and its hint, whether to tell of a private account; posting a reply and the paged replies.
 */
interface ReplyViewModelState {
    fun repliesDisabled(): LiveData<Boolean>
    fun accountState(): LiveData<Account?>
    fun canPostReply(): LiveData<Boolean>
    val replyText: MutableLiveData<String>
    val replyHintResId: Int
    val showReplyPrivacy: LiveData<Boolean>

    fun postReply(text: String): LiveData<Resource<Reply?>>

    val replyPermissionResults: Flow<PagingData<Reply>>
}
