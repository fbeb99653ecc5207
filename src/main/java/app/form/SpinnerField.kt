/*
 * Wraps an Android Spinner as a form field whose value is the selected item position. Each
 * selection calls notifyChanged so the form can react, and createFilter attaches a
 * SelectionAssertion to this field through withFilter.
 */
package app.form

import android.annotation.SuppressLint
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.afollestad.vvalidator.assertion.spinner.SelectionAssertion as SelectionCondition
import com.afollestad.vvalidator.field.FieldValue
import com.afollestad.vvalidator.field.FormField
import com.afollestad.vvalidator.field.IndexedFieldValue

class SpinnerField(container: ResourceHelper, view: Spinner, name: String): FormField<SpinnerField, Spinner, Int>(container,view,name) {


	/**
	 * The position is read when the value is built, not kept in sync later; with nothing selected
	 * Spinner reports -1 (AdapterView.INVALID_POSITION).
	 */
	override fun createValue(id: Int, name: String): FieldValue<Int> = IndexedFieldValue<Int>(id,name,view().selectedItemPosition)

	override fun attachListener(debounce: Int) {
		view().onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
			@SuppressLint("CheckResult")
			override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
				notifyChanged()
			}

			override fun onNothingSelected(parent: AdapterView<*>?) {

			}
		}
	}

	fun createFilter(): SelectionCondition = withFilter(SelectionCondition())


}
