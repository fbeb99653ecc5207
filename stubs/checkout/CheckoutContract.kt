package checkout

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Stand-in for the payment provider's checkout (the app's paid event registrations): it opens the
 * registration's checkout URL in the browser, and as no payment service confirms a payment here, its
 * result is always "not paid" (false), so the registration's payment status stays unpaid.
 */
class CheckoutContract : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String) = Intent(Intent.ACTION_VIEW, Uri.parse(input))

    override fun parseResult(resultCode: Int, intent: Intent?) = false
}
