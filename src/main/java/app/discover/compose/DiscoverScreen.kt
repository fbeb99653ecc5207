/*
 * Builds the discover screen. DiscoverScreen collects the view model's categorised services as a
 * Resource, starts one load and passes the resource to DiscoverScreenWithResource, which holds the
 * scroll, snackbar and pull-refresh state. That function turns errors into snackbar messages
 * through errorMessageRes and draws DiscoverScreenContent only when the resource carries data.
 * DiscoverScreenContent lays out one CategorySection per category in a scrolling column.
 * Pull-to-refresh goes back to the view model through onRetry, and a click navigates to the
 * service with origin "discover".
 */
package app.discover.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldDefaults
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.nav.navigateToService
import app.compose.AppTheme
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.model.ServiceCategory
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.services.ServicesViewModel

/**
 * Discover screen for an already collected [Resource]: shows the
 * categorised services with pull-to-refresh and reports errors in a
 * snackbar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DiscoverScreenWithResource(
    resource: Resource<Map<ServiceCategory, List<Service>>>,
    isLoading: Boolean,
    onRetry: () -> Unit,
    onServiceClick: (Service) -> Unit,
) {
    val context = LocalContext.current
    val listState = rememberScrollState()
    val snackbar = remember { SnackbarHostState() }
    // The indicator follows the caller's isLoading flag, and a completed pull calls onRetry.
    val pullRefreshState = rememberPullRefreshState(isLoading, onRetry)

    // The effect is keyed on status, so it runs again only when the status changes. A status that
    // stays ERROR across recompositions shows its message once. A change of status cancels the
    // pending showSnackbar call.
    LaunchedEffect(resource.status) {
        if (resource.status == Resource.Status.ERROR) {
            // A null error or errorType gives no message. errorMessageRes always returns a
            // resource, so resId is null only in those cases.
            val resId = resource.error?.errorType?.let { errorMessageRes(it) }
            if (resId != null) {
                snackbar.showSnackbar(context.getString(resId))
            }
        }
    }

    // Only the horizontal insets reach the content padding, which DiscoverScreenContent then
    // widens to at least the theme padding.
    Scaffold(
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.only(WindowInsetsSides.Horizontal),
        topBar = { TopAppBar(title = { Text(stringResource(R.string.discover)) }) },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .pullRefresh(pullRefreshState),
        ) {
            val data = resource.data
            // With null data the box holds only the refresh indicator.
            when {
                // The content's loading flag is narrower than the screen's: it is true only while
                // LOADING with an empty map, not during a refresh of existing data.
                data != null -> DiscoverScreenContent(
                    categories = data,
                    isLoading = resource.status == Resource.Status.LOADING && data.isEmpty(),
                    listState = listState,
                    onServiceClick = onServiceClick,
                    padding = padding,
                )
            }
            // Declared after the content, so it is drawn on top of it.
            PullRefreshIndicator(isLoading, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/**
 * Nav-host-compatible discover screen.
 *
 * Collects the services of the [ServicesViewModel], loads them when first
 * shown and opens a service when it is clicked.
 */
@Composable
fun DiscoverScreen(
    viewModel: ServicesViewModel,
    navController: NavController,
) {
    // Until the flow emits, the screen sees a LOADING resource built from
    // ServicesViewModel.servicesByCategory. So the first frame already shows the refresh
    // indicator.
    val flow = viewModel.categorizedServices.collectAsState(Resource.loading(ServicesViewModel.servicesByCategory))
    // Keyed on Unit, so the load starts once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadServices(true, true) }

    // isLoading comes from the same status as resource, so the indicator and the content stay in
    // step.
    DiscoverScreenWithResource(
        resource = flow.value,
        isLoading = flow.value.status == Resource.Status.LOADING,
        onRetry = { viewModel.refresh() },
        onServiceClick = { service ->
            navController.navigateToService(service, origin = "discover")
        },
    )
}

@Composable
private fun DiscoverScreenContent(
    categories: Map<ServiceCategory, List<Service>>,
    isLoading: Boolean,
    listState: ScrollState,
    onServiceClick: (Service) -> Unit,
    padding: PaddingValues,
) {
    // Start and end padding depend on layout direction, so in right-to-left layouts start is the
    // right edge.
    val layoutDirection = LocalLayoutDirection.current
    Column(
        modifier = Modifier
            .verticalScroll(listState)
            .fillMaxWidth()
            // Horizontal padding is at least the theme padding, larger when the insets need it.
            .padding(
                start = padding.calculateStartPadding(layoutDirection)
                    .coerceAtLeast(AppTheme.spacing.padding.medium),
                end = padding.calculateEndPadding(layoutDirection)
                    .coerceAtLeast(AppTheme.spacing.padding.medium),
            )
            .padding(vertical = AppTheme.spacing.padding.medium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.medium),
        horizontalAlignment = Alignment.Start,
    ) {
        // Sections appear in the map's iteration order, and each one gets the same loading flag.
        categories.forEach { (category, services) ->
            CategorySection(
                category = category,
                services = services,
                loading = isLoading,
                onClick = onServiceClick,
            )
        }
    }
}

/** Maps an error type to the message shown in the snackbar. */
fun errorMessageRes(errorType: Resource.ErrorType): Int = when (errorType) {
    // Only SERVER_ERROR has its own message; every other error type falls back to the network
    // error text.
    Resource.ErrorType.SERVER_ERROR -> R.string.error_server_error
    else -> R.string.error_network_error
}
