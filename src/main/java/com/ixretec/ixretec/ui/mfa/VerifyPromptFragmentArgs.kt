/*
 * Carries the verification reason as a Serializable under the key "reason", with toBundle and
 * fromBundle as inverse conversions.
 */
package com.ixretec.ixretec.ui.mfa

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixretec.ixretec.auth.MfaVerifyReason

/** The arguments of VerifyPromptFragment: why the code is asked for. */
data class VerifyPromptFragmentArgs(val reason: MfaVerifyReason) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("reason", reason) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyPromptFragmentArgs {
            // Lets deserialization find MfaVerifyReason's class.
            bundle.classLoader = VerifyPromptFragmentArgs::class.java.classLoader
            require(bundle.containsKey("reason")) { "Required argument \"reason\" is missing" }
            // getSerializable(String) is deprecated from API 33; a missing key and a null value
            // both throw IllegalArgumentException.
            @Suppress("DEPRECATION")
            val reason = bundle.getSerializable("reason") as MfaVerifyReason?
                ?: throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.")
            return VerifyPromptFragmentArgs(reason)
        }
    }
}
