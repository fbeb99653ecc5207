package views

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import extensions.gone
import extensions.setupToolbar
import extensions.visible

/** Showing and hiding views, and a fragment's toolbar as the activity's action bar. */
object ViewUtils {
    fun show(view: View) = view.visible()

    fun hide(view: View) = view.gone()

    fun setupToolbar(fragment: Fragment, toolbar: Toolbar) = fragment.setupToolbar(toolbar)
}
