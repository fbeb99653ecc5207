package extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ixretec.ixretec.R
import kotlin.properties.ReadOnlyProperty

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * The fragment's view binding, made by bind from the current view the first time it is read and kept on
 * that view, so a new view after the fragment comes back from the back stack gets a new binding.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, _ ->
        val view = fragment.requireView()
        @Suppress("UNCHECKED_CAST")
        view.getTag(R.id.tag_view_binding) as? T ?: bind(view).also { view.setTag(R.id.tag_view_binding, it) }
    }
