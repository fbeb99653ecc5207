/*
 * Holds a composable lambda that draws the payment date selector's top bar title from a string
 * resource.
 */
package app.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

internal val `-topbar-TopAppBar-title-Text`: @Composable () -> Unit = {
    Text(stringResource(R.string.payment_date_selector))
}
