/*
 * Producer that always returns the fragment it was built with.
 */
package com.ixretec.ixretec.ui.messages

import androidx.fragment.app.Fragment

class FragmentSelfProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
