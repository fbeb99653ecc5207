/*
 * Ties a form to a lifecycle, so the form's destroy runs when the owner reaches ON_DESTROY.
 */
package app.form

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.afollestad.vvalidator.form.Form as FormBuilder

class FormDestroyObserver(private val form: FormBuilder) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        form.destroy()
    }
}
