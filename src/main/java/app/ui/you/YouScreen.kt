/*
 * Renders the "You" screen as four stacked sections: an environment card, an account header, an
 * entity card and an account-utilities card. All four are driven by one YouUiState collected from
 * YouViewModel. YouScreen owns the Scaffold, the snackbar host and all navigation, and passes
 * YouScreenBody plain callbacks, so the inner composables only read state and invoke lambdas. Each
 * section casts the state to YouUiState.Initialized itself and falls back to null fields
 * otherwise; those nulls become shimmer placeholders, hidden badges or inert clicks. Errors
 * surface here only as a snackbar, while the sections keep showing their non-Initialized fallbacks
 * underneath.
 */
package app.ui.you

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Badge
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldDefaults
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.ui.you.YouUiState
import com.ixretec.ixretec.ui.you.YouViewModel
import com.ixretec.ixretec.util.HtmlTextUtil
import com.ixretec.ixretec.util.Profile
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import app.compose.accountThumbnail as AccountThumbnail
import design.AppButtonDefaults
import androidx.compose.material.OutlinedButton as AppOutlinedButton
import app.compose.AppTheme
import design.companyThumbnail
import kotlinx.coroutines.launch
import navigation.YouFragmentDirections

/**
 * A Composable function that displays the UI for the "You" section of the app.
 * This screen contains sections for the user's account, their entity (company/community),
 * and other utilities like settings and logout.
 *
 * @param viewModel The [YouViewModel] which provides the state.
 * @param navController The [NavController] for handling navigation between screens.
 * @param onClickLogout A callback to be invoked when the user selects the logout utility.
 */
@Composable
fun YouScreen(
    viewModel: YouViewModel,
    navController: NavController,
    onClickLogout: () -> Unit
) {
    // collectAsState without an initial value reads the StateFlow's current value. Every new
    // emission recomposes the screen and restarts the effect keyed on it below.
    val uiState by viewModel.uiState.collectAsState()
    // remember keeps one SnackbarHostState across recompositions. The same instance must reach
    // both the LaunchedEffect and the SnackbarHost for a message to appear.
    val snackbarHostState = remember { SnackbarHostState() }

    // Snackbars are launched in this composition-bound scope rather than the effect's own scope. A
    // new uiState that restarts the LaunchedEffect therefore does not cancel a snackbar already on
    // screen; the scope is cancelled only when YouScreen leaves composition.
    val scope = rememberCoroutineScope()
    // The context is captured during composition because the effect resolves the error's string
    // resource outside a composable, where stringResource cannot be called.
    val context = LocalContext.current

    // Handle error state by showing a snackbar.
    LaunchedEffect(uiState) {
        // The effect is keyed on the state value, so it runs once per distinct state. A StateFlow
        // does not re-emit an equal value, so two identical Error states in a row show one
        // snackbar; Error, then Loading, then Error shows two.
        if (uiState is YouUiState.Error) {
            // Kotlin does not smart-cast a delegated local like uiState, hence the explicit cast.
            // The check on the line above guarantees the cast succeeds.
            val errorMessage = context.getString((uiState as YouUiState.Error).errorMessageRes)
            scope.launch {
                // showSnackbar suspends until the snackbar is dismissed or times out, and a second
                // call waits behind the first.
                snackbarHostState.showSnackbar(errorMessage)
            }
        }
    }

    // Only the horizontal content insets reach innerPadding, so the body's padding includes the
    // top bar's height but no vertical system-bar insets.
    Scaffold(
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.only(WindowInsetsSides.Horizontal),
        topBar = {
            TopAppBar(title = { Text(text = stringResource(R.string.you_title)) })
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        backgroundColor = AppTheme.colors.background
    ) { innerPadding ->
        YouScreenBody(
            state = uiState,
            paddingValues = innerPadding,
            onSelectAccount = { accountId ->
                navController.navigate(YouFragmentDirections.toAccount(accountId))
            },
            onSettings = {
                navController.navigate(YouFragmentDirections.toSettings())
            },
            onManage = {
                navController.navigate(YouFragmentDirections.toManage())
            },
            onSelectCompany = { id ->
                navController.navigate(YouFragmentDirections.toCompany(id))
            },
            onSelectCommunity = { id ->
                navController.navigate(YouFragmentDirections.toCompany(id))
            },
            onClickLogout = onClickLogout,
            onSwitchEnvironment = {
                navController.navigate(YouFragmentDirections.toSwitchEnvironment())
            }

        )
    }
}

/**
 * The main body of the "You" screen.
 * It displays a scrollable column containing the different sections of the screen.
 */
@Composable
internal fun YouScreenBody(
    state: YouUiState,
    paddingValues: PaddingValues,
    onSelectAccount: (String) -> Unit,
    onSettings: () -> Unit,
    onManage: () -> Unit,
    onSelectCompany: (String) -> Unit,
    onSelectCommunity: (String) -> Unit,
    onClickLogout: () -> Unit,
    onSwitchEnvironment: () -> Unit
) {
    // verticalScroll comes before both padding calls, so the Scaffold padding and the screen
    // spacing belong to the scrolled content. They scroll away with it instead of forming a fixed
    // frame.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
            .padding(
                horizontal = AppTheme.spacing.padding.small,
                vertical = AppTheme.spacing.padding.medium
            ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.vertical.medium)
    ) {
        // --- Environment Section ---
        EnvironmentCard(
            state = state,
            onCommunityClick = onSelectCommunity,
            onSwitchEnvironment = onSwitchEnvironment
        )
        // --- Account Section ---
        AccountHeader(state = state, onAccountSelect = onSelectAccount)
        // --- Entity Section ---
        EntityUtilsCard(
            state = state,
            onManage = onManage,
            onSelectCompany = onSelectCompany
        )
        // --- Account Utilities Section ---
        AccountUtilsCard(
            onSettings = onSettings,
            onClickLogout = onClickLogout
        )
    }
}

/**
 * Displays the user's account information, including their name.
 * Tapping this header passes the account id to [onAccountSelect].
 *
 * @param state The current UI state.
 * @param onAccountSelect A callback that triggers navigation to the account screen.
 */
@Composable
private fun AccountHeader(state: YouUiState, onAccountSelect: (String) -> Unit) {
    // Any state other than Initialized, including Loading and Error, yields a null account here.
    val account = (state as? YouUiState.Initialized)?.account

    // clip precedes clickable, so the ripple is bounded by the card shape. padding follows
    // clickable, so the whole padded area is the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.card)
            .clickable(enabled = account != null) {
                // clickable is disabled while account is null, so this lambda only runs once an
                // account is present, and it passes that account's id.
                onAccountSelect(account?.id ?: "")
            }
            .padding(AppTheme.spacing.padding.large),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isEmpty is true only in Loading. In Error the null account alone still drives the
        // placeholders in the content.
        AccountHeaderContent(
            account = account,
            isEmpty = state is YouUiState.Loading
        )
    }
}

/**
 * The content of the [AccountHeader]. Shows a thumbnail, the account name, and a caption below it.
 */
@Composable
private fun AccountHeaderContent(
    account: Account?,
    isEmpty: Boolean
) {
    // Worked cases: Loading gives true; Error gives true through the null account; Initialized
    // with a non-null account gives false.
    val isShimmer = isEmpty || account == null
    // The display name is computed once and shared by the Text below. A null account and a null
    // name go through the same fallback.
    val plainName = HtmlTextUtil.fromHtml(account?.name ?: "").toString()

    // The circular clip shapes both the thumbnail and its shimmer, so the placeholder has the
    // outline of the avatar it replaces.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .placeholder(visible = isShimmer, highlight = PlaceholderHighlight.shimmer())
    ) {
        // Show a thumbnail if the data is loaded.
        if (!isEmpty && account != null) {
            // This condition is the negation of isShimmer, so the thumbnail and the shimmer never
            // show together.
            AccountThumbnail(account = account, size = Profile.Size.MEDIUM)
        }
    }

    // The name's placeholder also shows when a loaded account has an empty name. In that case the
    // avatar and the caption render normally while only the name shimmers.
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .padding(start = AppTheme.spacing.padding.large),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.vertical.small)
    ) {
        // Display the account holder's name, or a shimmer effect if loading.
        Text(
            text = plainName,
            modifier = Modifier.placeholder(
                visible = isShimmer || account?.name?.isEmpty() == true,
                highlight = PlaceholderHighlight.shimmer()
            ),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitle1
        )
        // Caption below the name.
        Text(
            text = stringResource(R.string.accounts_all_off),
            modifier = Modifier.placeholder(visible = isShimmer, highlight = PlaceholderHighlight.shimmer()),
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.caption
        )
    }
}

/**
 * A card containing account-related utilities like Settings and Logout.
 */
@Composable
private fun AccountUtilsCard(
    onSettings: () -> Unit,
    onClickLogout: () -> Unit
) {
    // Neither row passes isLoading, so CardListItem's default of false keeps both readable while
    // the rest of the screen shimmers.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = AppTheme.shapes.card
    ) {
        // Each CardListItem fills the card's width, so each stacked row is clickable edge to edge.
        Column {
            CardListItem(
                icon = painterResource(id = R.drawable.ic_mipmap_settings),
                text = stringResource(id = R.string.you_menu_user_settings),
                onClick = onSettings
            )
            // Logout is forwarded straight to YouScreen's callback. It is the only action on this
            // screen that does not go through navController.
            CardListItem(
                icon = painterResource(id = R.drawable.ic_dejar),
                text = stringResource(id = R.string.logout),
                onClick = onClickLogout
            )
        }
    }
}

/**
 * A reusable composable for displaying a list item within a card.
 * It includes an icon, text, and an optional action slot (content).
 * While [isLoading] is true, the icon and text show a shimmer placeholder.
 */
@Composable
private fun CardListItem(
    icon: Painter,
    text: String,
    isLoading: Boolean = false,
    onClick: () -> Unit,
    content: (@Composable (() -> Unit))? = null
) {
    // clickable sits before padding, so a tap anywhere in the padded row fires onClick. The row
    // has no enabled flag, so it stays clickable even while isLoading shimmers it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(AppTheme.spacing.padding.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the icon and text all the width left after the trailing content, which
        // pins that optional content to the row's end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.horizontal.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and the text share the same placeholder flag, so they shimmer or show
            // together.
            Icon(
                painter = icon,
                contentDescription = "card list item icon",
                modifier = Modifier.placeholder(visible = isLoading, highlight = PlaceholderHighlight.shimmer()),
                tint = MaterialTheme.colors.onSurface
            )
            Text(
                text = text,
                modifier = Modifier.placeholder(visible = isLoading, highlight = PlaceholderHighlight.shimmer()),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body2
            )
        }
        // Renders the optional content, e.g., a badge.
        content?.invoke()
    }
}

/**
 * A card containing utilities related to the user's current entity (company or community).
 */
@Composable
private fun EntityUtilsCard(
    state: YouUiState,
    onManage: () -> Unit,
    onSelectCompany: (String) -> Unit
) {
    // Both values stay null outside Initialized. That gives the second row its loading look and
    // keeps the badge hidden.
    val currentCompany = (state as? YouUiState.Initialized)?.company
    val unreadNotificationsCount =
        (state as? YouUiState.Initialized)?.unreadNotificationsCount

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = AppTheme.shapes.card
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Manage company section
            CardListItem(
                icon = painterResource(id = R.drawable.ic_settings),
                text = stringResource(id = R.string.manage_administration),
                onClick = onManage,
                content = {
                    EntityBadgeSlot(
                        unreadNotificationsCount = unreadNotificationsCount,
                        state = state,
                    )
                },
            )

            // Look at company section
            val (labelRes, iconRes) = when (currentCompany?.entityType) {
                // The destructured pair picks the label and icon together from the entity type. A
                // null company (as in Loading or Error) or any other type falls to the generic
                // company pair.
                EntityType.COMMUNITY -> R.string.company_menu_community to R.drawable.ic_group_500px
                EntityType.HOUSEHOLD -> R.string.company_menu_household to R.drawable.ic_home_500px
                else -> R.string.company_menu to R.drawable.ic_shopping_bag
            }

            // This row shimmers while currentCompany is null. Its click does nothing until a
            // company with a non-null id exists, and then that id goes to onSelectCompany.
            CardListItem(
                icon = painterResource(id = iconRes),
                text = stringResource(id = labelRes),
                onClick = { currentCompany?.id?.let(onSelectCompany) },
                isLoading = currentCompany == null,
            )
        }
    }
}

/**
 * Badge with the unread notifications count; hidden while loading or when the count is zero.
 */
@Composable
private fun EntityBadgeSlot(
    unreadNotificationsCount: Int?,
    state: YouUiState,
) {
    // The badge is hidden when the count is missing or exactly 0, or the state is Loading; in every
    // other case the count is rendered as text.
    val shouldShowBadge = !(unreadNotificationsCount == null || unreadNotificationsCount == 0 || state is YouUiState.Loading)
    // Example: Initialized with 3 unread shows a badge reading 3. A count of 0 or null shows
    // nothing, leaving the row's trailing slot empty.
    if (shouldShowBadge) {
        // The badge takes the theme's primary color instead of Badge's own default background.
        Badge(backgroundColor = MaterialTheme.colors.primary) {
            Text(text = unreadNotificationsCount.toString(), fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * A card that shows information about the user's current environment (community).
 */
@Composable
private fun EnvironmentCard(
    state: YouUiState,
    onCommunityClick: (String) -> Unit,
    onSwitchEnvironment: () -> Unit
) {
    // The card has no click handler of its own. Clicks come only from the community thumbnail and
    // the switch button inside it.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = AppTheme.shapes.card
    ) {
        val isLoading = state is YouUiState.Loading
        val environment = (state as? YouUiState.Initialized)?.environment
        // canSwitchEnvironment stays null outside Initialized, and only an explicit true later
        // shows the switch button.
        val canSwitchEnvironment = (state as? YouUiState.Initialized)?.canSwitchEnvironment
        EnvironmentInfoContent(
            isLoading = isLoading,
            environment = environment,
            canSwitch = canSwitchEnvironment,
            onCommunityClick = onCommunityClick,
            onSwitchEnvironment = onSwitchEnvironment
        )

    }
}

/**
 * The content of the [EnvironmentCard].
 * It displays the name of the current community and the type of entity.
 */
@Composable
private fun EnvironmentInfoContent(
    isLoading: Boolean,
    environment: Environment?,
    canSwitch: Boolean?,
    onCommunityClick: (String) -> Unit,
    onSwitchEnvironment: () -> Unit
) {
    // isShimmer is true for Loading and for any state whose environment is null, which covers
    // Error.
    val isShimmer = (isLoading || environment == null)
    // A COMMUNITY company yields the fixed community label. Any other or null entity type,
    // including a missing company, yields the company-name text, whose emptiness is checked by the
    // placeholder below.
    val subtitle = when (environment?.company?.entityType) {
        EntityType.COMMUNITY -> stringResource(R.string.community_general)
        else -> HtmlTextUtil.fromHtml(environment?.company?.name ?: "").toString()
    }

    // The outer row neither fills nor weights. The weighted inner row takes whatever space the
    // optional switch button leaves.
    Row(
        modifier = Modifier.padding(AppTheme.spacing.padding.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) keeps the switch button at the row's end and makes long names ellipsize
        // instead of pushing the button out.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The thumbnail slot shimmers while loading and also when a loaded environment has no
            // community. In that second case the box stays empty.
            Box(
                modifier = Modifier
                    .clip(AppTheme.shapes.thumbnail)
                    .placeholder(
                        visible = isShimmer || environment?.community == null,
                        highlight = PlaceholderHighlight.shimmer()
                    )
            ) {
                // The thumbnail handles its own clicks and forwards the community's id only when
                // that id is non-null.
                environment?.community?.let { company ->
                    companyThumbnail(
                        company = company,
                        size = Profile.Size.MEDIUM,
                        onClick = { company.id?.let(onCommunityClick) }
                    )
                }
            }
            // Each of the two texts also shimmers when its own text is empty. For example, a
            // loaded community with an empty name shimmers the title while the subtitle renders.
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = AppTheme.spacing.padding.small),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.vertical.small)
            ) {
                // Nombre de la comunidad
                Text(
                    text = HtmlTextUtil.fromHtml(environment?.community?.name ?: "").toString(),
                    modifier = Modifier.placeholder(
                        visible = isShimmer || environment?.community?.name?.isEmpty() == true,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.h6
                )
                // Tipo de company
                Text(
                    text = subtitle,
                    modifier = Modifier.placeholder(
                        visible = isShimmer || subtitle.isEmpty(),
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                    color = AppTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle2
                )
            }
        }
        // Boton para cambiar el environment
        if (!isLoading && canSwitch == true) {
            // The button needs both a non-Loading state and canSwitch exactly true; a null
            // canSwitch counts as false.
            SwitchEnvironmentIcon(onSwitchEnvironment)
        }
    }
}

/**
 * A button that lets the user switch environments.
 */
@Composable
private fun SwitchEnvironmentIcon(onSwitch: () -> Unit) {
    // A non-zero minimum width from the caller stops the button's default minimum width from
    // applying. With the small padding, the button then sizes to its icon.
    AppOutlinedButton(
        onClick = onSwitch,
        modifier = Modifier.widthIn(min = 1.dp),
        contentPadding = AppButtonDefaults.smallPadding
    ) {
        // The icon is the button's only content, so its contentDescription serves as the button's
        // accessible label.
        Icon(
            painter = painterResource(id = R.drawable.ic_switch_environment),
            contentDescription = stringResource(R.string.switchEnvironment)
        )
    }
}
