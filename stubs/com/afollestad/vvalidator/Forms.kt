// Stand-in for vvalidator's form entry point (com.afollestad:vvalidator, not served here): builds a Form for the
// fields of a Fragment.
package com.afollestad.vvalidator

import androidx.fragment.app.Fragment
import com.afollestad.vvalidator.form.Form

fun Fragment.form(builder: Form.() -> Unit): Form = Form(requireContext()).apply(builder)
