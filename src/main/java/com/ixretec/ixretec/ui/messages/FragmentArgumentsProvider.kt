/*
 * Returns the fragment's arguments Bundle at call time. If none were set, it throws
 * IllegalStateException naming the fragment.
 */
package com.ixretec.ixretec.ui.messages

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
