package com.ixretec.ixretec.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Focuses the field and opens the keyboard for it. */
fun showKeyboard(view: View, context: Context?) {
    view.requestFocus()
    context?.getSystemService(InputMethodManager::class.java)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
