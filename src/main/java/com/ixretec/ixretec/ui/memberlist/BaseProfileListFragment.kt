/*
 * Subclasses supply the views, binding, view model class and list selector, and onViewCreated
 * wires them together. It takes the view model from the parent fragment, streams the selected
 * PagingData into a private paging adapter, and drives the refresh spinner and the empty state
 * from the adapter's load states. The binding lives only between onCreateView and onDestroyView,
 * and both collecting coroutines run in the view lifecycle scope, so all of these end with the
 * view. A tap goes to itemClickListener when a page sets one, otherwise to account or company
 * navigation.
 */
package com.ixretec.ixretec.ui.memberlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.compose.AppTheme
import app.compose.EmptyState
import app.compose.shouldShowEmptyState
import app.nav.navigateToDirections
import app.navigation.AccountNavDirections
import com.ixretec.ixretec.R
import com.ixretec.ixretec.adapter.ProfileAdapter
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.adapter.ProfileListItemClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import com.ixretec.ixretec.util.parseHtml
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A page of profiles (accounts, companies or households) paged from the view model it shares with
 * its parent fragment: pull to refresh loads them again, an empty list shows the empty state, and a
 * tap opens the account's card or the company's profile.
 */
abstract class BaseProfileListFragment<VM : ViewModel, B : ViewBinding>(@LayoutRes layout: Int) : Fragment(layout) {
    /**
     * Set to null in onDestroyView because the fragment outlives its view; reading binding outside
     * that span throws.
     */
    private var bindingOrNull: B? = null
    protected val binding: B get() = bindingOrNull!!

    /** The empty state's view; a page without one (a group's) shows an empty list. */
    abstract fun getComposeView(): ComposeView?
    abstract fun getRecyclerView(): RecyclerView
    /**
     * Optional: where it is null, pull to refresh is not wired and no spinner is driven.
     */
    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?
    abstract fun getViewModelClass(): Class<VM>
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /** What a tap on a profile does, where the page says (a group's); else it opens the card or profile. */
    open val itemClickListener: ProfileListItemClickListener? get() = null

    @Inject
    lateinit var analytics: FirebaseAnalytics

    /** The profiles this page lists. */
    abstract fun createListSelector(): (VM) -> Flow<PagingData<ProfileListItem>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { bindingOrNull = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the parent fragment, so every page under the same parent gets the same view
        // model instance and the same flows.
        val viewModel = ViewModelProvider(requireParentFragment())[getViewModelClass()]
        // A page's own listener takes the tap and returns here. Otherwise an ACCOUNT item opens
        // its card and every other type opens the company profile, so an ACCOUNT item with id 7
        // goes to card(7).
        val adapter = ProfilePagingAdapter { item, view ->
            itemClickListener?.let { return@ProfilePagingAdapter it.onItemClick(item, view) }
            navigateToDirections(
                if (item.profileType == ProfileListItem.TYPE.ACCOUNT) AccountNavDirections.card(item.id)
                else AccountNavDirections.company(item.id)
            )
        }
        getRecyclerView().layoutManager = LinearLayoutManager(requireContext())
        getRecyclerView().adapter = adapter
        // Asks the paging source for a fresh load; the spinner follows that load through the
        // load-state collector below.
        getSwipeRefreshLayout()?.setOnRefreshListener { adapter.refresh() }
        getComposeView()?.setContent {
            AppTheme { EmptyState(R.drawable.sharp_group_24, title = null, subtitle = stringResource(R.string.members_empty)) }
        }
        // collectLatest cancels the submit of an older PagingData as soon as the selector emits a
        // new one, so only the newest generation fills the list.
        viewLifecycleOwner.lifecycleScope.launch { createListSelector()(viewModel).collectLatest(adapter::submitData) }
        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner shows while the refresh load runs; shouldShowEmptyState decides the
            // empty view's visibility from the refresh and append states.
            adapter.loadStateFlow.collect { states ->
                getSwipeRefreshLayout()?.isRefreshing = states.refresh is LoadState.Loading
                getComposeView()?.isVisible = adapter.shouldShowEmptyState(states.refresh, states.append)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }

    /**
     * Binds profile rows itself and gets the click handling passed in, so the rows know nothing of
     * navigation.
     */
    private class ProfilePagingAdapter(private val onClick: (ProfileListItem, View) -> Unit) :
        PagingDataAdapter<ProfileListItem, ProfileAdapter.ViewHolder>(object : DiffUtil.ItemCallback<ProfileListItem>() {
            /**
             * Two rows are the same profile when their ids match; their contents are compared with
             * ==, which decides whether a kept row is rebound.
             */
            override fun areItemsTheSame(oldItem: ProfileListItem, newItem: ProfileListItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ProfileListItem, newItem: ProfileListItem) = oldItem == newItem
        }) {
        // Inflates the platform's two-line list item, from which ProfileAdapter.ViewHolder
        // provides the title and subtitle views used in onBindViewHolder.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProfileAdapter.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: ProfileAdapter.ViewHolder, position: Int) {
            // getItem returns null for a placeholder, and the row is then left as it was last
            // bound.
            val item = getItem(position) ?: return
            holder.title.text = parseHtml(item.title)
            holder.subtitle.text = parseHtml(item.subtitle)
            // The listener is set on each bind, so it captures this position's current item, not
            // the one a recycled holder showed before.
            holder.itemView.setOnClickListener { onClick(item, it) }
        }
    }
}
