package errors

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.ixretec.ixretec.R
import com.ixretec.ixretec.mvp.Resource

/** Tells of a failed call on the fragment's screen: the resource's message, else a general one. */
fun handleError(fragment: Fragment, resource: Resource<*>) {
    val view = fragment.view ?: return
    Snackbar.make(view, resource.message ?: fragment.getString(R.string.error_loading), Snackbar.LENGTH_LONG).show()
}
