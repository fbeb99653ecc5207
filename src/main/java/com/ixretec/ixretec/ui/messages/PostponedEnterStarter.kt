/*
 * Runnable that starts the given JournalFragment's postponed enter transition when run.
 */
package com.ixretec.ixretec.ui.messages

import android.view.View

class PostponedEnterStarter(private val v: View, private val fragment: JournalFragment) : Runnable {
    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}
