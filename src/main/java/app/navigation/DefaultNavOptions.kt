package app.navigation

import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import app.nav.applyAnimations

/** The options of a plain forward navigation: the app's transition animations. */
object DefaultNavOptions {
    fun create(): NavOptions = navOptions { anim { applyAnimations() } }
}
