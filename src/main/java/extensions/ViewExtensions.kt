package extensions

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.ixretec.ixretec.R
import kotlin.properties.ReadOnlyProperty

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** The same two, under the names the profile, group and forms screens call them by. */
fun View.show() = visible()

fun View.hide() = gone()

fun View.showView() = visible()

fun View.hideView() = gone()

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

/**
 * Makes the toolbar the activity's action bar (where the fragment's menu goes), titled with the
 * destination's label; with navigation enabled it shows the up button.
 */
fun Fragment.setupToolbar(toolbar: Toolbar, hasNavigationEnabled: Boolean = true) {
    val activity = requireActivity() as AppCompatActivity
    activity.setSupportActionBar(toolbar)
    activity.supportActionBar?.setDisplayHomeAsUpEnabled(hasNavigationEnabled)
    activity.supportActionBar?.title = findNavController().currentDestination?.label
}
