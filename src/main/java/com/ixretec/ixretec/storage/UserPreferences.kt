package com.ixretec.ixretec.storage

import com.ixretec.ixretec.saltoks.api.DeviceWithMobileKey
import com.ixretec.ixretec.api.model.IssueFilters
import net.openid.appauth.AuthState

/**
 * What the app keeps in its DataStore (file "dataStore", written as JSON by UserPreferencesSerializer):
 * the AppAuth state of the signed-in user, the Salto sign-in state and digital key, and the times of the
 * last MFA verification and of the last wrong-brand notice (milliseconds since the epoch, 0 for never),
 * the alarm chat open on screen, if any, and the filters of the issue list.
 */
data class UserPreferences(
    val authState: AuthState? = null,
    val saltoKSAuthState: AuthState? = null,
    val saltoKSDigitalKey: DeviceWithMobileKey? = null,
    val mfaLastVerificationTime: Long = 0L,
    val wrongBrandNoticeTime: Long = 0L,
    val openedAlarmChannelId: String? = null,
    val issueFilters: IssueFilters = IssueFilters(),
)
