/*
 * Exposes one issue's replies as paged data and posts new replies. The pager reads pages from the
 * reply table through the DAO, while InternalRepliesCache fills that table from the network. A
 * created reply is written into the same table, keyed by the issue, so the paged query can include
 * it.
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
import com.ixretec.ixretec.api.services.InternalReplyApi
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import javax.inject.Inject

class ReplyRepository @Inject constructor(
  private val internalReplyApi: InternalReplyApi,
  private val db: IxretecDatabase,
  private val appExecutors: AppExecutors,
  private val repliesDao: ReplyDao,
) {

  fun getRepliesPager(issueId: String): Flow<PagingData<Reply>> {
    // A fresh paging source is built on each request, always for this issueId and the true flag.
    val pagingSourceFactory = { db.repliesDao().pagedRepliesForOwner(issueId, true) }

    return Pager(
      config = PagingConfig(pageSize = 10, prefetchDistance = 0, initialLoadSize = 10, enablePlaceholders = true),
      remoteMediator =
      InternalRepliesCache(
        issueId,
        internalReplyApi,
        db,
      ),
      pagingSourceFactory = pagingSourceFactory,
    )
      .flow
  }

  fun createReply(issueId: String, reply: CreateReply): LiveData<Resource<Reply>> {
    return object : NetworkOnlyResource<Reply>() {
      override fun createCall(): Call<Reply> {
        return internalReplyApi.saveReply(issueId, reply, "permissions")
      }

      override fun saveCallResult(response: Reply?) {
        super.saveCallResult(response)
        if (response != null) {
          // The reply is keyed to issueId before insertion so it matches the owner the pager
          // queries; a null response stores nothing.
          appExecutors.diskIo().execute {
            response.ownerId = issueId
            repliesDao.insertVarargs(response)
            repliesDao.markReplyHidden(issueId)
          }
        }
      }
    }
      .asLiveData()
  }
}
