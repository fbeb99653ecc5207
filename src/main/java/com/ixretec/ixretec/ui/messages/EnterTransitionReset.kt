/*
 * When a transition ends, clears the journal fragment's exit and reenter transitions, so later
 * navigation away from it or back to it runs without them.
 */
package com.ixretec.ixretec.ui.messages

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

class EnterTransitionReset(private val fragment: JournalFragment) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        super.onTransitionEnd(transition)
        fragment.exitTransition = null
        fragment.reenterTransition = null
    }
}
