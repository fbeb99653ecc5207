/*
 * Shows a store-ban service's name and then, depending on whether the account has accepted the
 * service's terms, either those terms with an accept button or a searchable, filterable, paged
 * list of bans. The fragment hosts the composition in a ComposeView and handles navigation:
 * StorebanList receives a callback that opens the detail screen. Every composable reads from the
 * same view model. Name, terms status, terms and filter count come from LiveData observed as
 * state. Filters come from a StateFlow and the bans from paging data. Once the status reports
 * acceptance, Bans replaces Terms in the composition.
 */
package com.ixretec.ixretec.ui.storeban

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.AppTheme
import app.search.SearchFilters
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.BanType
import com.ixretec.ixretec.api.model.Storeban
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * A store-ban service (its link's serviceId, else the community's): its terms until the account
 * accepts them, then its bans, searched by text and filtered by type; a tap opens the ban.
 */
@AndroidEntryPoint(Fragment::class)
class StorebanListFragment : Hilt_StorebanListFragment() {
    /**
     * Scoped to this fragment and passed as a parameter to each composable below, so all of them
     * read and write the same search state.
     */
    private val viewModel by viewModels<StorebanListViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view's lifecycle owner,
            // not to the view leaving its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    StorebanList(viewModel) {
                        // The bundle key "id" must match the argument name the detail screen reads
                        // (StorebanDetailFragmentArgs.id).
                        findNavController().navigate(R.id.open_storeban_detail, bundleOf("id" to it.id))
                    }
                }
            }
        }
}

@Composable
private fun StorebanList(viewModel: StorebanListViewModel, onBan: (Storeban) -> Unit) {
    // The initial "" gives Text a string before the service name arrives.
    val name by viewModel.getServiceName().observeAsState("")
    // With no initial value this is null until the first emission, and the null branch below then
    // shows only the name.
    val status by viewModel.getBanTermsStatus().observeAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(name, style = MaterialTheme.typography.h6)
        // false shows the terms and true shows the bans. null (status not loaded yet, or
        // hasAccepted itself null) draws nothing under the name.
        when (status?.hasAccepted) {
            false -> Terms(viewModel)
            true -> Bans(viewModel, onBan)
            null -> {}
        }
    }
}

@Composable
private fun Terms(viewModel: StorebanListViewModel) {
    // Until the terms arrive, orEmpty below shows an empty text rather than failing on null.
    val terms by viewModel.getBanTerms().observeAsState()
    // Leaving the composition (the terms accepted) ends the accepting flow.
    val scope = rememberCoroutineScope()
    Text(terms?.text.orEmpty(), Modifier.padding(vertical = 16.dp))
    // Collecting with an empty body only runs the accept flow. Each tap launches its own
    // collection in the composition's scope.
    Button(onClick = { scope.launch { viewModel.acceptTerms().collect {} } }) {
        Text(stringResource(R.string.storeban_accept_terms))
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Bans(viewModel: StorebanListViewModel, onBan: (Storeban) -> Unit) {
    // remember keeps the same paging flow across recompositions, so getStorebans is not called
    // again and paging does not restart.
    val bans = remember { viewModel.getStorebans() }.collectAsLazyPagingItems()
    // A StateFlow yields its current value at once, so filters is never empty of a value here.
    val filters by viewModel.getFilters().collectAsState()
    val count by viewModel.getFilterCount().observeAsState(0)
    // rememberSaveable keeps the typed text across configuration changes. The view model receives
    // each change through setQuery.
    var query by rememberSaveable { mutableStateOf("") }
    OutlinedTextField(query, { query = it; viewModel.setQuery(it) }, Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.storeban_search)) })
    // The filter count is formatted into the string resource, starting at 0 until the LiveData
    // emits.
    Text(stringResource(R.string.storeban_filters, count), Modifier.padding(top = 8.dp))
    // Horizontal scrolling lets every chip stay reachable when the types do not fit the width.
    Row(Modifier.horizontalScroll(rememberScrollState())) {
        // One chip per BanType, in the enum's declaration order.
        BanType.values().forEach { type ->
            val on = type in filters.banTypes
            // A tap builds new SearchFilters that drop the type if it is on and add it if it is
            // off. Example: with banTypes holding A, tapping B passes A and B; tapping A then
            // passes only B.
            FilterChip(on, { viewModel.setFilters(SearchFilters(if (on) filters.banTypes - type else filters.banTypes + type)) },
                Modifier.padding(end = 4.dp)) { Text(type.label()) }
        }
    }
    LazyColumn {
        // Indexing into the paging items lets paging load around that position. A row still null
        // (a placeholder) draws nothing.
        items(bans.itemCount) { i ->
            bans[i]?.let { ban ->
                Column(Modifier.fillMaxWidth().clickable { onBan(ban) }.padding(vertical = 8.dp)) {
                    // Null name parts are skipped, so a person with only a surname shows just
                    // that, and one with neither shows an empty line.
                    Text(listOfNotNull(ban.person.givenName, ban.person.surname).joinToString(" "), style = MaterialTheme.typography.subtitle1)
                    // The server's label wins, then the enum's own label(). Example: no server
                    // label and type CHO_3_MONTHS with company N gives "Cho 3 months · N".
                    Text(listOfNotNull(ban.banTypeLabel ?: ban.banType?.label(), ban.bannedAtCompany.name).joinToString(" · "))
                }
            }
        }
    }
}

/** A ban type as it reads where the server gives no label: CHO_3_MONTHS as "Cho 3 months". */
internal fun BanType.label() = name.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
