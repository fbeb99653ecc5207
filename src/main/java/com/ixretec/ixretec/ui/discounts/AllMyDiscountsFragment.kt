/*
 * Shows the user's discount submissions as a paged list with pull-to-refresh and a Compose empty
 * state. The view model's mySubmissions flow feeds the adapter, and the adapter's load states
 * drive the refresh spinner and switch between the list and the empty state. Tapping an item opens
 * the submission detail screen with a shared-element transition. The adapter is built in onCreate
 * and attached in onViewCreated, so it must exist before the view is set up.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.ErrorDialogHandler
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.DiscountSubmission
import app.compose.ButtonIxretec as ButtonChainels
import app.compose.AppTheme as ChainelsTheme
import app.compose.EmptyState
import app.compose.shouldShowEmptyState
import databinding.FragmentAllMyDiscountsBinding
import dev.chrisbanes.insetter.applyInsetter
import extensions.gone
import extensions.visible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AllMyDiscountsFragment : ErrorDialogHandler<FragmentAllMyDiscountsBinding>(R.layout.fragment_all_services) {

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    /**
     * Scoped to the nav_discounts graph, so every destination in that graph shares this instance
     * while the graph stays on the back stack.
     */
    private val viewModel: DiscountsViewModel by navGraphViewModels(R.id.nav_discounts) { defaultViewModelProviderFactory }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var allDiscountsAdapter: DiscountAdapter

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAllMyDiscountsBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allDiscountsAdapter = DiscountAdapter(object : BaseMessageListFragment {
            override fun onDiscountClick(discount: DiscountSubmission, view: View) {
                // The clicked view needs a transition name, or the non-null assertion throws
                // before navigation happens.
                val extras = FragmentNavigatorExtras(view to ViewCompat.getTransitionName(view)!!)
                findNavController().navigate(
                    DiscountsFragmentDirections.actionDiscountsFragmentToViewDiscountSubmissionFragment(discountId = discount.id),
                    extras
                )
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetter {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }
        binding.discountsRecycler.adapter = allDiscountsAdapter

        // Start the postponed enter transition once the view is about to draw
        requireView().doOnPreDraw {
            startPostponedEnterTransition()
        }

        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view; collectLatest drops a pending submitData when newer paging
        // data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.mySubmissions.collectLatest {
                    allDiscountsAdapter.submitData(it)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                allDiscountsAdapter.loadStateFlow.collectLatest {
                    // Only the refresh state drives the spinner, so appending further pages at the
                    // end of the list does not show it.
                    val isLoading = it.refresh is LoadState.Loading
                    binding.swipeRefreshLayout.isRefreshing = isLoading
                   // During a refresh only the empty state is hidden; the list keeps its current
                   // visibility, so old items stay on screen until the new load settles.
                   if(isLoading) {
                       binding.emptyStateView.gone()
                   } else if (allDiscountsAdapter.shouldShowEmptyState(it.refresh, it.append)) {
                        binding.discountsRecycler.gone()
                        binding.emptyStateView.visible()
                        binding.emptyStateView.setContent {
                            ChainelsTheme {
                                EmptyState(
                                    icon = 2131231283,
                                    title = stringResource(2132017979),
                                    subtitle = stringResource(2132017978)
                                ) {
                                    ButtonChainels(
                                        onClick ={ findNavController().navigate(R.id.servicesFragment) },
                                        modifier = Modifier.padding(top = 8.dp)
                                    ) {
                                        Text(text = stringResource(R.string.feed_orientation))
                                    }
                                }
                            }
                        }
                    } else {
                        // Any other settled state with items shows the list and hides the empty
                        // state that an earlier empty load may have shown.
                        binding.discountsRecycler.visible()
                        binding.emptyStateView.gone()
                    }
                }
            }
        }
    }

    /**
     * Reloads the paged data from the start; the resulting Loading refresh state turns the spinner
     * on through the load-state collector.
     */
    override fun onRefresh() {
        allDiscountsAdapter.refresh()
    }

}
