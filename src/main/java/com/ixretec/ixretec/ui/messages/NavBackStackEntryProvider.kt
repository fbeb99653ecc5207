package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment
import d2.l_2

/**
 * Looks up the back-stack entry for the given id on every call, not once.
 */
class NavBackStackEntryProvider(
    private val fragment: Fragment,
    private val id: Int
) : Function0<l_2> {
    /**
     * The id is passed through unchanged. Wrap this in a lazy to reuse one result.
     */
    override fun invoke(): l_2 = androidx.navigation.fragment.a_2.a(fragment).B(id)
}
