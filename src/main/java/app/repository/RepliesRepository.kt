/*
 * Serves the nested replies of a reply. It gives a Flow of one stored reply, and a paged Flow that
 * reads pages from ReplyDao while ReplyRepliesSource, as remote mediator, pulls more from ReplyApi
 * into the database. The create, delete and interesting-mark writes are network-only calls. Their
 * onSuccess overrides mirror the result into ReplyDao on the disk IO executor, so local rows
 * change only after the server reports success.
 */
@file:OptIn(ExperimentalPagingApi::class)

package app.repository

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.attrs.AppExecutors
import app.messages.ReplyDao
import app.network.NetworkOnlyResource
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.services.ReplyApi
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import javax.inject.Inject

class RepliesRepository @Inject constructor(
        private val appExecutors: AppExecutors,
        private val nestedReplyApi: ReplyApi,
        private val repliesDao: ReplyDao,
        private val db: IxretecDatabase) {

    // -----------------------------
    //  Nested replies (from a reply)
    // -----------------------------

    fun getReply(replyId: String): Flow<Reply?> {
        return repliesDao.observeReply(replyId)
    }

    fun getNestedRepliesPaged(reply: Reply): Flow<PagingData<Reply>> {
        // Paging needs either placeholders or a prefetch distance above zero to trigger further
        // loads. With prefetchDistance 0, enablePlaceholders true is what keeps later pages
        // loading, ten rows at a time.
        val pagingConfig = PagingConfig(
                pageSize = 10,
                prefetchDistance = 0,
                enablePlaceholders = true,
                initialLoadSize = 10
        )


        // The factory is called again each time the paging source is invalidated. A null
        // isInternal is read as false when choosing which owned replies to page.
        return Pager(
                pagingConfig,
                remoteMediator = ReplyRepliesSource(
                        reply = reply,
                        repliesApi = nestedReplyApi,
                        db = db
                ),
                pagingSourceFactory = {
                    repliesDao.pagedRepliesForOwner(reply.id, reply.isInternal ?: false)
                }
        ).flow
    }

    private fun saveNestedReplyCall(replyId: String, reply: CreateReply): Call<Reply?> {
        return nestedReplyApi.saveNestedReply(replyId, reply, "permissions")
    }

    fun createNestedReply(replyId: String, reply: CreateReply): LiveData<Resource<Reply?>> {
        return object : NetworkOnlyResource<Reply?>() {
            override fun createCall(): Call<Reply?> {
                return saveNestedReplyCall(replyId, reply)
            }

            /**
             * A null item skips all local work, including hiding the parent. Setting ownerId to
             * replyId lets pagedRepliesForOwner for that parent include the new row. The insert
             * and the hide run in one disk IO task after super.onSuccess.
             */
            override fun onSuccess(item: Reply?) {
                super.onSuccess(item)
                item?.run {
                    appExecutors.diskIO().execute {
                        // Attach to the target of the nesting
                        this.ownerId = replyId
                        repliesDao.insertVarargs(this)
                        // Mark the reply as hidden
                        repliesDao.markReplyHidden(replyId)
                    }
                }
            }
        }.asLiveData()
    }

    fun deleteNestedReply(ownerId: String, replyId: String): LiveData<Resource<Void?>> {
        return object: NetworkOnlyResource<Void?>() {
            override fun createCall(): Call<Void?> {
                return nestedReplyApi.deleteNestedReply(replyId)
            }

            /**
             * Both DAO calls run in order in a single disk IO task and only after the server
             * delete succeeds. A failed call leaves the local rows untouched.
             */
            override fun onSuccess(item: Void?) {
                super.onSuccess(item)
                appExecutors.diskIO().execute {
                    repliesDao.attachReply(ownerId, replyId)
                    repliesDao.deleteReply(ownerId)
                }
            }
        }.asLiveData()
    }

    fun markInteresting(reply: Reply): LiveData<Resource<Void?>> {
        return object: NetworkOnlyResource<Void?>() {
            override fun createCall(): Call<Void?> {
                return nestedReplyApi.markInteresting(reply.id)
            }

            /**
             * A successful server mark is reflected locally by marking the reply read.
             * unmarkInteresting below marks it unread.
             */
            override fun onSuccess(item: Void?) {
                super.onSuccess(item)
                appExecutors.diskIO().execute { repliesDao.markReplyRead(reply.id) }
            }
        }.asLiveData()
    }

    fun unmarkInteresting(reply: Reply): LiveData<Resource<Void?>> {
        return object : NetworkOnlyResource<Void?>() {
            override fun createCall(): Call<Void?> {
                return nestedReplyApi.unMarkInteresting(reply.id)
            }

            override fun onSuccess(item: Void?) {
                super.onSuccess(item)
                appExecutors.diskIO().execute { repliesDao.markReplyUnread(reply.id) }
            }
        }.asLiveData()
    }
}
