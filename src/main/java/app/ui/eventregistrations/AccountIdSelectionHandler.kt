package app.ui.eventregistrations

import app.attrs.DiscountNavDirections
import d2.o_2

/**
 * Handles account selection within the event registrations flow and navigates to the account's destination.
 */
class AccountIdSelectionHandler(
    private val navigator: o_2
) : (String) -> Unit {
    /**
     * Navigate to the destination for the selected account id.
     */
    override fun invoke(accountId: String) {
        // The account id is passed on unchanged to build the destination, with no check for a
        // blank value.
        navigator.a0(DiscountNavDirections.forAccount(accountId))
    }
}
