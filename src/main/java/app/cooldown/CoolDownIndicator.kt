package app.cooldown

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The seconds left before the next message may be sent. */
@Composable
fun CoolDownIndicator(coolDownTime: Int) {
    Text(coolDownTime.toString(), modifier = Modifier.padding(12.dp))
}
