package app.priratro.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import com.ixretec.ixretec.ui.homescreen.models.ScreenSize

/**
 * The size of the screen by its width, as the server-driven layouts name it: under 600dp SMALL,
 * under 840dp MEDIUM, else LARGE.
 */
@Composable
fun currentScreenSize(): ScreenSize {
    val width = LocalConfiguration.current.screenWidthDp
    return when {
        width < 600 -> ScreenSize.SMALL
        width < 840 -> ScreenSize.MEDIUM
        else -> ScreenSize.LARGE
    }
}

@Composable
fun rememberScreenSize(): ScreenSize = currentScreenSize()

/** Shows content only on the screen sizes listed. */
@Composable
fun VisibilityWrapper(visibleOn: List<ScreenSize>, content: @Composable () -> Unit) {
    if (currentScreenSize() in visibleOn) content()
}
