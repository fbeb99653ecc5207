// Stand-in for vvalidator's spinner selection assertion (com.afollestad:vvalidator, not served here): the
// spinner's selected position must be an item, not Spinner.INVALID_POSITION.
package com.afollestad.vvalidator.assertion.spinner

import android.widget.AdapterView
import com.afollestad.vvalidator.assertion.Assertion

class SelectionAssertion : Assertion<SelectionAssertion, Int>() {
    override fun isValid(value: Int) = value != AdapterView.INVALID_POSITION

    override fun defaultDescription() = "an item must be selected"
}
