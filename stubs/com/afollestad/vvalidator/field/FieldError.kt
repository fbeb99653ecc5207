// Stand-in for vvalidator's FieldError (com.afollestad:vvalidator, not served here): the view of a field that
// failed and the description of the first assertion it failed.
package com.afollestad.vvalidator.field

import android.view.View

data class FieldError(val view: View, val description: String)
