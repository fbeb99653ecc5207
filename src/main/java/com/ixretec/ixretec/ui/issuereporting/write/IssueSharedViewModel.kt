package com.ixretec.ixretec.ui.issuereporting.write

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixretec.ixretec.api.model.IssueV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The issue graph's (nav_host_issue) shared state: the issue the form last sent, for the list. */
@HiltViewModel
class IssueSharedViewModel @Inject constructor() : ViewModel() {
    private val sent = MutableLiveData<IssueV2>()
    val issue: LiveData<IssueV2> get() = sent

    fun setIssue(issue: IssueV2) {
        sent.value = issue
    }
}
