/*
 * Hosts the three-page message composer. The public MessageFormScreen collects state from
 * BaseMessageListFragment and TargetingViewModel, runs side effects, and hands plain values and
 * callbacks to a private stateless overload that lays out the Scaffold and PagedForm. Page changes
 * are driven by the view model's navigateToNextPage flag, which triggers an animated scroll and
 * sets up targeting. Send results come back through sendResult: success hands the message to
 * MessageWriteViewModel and navigates back, while errors and uiState.errorMessage appear as
 * snackbars. Every exit path in this file resets targetingViewModel before calling onNavigateBack.
 */
package com.ixretec.ixretec.ui.message_write.compose

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldDefaults
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.IssueType
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.message_write.MessageWriteViewModel
import com.ixretec.ixretec.ui.targeting.TargetingViewModel
import com.ixretec.ixretec.util.MsgTypeUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.maps.model.LatLng
import formbutton.FormButton
import kotlinx.coroutines.launch
import messagedetails.IssueDetails
import pagedform.PagedForm
import java.util.Locale

/**
 * The three view models are read or called only here and in the callbacks built below; the private
 * overload receives plain values, so it can be rendered without them.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalPermissionsApi::class)
@Composable
fun MessageFormScreen(
    viewModel: BaseMessageListFragment,
    targetingViewModel: TargetingViewModel,
    resultViewModel: MessageWriteViewModel,
    onClickEntityInfo: (Company) -> Unit,
    onClickSummaryLine: () -> Unit,
    onClickWriteTarget: (FormChannel) -> Unit,
    onRequestLocationEnabled: () -> Unit,
    onNavigateBack: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    val company by viewModel.company.collectAsState()
    val account by viewModel.account.collectAsState(initial = null)
    val navigateToNextPage by viewModel.navigateToNextPage.collectAsState()
    val selectedChannel by viewModel.selectedChannel.collectAsState()
    val communityEntity by viewModel.communityEntity.collectAsState(initial = null)
    val issueTypes by viewModel.issueTypes.collectAsState()
    val sendResult by viewModel.sendResult.collectAsState()
    val locationState by viewModel.locationState.collectAsState()

    // Targeting flows start from empty text, a null quick list and an empty target list until the
    // targeting view model emits.
    val summaryTitle by targetingViewModel.summaryTitle.collectAsState(initial = "")
    val summaryText by targetingViewModel.summaryText.collectAsState(initial = "")
    val quickList by targetingViewModel.quickList.collectAsState(initial = null)
    val targets by targetingViewModel.targets.collectAsState(initial = emptyList())

    // The snackbar host, coroutine scope, pager state and scroll state are remembered here and
    // passed to the overload, so the effects in this function and the page validators drive the
    // same snackbar and pager.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // ConstantThree supplies a page count of 3, so valid page indices are 0 (channel), 1 (message
    // type) and 2 (form), as MessageTypeContent lays them out.
    val pagerState = rememberPagerState(pageCount = ConstantThree)
    val scrollState = rememberScrollState()

    // The scroll is launched in the screen's remembered scope rather than in this effect's own
    // coroutine, so it is not cancelled if navigateToNextPage changes and this effect restarts
    // while the animation is running.
    LaunchedEffect(navigateToNextPage) {
        if (navigateToNextPage) {
            coroutineScope.launch { ScrollEffectCoroutine(pagerState, viewModel).run() }
            // selectedChannel is copied to a local so the null check holds for the initialize
            // call; with no channel, targeting is not initialized, though the pager still
            // advances.
            val channel = selectedChannel
            if (channel != null) {
                targetingViewModel.initialize(channel.type, channel.id, channel.targets)
            }
        }
    }

    // Reruns whenever the quick list, the target list or uiState changes, so the quick list is
    // reapplied to the form after each of those updates; a null quick list is skipped.
    LaunchedEffect(quickList, targets, uiState) {
        val list = quickList
        if (list != null) {
            viewModel.applyQuickList(list)
        }
    }

    // True only when a message type is selected and its details are IssueDetails; every other
    // uiState counts as false.
    val isIssueForm = if (uiState is MessageFormUiState.HasSelectedMsgType) {
        (uiState as MessageFormUiState.HasSelectedMsgType).form.details is IssueDetails
    } else {
        false
    }

    // Keyed on isIssueForm, so issue types load on first composition and again on each switch
    // between issue and non-issue forms, in either direction. communityEntity is read as it is
    // when the effect starts; if it arrives later without isIssueForm changing, the effect does
    // not rerun.
    LaunchedEffect(isIssueForm) {
        if (communityEntity != null) {
            viewModel.loadIssueTypes(communityEntity!!.id)
        }
    }

    // Runs on each new sendResult. LOADING and null fall to the empty branch. SUCCESS passes any
    // returned data to resultViewModel, resets targeting and leaves the screen. ERROR maps the
    // error type to a string resource and shows it; resource.error is asserted non-null there, so
    // an ERROR result without an error throws.
    LaunchedEffect(sendResult) {
        when (sendResult?.status) {
            Resource.Status.SUCCESS -> {
                sendResult?.data?.let { resultViewModel.setMessage(it) }
                targetingViewModel.reset()
                onNavigateBack()
            }
            Resource.Status.ERROR -> {
                val resource = sendResult
                if (resource != null) {
                    val message = context.getString(viewModel.errorMessageRes(resource.error!!.errorType))
                    snackbarHostState.showSnackbar(message)
                }
            }
            else -> {}
        }
    }

    // showSnackbar suspends until the snackbar is dismissed, so clearErrorMessage runs only
    // afterwards; if errorMessage changes first, this effect is cancelled and restarts with the
    // new message before the old one is cleared.
    LaunchedEffect(uiState.errorMessage) {
        val message = uiState.errorMessage
        if (message != null) {
            snackbarHostState.showSnackbar(message)
            viewModel.clearErrorMessage()
        }
    }

    // Coarse and fine location are requested together, and allPermissionsGranted needs both.
    val locationPermissionsState = rememberMultiplePermissionsState(
        listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    )

    // On the last page of an issue form, ask for location access or for enabling location
    LaunchedEffect(locationPermissionsState.revokedPermissions, pagerState.currentPage) {
        // Keyed on revokedPermissions as well as the page, so a grant reruns it. Example: the user
        // reaches page 2 of an issue form with nothing granted, so the request is launched; once
        // both are granted the revoked list changes, the effect reruns and calls
        // onRequestLocationEnabled.
        if (pagerState.currentPage == 2 && uiState is MessageFormUiState.HasSelectedMsgType) {
            if ((uiState as MessageFormUiState.HasSelectedMsgType).form.details is IssueDetails) {
                if (locationPermissionsState.allPermissionsGranted) {
                    onRequestLocationEnabled()
                } else {
                    locationPermissionsState.launchMultiplePermissionRequest()
                }
            }
        }
    }

    // System back does the same as the toolbar arrow: it resets targeting, then navigates back.
    BackHandler {
        targetingViewModel.reset()
        onNavigateBack()
    }

    // isSending counts SUCCESS as well as LOADING, so it stays true from the send until the
    // success effect navigates away.
    MessageFormScreen(
        uiState = uiState,
        company = company,
        communityEntity = communityEntity,
        account = account,
        issueTypes = issueTypes.data ?: emptyList(),
        summaryTitle = summaryTitle,
        summaryText = summaryText,
        isSending = sendResult?.status == Resource.Status.LOADING || sendResult?.status == Resource.Status.SUCCESS,
        locationState = locationState,
        onValidatePage = { page ->
            when (page) {
                // Validators return their Boolean at once; the snackbar, whose showSnackbar
                // suspends, is launched in the screen scope so the lambda does not wait for it to
                // be dismissed.
                0 -> if (!viewModel.validateChannel()) {
                    coroutineScope.launch { ShowSnackbarMessage(snackbarHostState, context).run() }
                    false
                } else {
                    true
                }
                // When validateMsgType fails on page 1, ShowSnackbarMessageAlt's text is shown and
                // the page is blocked.
                1 -> if (!viewModel.validateMsgType()) {
                    coroutineScope.launch { ShowSnackbarMessageAlt(snackbarHostState, context).run() }
                    false
                } else {
                    true
                }
                // Page 2 relies entirely on validateForm and shows no snackbar here; indices
                // outside 0 to 2 never validate.
                2 -> viewModel.validateForm()
                else -> false
            }
        },
        pagerState = pagerState,
        scrollState = scrollState,
        snackbarHostState = snackbarHostState,
        onSelectChannel = { channel -> viewModel.selectChannel(channel) },
        onClickEntityInfo = onClickEntityInfo,
        onClickSummaryLine = onClickSummaryLine,
        onClickWriteTarget = onClickWriteTarget,
        onSend = { viewModel.sendMessage() },
        onValidationCheck = { validationCheck -> viewModel.setValidationCheck(validationCheck) },
        onMsgType = { msgType -> viewModel.selectMsgType(msgType) },
        onRequestLocationEnabled = onRequestLocationEnabled,
        onLocationStateChange = { state -> viewModel.updateLocationState(state) },
        onLocation = { location -> viewModel.setLocation(location) },
        onLocationStringChange = { locationString -> viewModel.setLocationString(locationString) },
        onNavigateBackClick = {
            targetingViewModel.reset()
            onNavigateBack()
        },
        onDetailsChange = { viewModel.updateDetails(it) }
    )
}

/**
 * Stateless layout: it holds only focus, context, nested-scroll interop and the showError flag,
 * and reports every user action through the callbacks it receives.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MessageFormScreen(
    uiState: MessageFormUiState,
    company: Company?,
    account: Account?,
    communityEntity: CommunityEntity?,
    issueTypes: List<IssueType>,
    summaryTitle: CharSequence,
    summaryText: CharSequence,
    onValidatePage: (Int) -> Boolean,
    pagerState: PagerState,
    scrollState: ScrollState,
    snackbarHostState: SnackbarHostState,
    isSending: Boolean,
    onSelectChannel: (FormChannel) -> Unit,
    onClickEntityInfo: (Company) -> Unit,
    onClickSummaryLine: () -> Unit,
    onClickWriteTarget: (FormChannel) -> Unit,
    onSend: () -> Unit,
    onValidationCheck: (() -> Boolean) -> Unit,
    onMsgType: (MsgTypeEnum) -> Unit,
    locationState: LocationState,
    onRequestLocationEnabled: () -> Unit,
    onLocationStateChange: (LocationState) -> Unit,
    onLocation: (LatLng) -> Unit,
    onLocationStringChange: (String) -> Unit,
    onNavigateBackClick: () -> Unit,
    onDetailsChange: (MessageDetails) -> Unit
) {
    // Connects Compose nested scrolling to an enclosing View-based scrolling parent.
    val nestedScrollInterop = rememberNestedScrollInteropConnection()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Shared by the send button and the page-2 forms: ClearFocusAndValidate writes it, and
    // MessageTypeContent passes it to each form.
    val showError = remember { mutableStateOf(false) }
    // Until a message type is chosen, the title is built from MsgTypeEnum.MESSAGE.
    val msgType = (uiState as? MessageFormUiState.HasSelectedMsgType)?.form?.messageType?.type ?: MsgTypeEnum.MESSAGE
    // Message type name inserted in lower case, first letter of the result upper case
    val title = context.getString(2132018224, MsgTypeUtils.getLabel(context, msgType).lowercase(Locale.ROOT))
        .replaceFirstChar { it.uppercase(Locale.ROOT) }

    // Passed to PagedForm, which places it through the given modifier; each click builds a new
    // ClearFocusAndValidate that checks the pager's page at that moment.
    val sendButton: @Composable (Modifier) -> Unit = { msgBtnModifier ->
        FormButton(
            onClick = { ClearFocusAndValidate(focusManager, onValidatePage, pagerState, showError).run() },
            modifier = msgBtnModifier
        ) {
            Icon(Icons.Filled.ArrowForward, contentDescription = null)
        }
    }

    // The top bar has no title, since the title text goes to PagedForm. Its elevation is 4dp
    // whenever scrollState.value is above 0 (for example after scrolling 1px) and 0dp at the top.
    Scaffold(
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
        topBar = {
            TopAppBar(
                title = {},
                windowInsets = AppBarDefaults.topAppBarWindowInsets,
                navigationIcon = { ActionIconContent(onNavigateBackClick) },
                backgroundColor = MaterialTheme.colors.surface,
                elevation = (if (scrollState.value > 0) 4 else 0).dp
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        PagedForm(
            modifier = Modifier.padding(paddingValues).nestedScroll(nestedScrollInterop),
            onValidatePage = onValidatePage,
            onSend = onSend,
            title = title,
            pagerState = pagerState,
            scrollState = scrollState,
            pageContent = { page ->
                MessageTypeContent(
                    index = page,
                    uiState = uiState,
                    onSelectChannel = onSelectChannel,
                    company = company,
                    summaryTitle = summaryTitle,
                    summaryText = summaryText,
                    onClickEntityInfo = onClickEntityInfo,
                    onClickSummaryLine = onClickSummaryLine,
                    onClickWriteTarget = onClickWriteTarget,
                    onMsgType = onMsgType,
                    account = account,
                    onValidationCheck = onValidationCheck,
                    showError = showError,
                    onSend = onSend,
                    onDetailsChange = onDetailsChange,
                    entity = communityEntity,
                    issueTypes = issueTypes,
                    locationState = locationState,
                    onRequestLocationEnabled = onRequestLocationEnabled,
                    onLocationStateChange = onLocationStateChange,
                    onLocation = onLocation,
                    onLocationStringChange = onLocationStringChange
                )
            },
            isSending = isSending,
            sendButton = sendButton
        )
    }
}
