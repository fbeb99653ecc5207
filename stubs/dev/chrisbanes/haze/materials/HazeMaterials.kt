// Stand-in for dev.chrisbanes.haze:haze-materials (not served here): the translucent blur styles over
// the real haze-android, of which the app uses thin(): the surface colour, mostly see-through, over a
// 24dp blur.
package dev.chrisbanes.haze.materials

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint

@RequiresOptIn(message = "Experimental Haze Materials API", level = RequiresOptIn.Level.WARNING)
annotation class ExperimentalHazeMaterialsApi

@ExperimentalHazeMaterialsApi
object HazeMaterials {
    @Composable
    fun thin(containerColor: Color = MaterialTheme.colorScheme.surface): HazeStyle =
        HazeStyle(backgroundColor = containerColor, tint = HazeTint(containerColor.copy(alpha = 0.6f)), blurRadius = 24.dp)
}
