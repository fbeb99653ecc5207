/*
 * Drives a progress bar and a dialog from a Resource. The bar is visible only while loading, and
 * success dismisses the dialog and asks the fragment to refresh.
 */
package com.ixretec.ixretec.ui.messages

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.ixretec.ixretec.mvp.Resource

class ProgressResultHandler(
    private val bar: ProgressBar,
    private val dialog: AlertDialog,
    private val fragment: MessageFragment
) : Function1<Resource<Unit>, Unit> {
    override fun invoke(resource: Resource<Unit>) {
        updateProgress(resource)
    }

    private fun updateProgress(resource: Resource<Unit>) {
        if (resource.status == Resource.Status.LOADING) {
            bar.setVisibility(View.VISIBLE)
        } else {
            // Every other status hides the bar, errors included.
            bar.setVisibility(View.GONE)
        }

        // An error leaves the dialog open, so the user stays in it after a failure.
        if (resource.status == Resource.Status.SUCCESS) {
            dialog.dismiss()
            fragment.refreshContent()
        }
    }
}
