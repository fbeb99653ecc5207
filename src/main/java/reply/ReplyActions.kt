package reply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow

/** A message screen's replies: the paged replies, the reply being written, and sending one. */
interface ReplyActions {
    val pendingReply: MutableLiveData<String?>
    val replyPages: Flow<PagingData<Reply>>

    fun sendReply(text: String): LiveData<Resource<Reply>>
}
