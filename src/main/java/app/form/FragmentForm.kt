/*
 * Builds a form for a fragment, using the hosting activity for resources, and destroys the form
 * with the fragment's lifecycle.
 */
package app.form

import androidx.fragment.app.Fragment
import com.afollestad.vvalidator.form.Form as FormBuilder

inline fun Fragment.buildForm(builder: (FormBuilder) -> Unit): FormBuilder {
    // Configuration runs through builder before the destroy observer is added and before start.
    return (activity ?: throw IllegalStateException("Fragment is not attached."))
            .let { activity ->
                object : ResourceHelper(activity) {}
            }
            .let { helper ->
                FormBuilder(helper)
            }
            .also(builder)
            .also { form ->
                lifecycle.addObserver(FormDestroyObserver(form))
            }
            .start()
}
