package views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox

/** The like button of a reply: checked while liked; a like plays a short pop. */
class InterestButton(context: Context, attrs: AttributeSet?) : MaterialCheckBox(context, attrs) {
    fun playAnimation() {
        animate().scaleX(1.2f).scaleY(1.2f).setDuration(120).withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(120)
        }
    }
}
