package com.ixretec.ixretec.util

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar
import com.ixretec.ixretec.R
import com.ixretec.ixretec.mvp.Resource

/** Small helpers for texts on screen: a confirmation or an error in a snackbar, a text that reacts to a tap, the keyboard hidden. */
object ResourceUtils {
    fun showSnackbar(view: View, text: String) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
    }

    /** The resource's error in a snackbar over the activity's content. */
    fun showError(activity: Activity, resource: Resource<*>) {
        showSnackbar(activity.findViewById(android.R.id.content),
            resource.message ?: resource.error?.errorBody?.message ?: activity.getString(R.string.error_loading))
    }

    /** Hides the soft keyboard that the view's window shows. */
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The whole text as a link that runs onClick (the view needs LinkMovementMethod). */
    fun makeClickable(text: Spanned, onClick: () -> Unit): CharSequence =
        SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
