/*
 * Draws a member's account card in Compose from the account LiveData of a fragment-scoped
 * AccountCardViewModel. That view model takes the member's id from the fragment's arguments, and
 * the card redraws each time the LiveData emits.
 */
package com.ixretec.ixretec.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.compose.AppTheme
import com.ixretec.ixretec.util.HtmlTextUtil
import dagger.hilt.android.AndroidEntryPoint

/** The account card of a member: name, function, e-mail, phone and companies, as the account call returns them. */
@AndroidEntryPoint(Fragment::class)
class AccountCardFragment : Hilt_AccountCardFragment() {
    private val viewModel: AccountCardViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // This is null before the first emission, and the card stays empty while the
                    // resource carries no data, so nothing is drawn until account data arrives.
                    val account by viewModel.account.observeAsState()
                    account?.data?.let { member ->
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            // The name goes through HtmlTextUtil.fromHtml and then toString, so
                            // only its plain text is shown.
                            Text(HtmlTextUtil.fromHtml(member.name).toString(), style = MaterialTheme.typography.h6)
                            // Null entries are dropped. The e-mail is the member's own address,
                            // falling back to the contact's address when the member has none.
                            listOfNotNull(member.function, member.email ?: member.contact?.email, member.contact?.phone)
                                .forEach { Text(it, style = MaterialTheme.typography.body2) }
                            // A company without a name gets an empty line.
                            member.companies.forEach { Text(HtmlTextUtil.fromHtml(it.name ?: "").toString(), style = MaterialTheme.typography.subtitle2) }
                        }
                    }
                }
            }
        }
}
