/*
 * Connects the member list layout to the hooks that the shared profile-list base class asks for.
 * It names the views used for the empty state, the list and pull-to-refresh, gives the view model
 * type, and says how to inflate the binding, so subclasses need no layout code of their own.
 */
package com.ixretec.ixretec.ui.memberlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixretec.ixretec.R
import databinding.MemberListBinding

abstract class MemberListBaseFragment :
    // member list layout resource
    BaseProfileListFragment<MemberListViewModel, MemberListBinding>(2131558695) {

    override fun getComposeView(): ComposeView = binding.emptyStateView

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    override fun getViewModelClass(): Class<MemberListViewModel> = MemberListViewModel::class.java

    /**
     * Passes false so the inflated view is not attached to the container here; the fragment
     * attaches the returned root itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MemberListBinding =
        MemberListBinding.inflate(inflater, container, false)
}
