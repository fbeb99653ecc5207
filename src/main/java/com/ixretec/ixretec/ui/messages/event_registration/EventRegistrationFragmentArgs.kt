package com.ixretec.ixretec.ui.messages.event_registration

import android.os.Bundle
import androidx.navigation.NavArgs

/** The event registration's arguments: the event's (message's) id. */
data class EventRegistrationFragmentArgs(val id: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EventRegistrationFragmentArgs(requireNotNull(bundle.getString("id")))
    }
}
