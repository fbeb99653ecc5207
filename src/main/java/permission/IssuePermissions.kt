package permission

import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.auth.IssueAction

/** What an account may do with an issue of an issue-reporting service: reply while the issue takes replies. */
object IssuePermissions {
    fun isAllowed(action: IssueAction, service: Service?, account: Account, issue: IssueV2): Boolean = when (action) {
        IssueAction.REPLY -> !issue.repliesDisabled
    }
}
