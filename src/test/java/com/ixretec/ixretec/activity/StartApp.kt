package com.ixretec.ixretec.activity

import androidx.drawerlayout.widget.DrawerLayout
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (README): `mvn -B -o test -Dtest=StartApp [-Dstart.signin=true]
 * [-Dlaunchdarkly.flag.homescreen=false]` starts the stand-in servers, launches MainActivity from the
 * launcher, signs in as the seeded account when asked (giving its authenticator's code of the moment,
 * from its factor's key in the seed, when the app asks for it), and at each step prints the screen and writes it to app/target/start-<step>.png. With the
 * homescreen flag off the drawer is unlocked, and it is shown open too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = AppStart.startServers()
        try {
            val activity = AppStart.launch().get()
            show(activity, "signed-out")
            if (System.getProperty("start.signin").toBoolean()) {
                AppStart.signIn(activity)
                AppStart.waitFor(activity, "the two-factor prompt or the start tab") {
                    AppStart.shows(activity, "Confirm") || AppStart.shows(activity, "Home")
                }
                if (AppStart.shows(activity, "Confirm")) {
                    show(activity, "two-factor")
                    AppStart.type(activity, AppStart.seededCode())
                    AppStart.click(activity, "Confirm")
                    AppStart.waitFor(activity, "the start tab") { AppStart.shows(activity, "Home") }
                }
                show(activity, "signed-in")
                val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
                val slider = activity.findViewById<android.view.View>(R.id.slider)
                if (drawer.getDrawerLockMode(slider) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                    drawer.openDrawer(slider, false)
                    AppStart.settle(1000)
                    show(activity, "drawer")
                }
            }
        } finally {
            AppStart.stopServers(server)
        }
    }

    private fun show(activity: MainActivity, step: String) {
        val png = AppStart.png(activity, "start-$step")
        println("==== $step (${png.path})\n${AppStart.screen(activity)}")
    }
}
