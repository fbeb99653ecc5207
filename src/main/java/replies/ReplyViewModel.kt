package replies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow

/**
 * A screen's replies and reply field, as ReplyListBinder binds them: canReply shows the field,
 * replyText is what is typed in it, submitting is set while a reply is sent; titleResId titles the
 * list.
 */
interface ReplyViewModel {
    val loading: MutableLiveData<Boolean>
    val canReply: LiveData<Boolean>
    val submitting: MutableLiveData<Boolean>
    val titleResId: Int
    val replyText: MutableLiveData<String?>

    fun getAccount(): LiveData<Account>

    fun submitReply(text: String): LiveData<Resource<Reply>>

    fun getReplyFlow(): Flow<PagingData<Reply>>
}
