/*
 * Shows a members screen with a horizontal strip of quick lists above a tabbed pager, and swaps
 * the tabbed content for a child search fragment while a search query is active. The view model
 * drives the screen. Its page-type list builds the pager tabs, and its quick-list flow fills the
 * strip and releases the postponed enter transition. Its query state decides whether the search
 * fragment is added or removed. The toolbar search box submits queries and clears them on
 * collapse, while the refresh menu item, the swipe callback and first creation all call the view
 * model's refresh.
 */
package com.ixretec.ixretec.ui.memberlist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.databinding.FragmentSectionContactsBinding
import com.ixretec.ixretec.featureflag.Flag
import extensions.gone as hide
import extensions.setupToolbar
import extensions.visible as show
import extensions.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import javax.inject.Inject
import app.nav.navigateWithExtras
import featureflag.FeatureFlag
import com.google.android.material.transition.MaterialElevationScale as ContainerTransition

@AndroidEntryPoint(Fragment::class)
class MemberListFragment : BaseBindingFragment(R.layout.fragment_section_contacts),
        SearchView.OnQueryTextListener,
        SwipeRefreshLayout.OnRefreshListener {

    private val binding by viewBinding(FragmentSectionContactsBinding::bind)
    private val viewModel by viewModels<MemberListViewModel>()

    /**
     * Created in onCreate rather than in onViewCreated, so the adapter already exists when
     * onViewCreated attaches it to the strip.
     */
    private lateinit var favoriteAdapter: StorebanQuery
    @Inject
    lateinit var analytics: FirebaseAnalytics
    @Inject
    lateinit var featureFlag: FeatureFlag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each quick-list click sets the exit and reenter transitions before navigating, so they
        // apply to this departure and to the return to this screen.
        favoriteAdapter = StorebanQuery(requireContext()) { list: QuickList, cardView: View ->

            exitTransition = ContainerTransition(false)

            reenterTransition = ContainerTransition(true)

            // The clicked card must carry a transition name, because the non-null assertion throws
            // otherwise; that name pairs the card with the shared element on the destination.
            val extras = FragmentNavigatorExtras(cardView to ViewCompat.getTransitionName(cardView)!!)
            val action = MemberListFragmentDirections.actionToQuickList(
                    list.communityId,
                    list.id
            )

            navigateWithExtras(action, extras)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition waits until the quick-list observer below has delivered its first
        // result and the parent has laid out, so the shared card has a place to animate to.
        postponeEnterTransition()

        setupToolbar(
            binding.appBar.toolbar,
            featureFlag.evaluate(Flag.Homescreen)
        )

        setupMenu()

        // The root takes its top and side padding from the status, navigation and caption bars.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true, captionBar = true) {
                padding(top = true, horizontal = true)
            }
        }

        // Only the pager gets bottom padding from the navigation bar, so its last rows clear the
        // bar.
        binding.membersTabsPager.applyInsetter {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }

        val quickListManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.favoritesList.isHorizontalFadingEdgeEnabled = true
        binding.favoritesList.layoutManager = quickListManager
        binding.favoritesList.adapter = this.favoriteAdapter

        // Each emission replaces the pager adapter and attaches a new mediator, and tab titles
        // come from resolveTabTitle for the same list.
        viewModel.getMemberPageTypes().observe(viewLifecycleOwner) { tabs ->
            binding.membersTabsPager.adapter = TabsPagerAdapter(this, tabs)
            TabLayoutMediator(binding.membersTabs, binding.membersTabsPager) { tab, position ->
                tab.text = getString(tabs.resolveTabTitle(position))
            }.attach()
        }

        viewModel.getQuickLists().asLiveData(viewLifecycleOwner.lifecycleScope.coroutineContext)
                .observe(viewLifecycleOwner) { quickLists ->
                    if (quickLists != null) {
                        // A null emission keeps the current items, but the transition below is
                        // still started.
                        favoriteAdapter.setItems(quickLists)
                    }

                    (binding.root.parent as? ViewGroup)?.doOnPreDraw {
                        startPostponedEnterTransition()
                    }
                }

        viewModel.getQueryState().asLiveData(viewLifecycleOwner.lifecycleScope.coroutineContext)
                .observe(viewLifecycleOwner) { query ->
                    if (query != null && query.isNotEmpty()) {

                        // This tag check stops repeated non-empty queries from stacking several
                        // search fragments. It also finds a search fragment restored after
                        // recreation, which a recreated view shows again.
                        binding.content.hide()
                        binding.searchFragment.show()
                        // The search fragment is only added when none is found under the tag, so a
                        // repeated non-empty query reuses the existing one.
                        if (childFragmentManager.findFragmentByTag("search") == null) {
                            childFragmentManager.beginTransaction()
                                    .add(R.id.containerFragment, MemberSearchFragment(), "search")
                                    .commit()
                        }

                    } else {
                        // A null or empty query, which collapsing the search item produces,
                        // restores the tabbed content only when a search fragment is present.
                        if (childFragmentManager.findFragmentByTag("search") != null) {
                            binding.content.show()
                            binding.searchFragment.hide()

                            childFragmentManager.findFragmentByTag("search")?.let { fragment ->
                                childFragmentManager.beginTransaction().remove(fragment).commit()
                            }
                        }
                    }
                }

        // Refresh runs only on first creation; after recreation the data comes from the view
        // model.
        if (savedInstanceState == null) {
            viewModel.refresh()
        }
    }

    private fun setupMenu() {
        // Passing viewLifecycleOwner removes this menu provider when the view is destroyed, so
        // providers don't pile up on the activity.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_refresh -> {
                        viewModel.refresh()
                        true
                    }
                    else -> false
                }
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_main_communities, menu)
                val item: MenuItem = menu.findItem(R.id.action_search)
                item.isVisible = true
                // The cast assumes the search item's action view is an appcompat SearchView.
                val searchView = item.actionView as SearchView
                searchView.setOnQueryTextListener(this@MemberListFragment)

                item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                        analytics.logEvent("members_search_member", null)
                        return true
                    }

                    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                        // Setting the query to null makes the query observer remove the search
                        // fragment.
                        viewModel.setQuery(null)
                        return true
                    }
                })
            }

        }, viewLifecycleOwner)
    }

    /**
     * Maps a page-type key to a title string. For example, with ["account", "company"], position 0
     * gives title_account, and any unknown key falls back to title_contacts.
     */
    private fun List<String>.resolveTabTitle(position: Int): Int {
        return when (get(position)) {
            "company" -> R.string.title_contacts
            "account" -> R.string.title_account
            "household" -> R.string.title_household
            else -> R.string.title_contacts
        }
    }

    /**
     * Only a submitted query reaches the view model, so the search fragment appears on submit
     * rather than while typing.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        this.viewModel.setQuery(query)
        return true
    }

    override fun onQueryTextChange(query: String): Boolean {
        return true
    }

    /**
     * A swipe-to-refresh gesture triggers the same refresh as the menu item.
     */
    override fun onRefresh() {
        this.viewModel.refresh()
    }
}
