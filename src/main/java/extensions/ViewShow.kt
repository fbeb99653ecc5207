package extensions

import android.view.View

/** Shows the view (visible). */
fun View.show() = visible()

/** Hides the view (gone). */
fun View.hide() = gone()
