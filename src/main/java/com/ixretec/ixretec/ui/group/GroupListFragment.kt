/*
 * Shows a group's profiles in a recycler list backed by GroupViewModel; BaseProfileListFragment
 * does the list work, and this class supplies the binding, the list view and a click handler. A
 * tapped row logs an analytics event and then opens either an account or a company profile through
 * GroupFragmentDirections, so every subclass inherits this routing.
 */
package com.ixretec.ixretec.ui.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixretec.ixretec.R
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.adapter.ProfileListItemClickListener
import com.ixretec.ixretec.ui.memberlist.BaseProfileListFragment
import databinding.PageGroupListBinding
import androidx.compose.ui.platform.ComposeView
import app.nav.navigateToDirections

internal abstract class GroupListFragment : BaseProfileListFragment<GroupViewModel, PageGroupListBinding>(
    R.layout.page_group_list
) {

    override fun getViewModelClass() = GroupViewModel::class.java
    /**
     * Both hooks return null, so the base class gets no pull-to-refresh view and no Compose host
     * for this list.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = null
    override fun getComposeView(): ComposeView? = null
    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PageGroupListBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Once super has set the view up, the enclosing fragment's postponed enter transition is
        // started, so it runs only after this page's content exists.
        super.onViewCreated(view, savedInstanceState)
        (parentFragment)?.startPostponedEnterTransition()
    }

    private val clickListener = object : ProfileListItemClickListener {
        override fun onItemClick(item: ProfileListItem, sharedElement: View) {
            // Only ACCOUNT items open the account screen, and every other profile type falls
            // through to the company screen.
            if (item.profileType == ProfileListItem.TYPE.ACCOUNT) {
                analytics.logEvent("view_user_profile", bundleOf("origin" to "quicklist"))
                navigateToDirections(
                    GroupFragmentDirections.actionToAccountFragment(item.id)
                )
            } else {
                analytics.logEvent("view_company_profile", bundleOf("origin" to "quicklist"))
                navigateToDirections(
                    GroupFragmentDirections.actionToCompanyFragment(item.id)
                )
            }
        }

    }

    override val itemClickListener: ProfileListItemClickListener get() = clickListener
}
