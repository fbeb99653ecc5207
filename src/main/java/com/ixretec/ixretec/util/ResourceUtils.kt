package com.ixretec.ixretec.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Small helpers for texts on screen: a confirmation in a snackbar, a text that reacts to a tap. */
object ResourceUtils {
    fun showSnackbar(view: View, text: String) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
    }

    /** The whole text as a link that runs onClick (the view needs LinkMovementMethod). */
    fun makeClickable(text: Spanned, onClick: () -> Unit): CharSequence =
        SpannableString(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
