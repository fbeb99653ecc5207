// Stand-in for vvalidator's Form and FormResult (com.afollestad:vvalidator, not served here): the fields of a
// form, each with its assertions; validate checks every field, shows each failing field's error on its
// TextInputLayout (and clears it on the fields that pass) and returns the errors.
package com.afollestad.vvalidator.form

import android.content.Context
import com.afollestad.vvalidator.field.FieldError
import com.afollestad.vvalidator.field.input.InputLayoutField
import com.google.android.material.textfield.TextInputLayout

class Form internal constructor(private val context: Context) {
    private val fields = mutableListOf<InputLayoutField>()

    fun inputLayout(view: TextInputLayout, builder: InputLayoutField.() -> Unit): InputLayoutField =
        InputLayoutField(context, view).apply(builder).also { fields += it }

    fun validate(): FormResult = FormResult(fields.mapNotNull { it.validate() })
}

class FormResult internal constructor(val errors: List<FieldError>) {
    /** True when no field has an error. */
    fun success(): Boolean = errors.isEmpty()
}
