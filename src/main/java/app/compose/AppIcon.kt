package app.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/** The drawable of this id as an icon in the content colour. */
@Composable
fun Int.AppIcon() = Icon(painterResource(this), contentDescription = null)
