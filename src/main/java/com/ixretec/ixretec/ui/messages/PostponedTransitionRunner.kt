/*
 * A Runnable that starts the fragment's postponed enter transition when run.
 */
package com.ixretec.ixretec.ui.messages

import android.view.View

class PostponedTransitionRunner(private val view: View, private val fragment: MessageFragment) : Runnable {
    override fun run() { fragment.startPostponedEnterTransition() }
}
