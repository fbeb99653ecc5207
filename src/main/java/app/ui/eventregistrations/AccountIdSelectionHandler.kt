package app.ui.eventregistrations

import app.attrs.DiscountNavDirections
import androidx.navigation.NavController

/**
 * Handles account selection within the event registrations flow and navigates to the account's destination.
 */
class AccountIdSelectionHandler(
    private val navigator: NavController
) : (String) -> Unit {
    /**
     * Navigate to the destination for the selected account id.
     */
    override fun invoke(accountId: String) {
        // The account id is passed on unchanged to build the destination, with no check for a
        // blank value.
        navigator.navigate(DiscountNavDirections.toAccount(accountId))
    }
}
