/*
 * Shows the community's issues in a paged RecyclerView, with a filters button and a button to
 * report a new issue. The view model is built here from the injected repositories and preference
 * store, so it is scoped to this fragment. Its paged issues feed IssueListAdapter, its active
 * filter count labels the filters button, and its canCreateIssue flag shows or hides the create
 * button. The filter dialog edits only the "my issues" flag, copying the current filters so their
 * other fields keep their values. An issue set in the graph-scoped IssueSharedViewModel makes the
 * list reload.
 */
package com.ixretec.ixretec.ui.issuereporting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.datastore.core.DataStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.repository.AccountRepository
import app.repository.IssueRepository
import app.repository.ServicesRepository
import com.google.android.material.appbar.MaterialToolbar
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.storage.UserPreferences
import com.ixretec.ixretec.ui.issuereporting.write.IssueSharedViewModel
import com.ixretec.ixretec.util.parseHtml
import dagger.hilt.android.AndroidEntryPoint
import extensions.setupToolbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The issue list, the issue-reporting service's screen: the community's issues a page at a time,
 * the filters (stored with the user's preferences) with the count of active ones, a tap that opens the
 * issue, and the button that reports a new one where the service lets the account.
 */
@AndroidEntryPoint(Fragment::class)
class IssueReportingFragment : Hilt_IssueReportingFragment(R.layout.issue_reporting) {
    @Inject lateinit var servicesRepository: ServicesRepository
    @Inject lateinit var accountRepository: AccountRepository
    @Inject lateinit var issueRepository: IssueRepository
    @Inject lateinit var dataStore: DataStore<UserPreferences>

    /**
     * The initializer reads the lateinit repositories only when viewModel is first used, here in
     * onViewCreated, after Hilt has injected them. The view model is then kept in the fragment's
     * store across configuration changes.
     */
    private val viewModel: IssueReportingViewModel by viewModels {
        viewModelFactory {
            initializer { IssueReportingViewModel(servicesRepository, accountRepository, issueRepository, dataStore) }
        }
    }

    // Set by the report form when an issue is sent.
    private val sharedViewModel: IssueSharedViewModel by hiltNavGraphViewModels(R.id.nav_host_issue)

    /**
     * The adapter is a fragment field, so it outlives each view. A tap navigates with the issue id
     * as messageId.
     */
    private val adapter = IssueListAdapter { issue ->
        findNavController().navigate(R.id.action_view_issue, bundleOf("messageId" to issue.id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById<MaterialToolbar>(R.id.toolbar))
        val list = view.findViewById<RecyclerView>(R.id.issue_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // collectLatest cancels a pending submitData when new PagingData arrives. The coroutine
        // runs in the view's lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.filteredIssues.collectLatest(adapter::submitData) }

        val filters = view.findViewById<Button>(R.id.issue_filters)
        viewModel.activeFilterCount.observe(viewLifecycleOwner) {
            // For example, 2 active filters gives the counted label, and 0 gives the plain one.
            filters.text = if (it > 0) getString(R.string.issue_filters_count, it) else getString(R.string.issue_filters)
        }
        filters.setOnClickListener {
            // The filters are captured when the button is tapped. OK applies a copy with only
            // myIssues changed, and Cancel changes nothing.
            val current = viewModel.filters.value
            val mine = CheckBox(requireContext()).apply { setText(R.string.issue_filter_mine); isChecked = current.myIssues }
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.issue_filters)
                .setView(mine)
                .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.applyFilters(current.copy(myIssues = mine.isChecked)) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        val create = view.findViewById<Button>(R.id.issue_create)
        // GONE, not INVISIBLE, so the hidden button takes no space.
        viewModel.canCreateIssue.observe(viewLifecycleOwner) { create.visibility = if (it) View.VISIBLE else View.GONE }
        create.setOnClickListener { findNavController().navigate(R.id.issueWriteFragment) }
        // LiveData hands its latest value to a new observer. When the view is recreated after an
        // issue was sent, the list therefore refreshes once more.
        sharedViewModel.issue.observe(viewLifecycleOwner) { adapter.refresh() }
    }

    /** The issues, each with its title and category; a tap opens it. */
    private class IssueListAdapter(private val onClick: (IssueV2) -> Unit) :
        PagingDataAdapter<IssueV2, IssueListAdapter.Row>(object : DiffUtil.ItemCallback<IssueV2>() {
            /**
             * Rows match by id. Contents compare only title and category, so a change in any other
             * field does not rebind the row.
             */
            override fun areItemsTheSame(oldItem: IssueV2, newItem: IssueV2) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: IssueV2, newItem: IssueV2) =
                oldItem.title == newItem.title && oldItem.category == newItem.category
        }) {
        class Row(view: View) : RecyclerView.ViewHolder(view)

        // Rows use the platform's two-line item layout, whose text1 and text2 are filled below.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            /**
             * getItem returns null for a placeholder, and binding is skipped then.
             */
            val issue = getItem(position) ?: return
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = parseHtml(issue.title)
            /**
             * An issue without a category shows empty text.
             */
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = issue.category?.name.orEmpty()
            holder.itemView.setOnClickListener { onClick(issue) }
        }
    }
}
