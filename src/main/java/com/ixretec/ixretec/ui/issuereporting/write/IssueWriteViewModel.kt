package com.ixretec.ixretec.ui.issuereporting.write

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import app.repository.IssueRepository
import attachment.Attachment
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.IssueV2Request
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The issue form's state: the category, description and phone the steps fill in, the attachments
 * (shared or picked, then uploaded) and the account's company; submission sends the issue to the
 * community each time reset() asks for it.
 */
@HiltViewModel
class IssueWriteViewModel @Inject constructor(
    private val issueRepository: IssueRepository,
    accountRepository: AccountRepository,
) : ViewModel() {
    val company = MutableLiveData<Company?>()
    private val community = accountRepository.communityFlow().filterNotNull().asLiveData()

    /** The community's categories; the form offers those without subcategories. */
    val categories: LiveData<Resource<List<IssueCategory>>> = community.switchMap {
        issueRepository.loadCategories(it.id, null, true)
    }
    val category = MutableLiveData<IssueCategory?>()
    val description = MutableLiveData<String?>()
    val phone = MutableLiveData<String?>()

    private var files: List<Attachment>? = null
    private var single: Attachment? = null
    val attachments: List<Attachment>? get() = files
    val attachment: Attachment? get() = single
    val attachmentCount = MutableLiveData(0)

    private val send = MutableLiveData<Unit>()
    val submission: LiveData<Resource<IssueV2>> = send.switchMap {
        issueRepository.saveIssue(community.value!!.id, IssueV2Request(
            category.value!!.id, description.value.orEmpty(), phone.value?.ifBlank { null },
            listOfNotNull(single?.file) + files.orEmpty().mapNotNull { it.file }
        ))
    }

    init {
        viewModelScope.launch { accountRepository.companyFlow().collect { company.value = it } }
    }

    fun setUris(uris: List<Uri>) = setAttachments(files.orEmpty() + uris.map { Attachment(it) })

    fun setAttachments(attachments: List<Attachment>) {
        files = attachments
        attachmentCount.value = attachments.size + (if (single != null) 1 else 0)
    }

    fun setAttachment(attachment: Attachment?) {
        single = attachment
        attachmentCount.value = files.orEmpty().size + (if (single != null) 1 else 0)
    }

    /** Sends the issue (again): the submission's observer gets the new answer. */
    fun reset() {
        send.value = Unit
    }
}
