package base

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.ixretec.ixretec.R
import com.ixretec.ixretec.mvp.Resource

/**
 * A screen with a list of DataType in Adapter, its view bound as V: shows a short message, or the
 * error of a resource, in a snackbar over its view.
 */
abstract class BaseRecyclerFragment<Adapter : RecyclerView.Adapter<*>, V : ViewBinding, DataType>(contentLayoutId: Int) :
    Fragment(contentLayoutId) {

    fun showMessage(@StringRes resId: Int) {
        showMessage(getString(resId))
    }

    fun showMessage(text: String) {
        view?.let { Snackbar.make(it, text, Snackbar.LENGTH_LONG).show() }
    }

    fun showError(resource: Resource<*>) {
        showMessage(resource.message ?: resource.error?.errorBody?.message ?: getString(R.string.error_loading))
    }
}
