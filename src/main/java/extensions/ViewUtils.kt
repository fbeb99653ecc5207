package extensions

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/** The view extensions of this package as static-style calls. */
object ViewUtils {
    fun setupToolbar(fragment: Fragment, toolbar: Toolbar) = fragment.setupToolbar(toolbar)

    fun show(view: View) = view.visible()

    fun hide(view: View) = view.gone()
}
