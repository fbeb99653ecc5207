package com.ixretec.ixretec.activity

import com.ixretec.ixretec.IxretecApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (README): `mvn -o test -Dtest=StartApp [-Dstart.signin=true]` starts the stand-in
 * servers, launches MainActivity from the launcher, signs in as the seeded account when asked (with its
 * two-factor code), and prints the screen and writes it to app/target/start-*.png at each step.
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
            show(activity, "start-signed-out")
            if (System.getProperty("start.signin").toBoolean()) {
                AppStart.signIn(activity)
                AppStart.waitFor("the two-factor prompt or the start tab") {
                    AppStart.shows(activity, "Confirm") || AppStart.shows(activity, "Home")
                }
                if (AppStart.shows(activity, "Confirm")) {
                    show(activity, "start-two-factor")
                    AppStart.type(activity, "123456")
                    AppStart.click(activity, "Confirm")
                    AppStart.waitFor("the start tab") { AppStart.shows(activity, "Home") }
                }
                show(activity, "start-signed-in")
            }
        } finally {
            AppStart.stopServers(server)
        }
    }

    private fun show(activity: MainActivity, name: String) {
        val png = AppStart.png(activity, name)
        println("==== $name (${png.path})\n${AppStart.screen(activity)}")
    }
}
