/*
 * Holds reusable Compose lambdas for the You screen: a title, a top app bar that reuses that
 * title, a switch-environment icon for row-based slots, and three previews of YouScreenBody. The
 * previews cover the initialized, loading and error states. Each preview passes empty
 * PaddingValues and seven no-op callbacks, so it renders only layout and cannot trigger any
 * action.
 */
package app.ui.you

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.ui.you.YouUiState

object YouScreenComposables {
    val titleComposable: @Composable() () -> Unit = { Text(text = stringResource(id = R.string.nav_title_you)) }
    /**
     * The bar takes its title from titleComposable and its colour from the theme's primary colour.
     * The default top app bar window insets keep it clear of the system bars.
     */
    val scaffoldComposable: @Composable() () -> Unit = {
        TopAppBar(
            title = titleComposable,
            windowInsets = AppBarDefaults.topAppBarWindowInsets,
            backgroundColor = MaterialTheme.colors.primary,
        )
    }
    /**
     * The RowScope receiver lets this icon be passed as the content of a row-based slot such as a
     * button's. The 16dp padding sits around the icon inside that slot.
     */
    val outlinedButtonComposable: @Composable() (RowScope.() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_switch_environment_24dp),
            contentDescription = "Switch environment",
            modifier = Modifier.padding(16.dp),
            tint = MaterialTheme.colors.onSurface
        )
    }

    /**
     * Builds an Initialized state from a mostly blank Environment and a placeholder Account. This
     * way the body can be previewed without network data.
     */
    val environmentPreviewComposable: @Composable() () -> Unit = {
        val mockEnvironment = Environment("","","",null, FullCompany(),true)

        val mockAccount = Account(
            "someAccountId",
            "John Doe",
            "John",
            "Doe",
            "john.doe@example.com",
            "en_US",
            Account.RightsEnum.USER,
            Account.Visibility.PUBLIC,
            "UTC",
            "someCompanyId",
            null,
            null
        )

        YouScreenBody(
            YouUiState.Initialized(mockEnvironment,mockAccount,true, 1),
            PaddingValues(),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
    /**
     * Shows the body in its loading state, which carries no account or environment.
     */
    val contentPreviewComposable: @Composable() () -> Unit = {
        YouScreenBody(
            YouUiState.Loading.LOADING,
            PaddingValues(),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
    /**
     * The error state carries a string resource id, here the network error message for the
     * account.
     */
    val errorPreviewComposable: @Composable() () -> Unit = {
        YouScreenBody(
            YouUiState.Error(R.string.network_error_account),
            PaddingValues(),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}
