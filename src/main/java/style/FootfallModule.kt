package style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** The look of app.ui.text.StyledContainer: its spacing, size, background and text style. */
class FootfallModule(val spacing: Dp, val size: Dp, val backgroundColor: Color, val textStyle: TextStyle)
