package auth

import com.ixretec.ixretec.auth.MfaVerifyReason

/**
 * Where the signed-in account stands with two-factor verification: verified recently (Fresh), not
 * recently but not asked for (NotFresh), or a code is required now, for the reason given.
 */
sealed class MfaState {
    object Fresh : MfaState()
    object NotFresh : MfaState()
    data class Required(val challenge: MfaVerifyReason) : MfaState()
}
