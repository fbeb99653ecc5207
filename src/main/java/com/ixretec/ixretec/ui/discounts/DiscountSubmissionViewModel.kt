/*
 * Backs the screen for one discount submission and its reply thread. The repository flow for the
 * submission named by "discountId" in saved state feeds a LiveData. Permissions, status-change
 * transitions and the reply right are derived from that LiveData. Replies are paged from the same
 * flow and cached in the view model scope. Posting a reply uses the id of the latest loaded
 * submission.
 */
package com.ixretec.ixretec.ui.discounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.DiscountSubmission
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.WorkflowTransition
import com.ixretec.ixretec.mvp.AbsentLiveData
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.repositories.DiscountsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import replies.ReplyViewModel
import app.repository.AccountRepository
import app.repository.MessageReplyRepository

@HiltViewModel
class DiscountSubmissionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    accountRepository: AccountRepository,
    private val repliesRepo: MessageReplyRepository,
    private val discountsRepo: DiscountsRepository
) : ViewModel(), ReplyViewModel {

    /**
     * The "discountId" argument must be in the saved state; if it is missing, the !! throws when
     * the view model is created.
     */
    private val submissionFlow = discountsRepo.getSubmission(savedStateHandle.get<String>("discountId")!!)

    /**
     * Null emissions are dropped, so observers only ever see a loaded submission.
     */
    val submission = submissionFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val permissions: LiveData<List<String>> = submission.map { it.permissions }
    /**
     * Without the edit permission no transitions are offered. Otherwise only status changes
     * remain: of three transitions where one is a status change, one is kept.
     */
    private val transitions: LiveData<List<WorkflowTransition>> = submission.map { detailsData ->
        if (!detailsData.permissions.contains("discount.discount.edit")) {
            emptyList()
        } else {
            detailsData.transitions.filter { it.isStatusChange }
        }
    }
    /**
     * Null when no transition has the id "cancel".
     */
    private val cancelTransition = submission.map { detailsData ->
        detailsData.transitions.firstOrNull { it.id == "cancel" }
    }

    private val account = accountRepository.getAccount().filterNotNull().asLiveData()
    override val loading = MutableLiveData(false)
    override val canReply = permissions.map { it.contains("replyowner.post.reply") }
    override val submitting = MutableLiveData(false)

    // String resource id of the screen title
    override val titleResId = 2132018105
    /**
     * flatMapLatest drops the reply stream of an earlier submission when a new one arrives.
     * cachedIn keeps loaded pages for the view model's life, so a new collector does not start
     * from scratch.
     */
    private val reply = submissionFlow.filterNotNull().flatMapLatest { submission ->
        discountsRepo.getReplies(submission.id)
    }.cachedIn(viewModelScope)
    override val replyText = MutableLiveData<String?>(null)

    override fun getAccount(): LiveData<Account> {
        return account
    }

    override fun submitReply(text: String): LiveData<Resource<Reply>> {
        // Until the submission has loaded there is no id to post to, so an absent LiveData comes
        // back and nothing is sent.
        return submission.value?.let { discountsRepo.saveReply(it.id, CreateReply(text)) } ?: AbsentLiveData.create()
    }

    /**
     * The caller must pass a non-null reply, or the !! throws; the result is the reply
     * repository's LiveData, passed on unchanged.
     */
    fun postReply(reply: Reply?): LiveData<Resource<Void?>?> {
        return repliesRepo.markInteresting(reply!!)
    }

    fun editReply(reply: Reply?): LiveData<Resource<Void?>?> {
        return repliesRepo.unmarkInteresting(reply!!)
    }

    override fun getReplyFlow(): Flow<PagingData<Reply>> {
        return reply
    }

    /**
     * Each call makes a new LiveData that emits a loading state with no data, then the
     * repository's refresh result.
     */
    fun refreshSubmission(submissionId: String): LiveData<Resource<DiscountSubmission>> = liveData {
        emit(Resource.loading(null))
        emit(discountsRepo.refreshSubmission(submissionId))
    }

}
