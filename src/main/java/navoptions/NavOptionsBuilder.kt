package navoptions

import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import com.ixretec.ixretec.R

/** Navigation options of the app's screens. */
object NavOptionsBuilder {
    /** The new screen slides in from the right, and out to the right again on the way back. */
    fun slideInOut(): NavOptions = navOptions {
        anim {
            enter = R.anim.slide_in_right
            exit = R.anim.slide_out_left
            popEnter = R.anim.slide_in_left
            popExit = R.anim.slide_out_right
        }
    }
}
