/*
 * Wraps the Material FilterChip in a selectable chip that passes every parameter through unchanged
 * but supplies its own defaults. The defaults are corners rounded by 5.dp, colors taken from the
 * theme's surface and onSurface, and an interaction source remembered across recompositions.
 * Callers therefore get a themed chip without repeating these settings, and can still override any
 * one of them.
 */
package app.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Selectable chip built on the Material FilterChip.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Chip(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(5.dp),
    colors: SelectableChipColors = ChipDefaults.filterChipColors(
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onSurface
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    content: @Composable RowScope.() -> Unit
) {
    // Selection state belongs to the caller: a click only invokes onClick, and the chip appears
    // selected only after the caller recomposes it with selected set to true.
    FilterChip(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        shape = shape,
        colors = colors,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        content = content
    )
}
