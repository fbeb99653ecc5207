/*
 * Builds the graph's global navigation actions. The one action leads to verification and carries
 * the verify reason as a serializable argument.
 */
package nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R
import com.ixretec.ixretec.auth.MfaVerifyReason

/** The global actions of nav_home_graph. */
class MainNavDirections private constructor() {

    private data class ToVerification(val reason: MfaVerifyReason) : NavDirections {
        override val actionId: Int = R.id.to_verification

        /**
         * Each read builds a new Bundle with the reason under "reason".
         */
        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("reason", reason) }
    }

    companion object {
        /** Two-factor verification, for the reason given. */
        fun toVerification(reason: MfaVerifyReason): NavDirections = ToVerification(reason)
    }
}
