/*
 * Shows a paged list of discounts, either all of them or the favorites, as chosen by the
 * "listType" argument. The paging flow from the shared view model goes into a DiscountsAdapter,
 * and the adapter's load states drive the pull-to-refresh spinner and the switch between the list
 * and a Compose empty state. Item clicks open the detail screen with a shared-element transition,
 * and favorite taps go to the view model. Search text goes to the favorites query or the general
 * query, depending on the list type.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.paging.LoadState
import app.compose.ButtonIxretec
import app.compose.AppTheme as IxretecTheme
import app.compose.EmptyState
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.databinding.DiscountsRecyclerLayoutBinding
import extensions.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import views.ViewUtils

class DiscountListFragment : Fragment(R.layout.discounts_recycler_layout) {

    private val binding by viewBinding(DiscountsRecyclerLayoutBinding::bind)

    // Shared with the other discount screens through the navigation graph's back stack entry
    private val viewModel: DiscountsViewModel by navGraphViewModels(R.id.nav_discounts) {
        defaultViewModelProviderFactory
    }

    private lateinit var adapter: DiscountsAdapter

    companion object {
        /**
         * The argument is stored under "listType", and onViewCreated reads it with
         * requireArguments, so an instance created without any arguments throws there.
         */
        fun newInstance(listType: String): DiscountListFragment {
            val fragment = DiscountListFragment()
            val bundle = bundleOf("listType" to listType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is built once per fragment instance, so a recreated view gets the same
        // adapter again in onViewCreated.
        adapter = DiscountsAdapter(object : DiscountItemListener {
            override fun onDiscountClick(discount: Discount, view: View) {
                // The clicked view's transition name becomes the shared-element key; the !! throws
                // if that item view has no transition name.
                val extras = FragmentNavigatorExtras(view to ViewCompat.getTransitionName(view)!!)
                // This read uses arguments?, so the detail screen can receive a null list type.
                val listType = arguments?.getString("listType")
                findNavController().navigate(
                    DiscountsFragmentDirections.actionDiscountsFragmentToDiscountFragment(discount.id, listType), extras
                )
            }

            override fun onDiscountFavoriteClick(discount: Discount) {
                viewModel.toggleFavorite(discount)
            }
        })


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter

        val listType = requireArguments().getString("listType")

        // Only the exact value "favorites" picks the favorites flow; any other value, null
        // included, falls back to allDiscounts.
        val data =
            if (listType == "favorites") viewModel.favorites
            else viewModel.allDiscounts
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData arrives, so only
            // the latest one is shown.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                data.collectLatest { list ->
                    adapter.submitData(list)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                adapter.loadStateFlow.collectLatest { loadState ->
                    binding.swipeRefreshLayout.isRefreshing = loadState.refresh is LoadState.Loading
                    val isAll = listType == "all"
                    // itemCount is read fresh on each load-state emission, so it reflects what the
                    // adapter holds at that moment.
                    val isListEmpty = adapter.itemCount < 1
                    // An empty result while a favorites search query is set does not count as
                    // empty, so it falls to the else branch and shows the bare list.
                    val showEmptyList = isListEmpty &&
                        viewModel.favoriteSearch.value.isNullOrEmpty()
                    val serviceName = viewModel.serviceSelection.value?.serviceId
                    // The order of the branches matters: a running refresh only hides the empty
                    // state and leaves the list's visibility alone.
                    when {
                        loadState.refresh is LoadState.Loading -> {
                            ViewUtils.hide(binding.emptyStateView)
                        }

                        // Waiting for a NotLoading refresh with an idle source keeps the empty
                        // state from flashing before the first page arrives.
                        showEmptyList &&
                            loadState.refresh is LoadState.NotLoading && loadState.source.isIdle -> {
                            ViewUtils.hide(binding.recyclerView)
                            binding.emptyStateView.setContent {
                                IxretecTheme {
                                    EmptyState(
                                        if (isAll) R.drawable.svg_danger_loading else R.drawable.svg_no_discounts,
                                        title = if (isAll) stringResource(id = R.string.oops_empty_home_title)
                                        else stringResource(id = R.string.no_discounts_title_placeholder),
                                        subtitle = if (isAll) stringResource(id = R.string.oops_empty_home_description)
                                        else stringResource(id = R.string.no_discounts_text_placeholder)
                                    ) {
                                        // Only the "all" list offers the submit button;
                                        // serviceName is captured when this load state is handled
                                        // and may be null.
                                        if (isAll) ButtonIxretec(
                                            onClick = {
                                                findNavController().navigate(
                                                    DiscountsFragmentDirections.actionDiscountsFragmentToSubmitDiscountFragment(
                                                        serviceName
                                                    )
                                                )
                                            },
                                            modifier = Modifier.padding(top = 8.dp)
                                        ) {
                                            Text(text = stringResource(id = R.string.submit_discount))
                                        }
                                    }
                                }
                            }
                            ViewUtils.show(binding.emptyStateView)
                        }

                        else -> {
                            // Errors also end up here, so a failed refresh shows the list rather
                            // than the empty state.
                            ViewUtils.show(binding.recyclerView)
                            ViewUtils.hide(binding.emptyStateView)
                        }
                    }
                }
            }
        }
        (parentFragment)?.postponeEnterTransition()
        // The parent's enter transition is postponed and then resumed on this view's first
        // pre-draw, so shared elements animate only after the list has been laid out.
        requireView().doOnPreDraw {
            parentFragment?.startPostponedEnterTransition()
        }

        binding.searchView.setOnQueryTextListener(SearchQueryListener(listType))

        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefreshRequested()
        }
    }

    /**
     * adapter.refresh() reloads the paged data; the spinner is then cleared by the load-state
     * collector once refresh stops loading.
     */
    private fun onRefreshRequested() {
        adapter.refresh()
    }

    private inner class SearchQueryListener(private val listType: String?) : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // Submitting does nothing more, because every text change has already been sent to the
            // view model.
            return true
        }

        /**
         * Every keystroke, including a cleared or null query, updates the matching query in the
         * view model.
         */
        override fun onQueryTextChange(newText: String?): Boolean {
            if (listType == "favorites") viewModel.setFavoriteSearchQuery(newText)
            else viewModel.setSearchQuery(newText)
            return true
        }
    }


}
