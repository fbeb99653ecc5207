// Stand-in for vvalidator's form entry point (com.afollestad:vvalidator, not served here): builds a Form for the
// fields of a Fragment, through the app's buildForm (destroyed with the fragment).
package com.afollestad.vvalidator

import androidx.fragment.app.Fragment
import app.form.buildForm
import com.afollestad.vvalidator.form.Form

fun Fragment.form(builder: Form.() -> Unit): Form = buildForm(builder)
