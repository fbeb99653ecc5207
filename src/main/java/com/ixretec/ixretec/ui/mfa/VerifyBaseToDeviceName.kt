package com.ixretec.ixretec.ui.mfa

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R

/** The actions from verification to setting up a new authenticator (enrolment). */
object VerifyBaseToDeviceName {
    fun actionEnroll(): NavDirections = ActionOnlyNavDirections(R.id.action_enroll)

    fun actionCancel(): NavDirections = ActionOnlyNavDirections(R.id.action_cancel)
}
