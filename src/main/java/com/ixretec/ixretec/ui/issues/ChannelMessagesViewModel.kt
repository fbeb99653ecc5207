package com.ixretec.ixretec.ui.issues

import com.ixretec.ixretec.api.model.Issue

/** What a tap on a warning (a row of IssueAdapter, a marker's info window) asks for. */
interface ChannelMessagesViewModel {
    fun onIssueClicked(issue: Issue)
}
