/*
 * Bridges the Android view theme into Compose and gives the app its own theme values through
 * composition locals. The locals hold placeholder defaults, such as transparent colors. AppTheme
 * reads the real colors from resources and asks createMdcTheme to convert the context's Material
 * theme. It then wraps the content in MaterialTheme with those values. A reflected theme-key
 * lookup is cached in file-level variables shared by every AppTheme call, and the key it yields
 * decides when createMdcTheme runs again.
 */
package app.compose

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import com.google.accompanist.themeadapter.material.createMdcTheme
import java.lang.reflect.Method

// Hidden Resources.Theme.getKey() is looked up once and cached for all later calls
private var themeKeyMethodFetched = false
/**
 * Stays null both before the first lookup and after a failed one, so themeKeyMethodFetched is what
 * tells these two cases apart.
 */
private var themeKeyMethod: Method? = null

/**
 * Any composable that reads LocalColors outside AppTheme gets these transparent placeholders.
 * AppTheme replaces them with colors resolved from resources.
 */
val LocalColors = staticCompositionLocalOf {
    AppColors(
        textSecondary = Color.Transparent,
        positive = Color.Transparent,
        warning = Color.Transparent,
        negative = Color.Transparent,
        neutral = Color.Transparent,
        background = Color.Transparent,
    )
}
/**
 * AppTheme provides no value for this local, so composables under it still see this default style.
 */
val LocalTypography = staticCompositionLocalOf {
    AppTypography(
        textStyle = TextStyle(
            fontFamily = DefaultFontFamily,
            fontWeight = FontWeight.ExtraBold,
            fontSize = 10.sp,
        ),
    )
}
/**
 * Stack and inline spacing have five steps each, while inset has four, so the same step position
 * can map to a different Dimens value in each scale.
 */
val LocalSpacing = staticCompositionLocalOf {
    AppSpacing(
        inset = Spacing(
            Dimens.extraSmall,
            Dimens.small,
            Dimens.medium,
            Dimens.large,
        ),
        stack = Spacing(
            Dimens.tiny,
            Dimens.extraSmall,
            Dimens.medium,
            Dimens.large,
            Dimens.extraLarge,
        ),
        inline = Spacing(
            Dimens.tiny,
            Dimens.extraSmall,
            Dimens.medium,
            Dimens.large,
            Dimens.extraLarge,
        ),
    )
}
val LocalShapes = staticCompositionLocalOf {
    AppShapes(
        roundedCornerSmall = RoundedCornerShape(4.dp),
        roundedCornerMedium = RoundedCornerShape(8.dp),
        roundedCornerLarge = RoundedCornerShape(16.dp),
    )
}

@Composable
fun AppTheme(
    context: Context = LocalContext.current,
    content: @Composable () -> Unit,
) {
    // The colors are resolved through colorResource on every composition, so they follow resource
    // changes. Primary is set here but left out of the LocalColors default.
    val colors = AppColors(
        textSecondary = colorResource(id = R.color.toolbar_accent_color),
        positive = colorResource(id = R.color.material_green_500),
        warning = colorResource(id = R.color.material_orange_500),
        negative = colorResource(id = R.color.material_red_500),
        neutral = colorResource(id = R.color.design_default_color_background),
        background = colorResource(id = R.color.player_view_progress_unplayed_color),
        primary = colorResource(id = R.color.brand_primary),
    )

    val theme: Resources.Theme = context.theme
    // The flag is set even when getDeclaredMethod throws, so the reflective lookup is tried at
    // most once per process.
    if (!themeKeyMethodFetched) {
        try {
            // The method is not public API, so isAccessible must be set before invoke can call it.
            themeKeyMethod = Resources.Theme::class.java.getDeclaredMethod("getKey").apply {
                isAccessible = true
            }
        } catch (e: ReflectiveOperationException) {
        }
        themeKeyMethodFetched = true
    }

    // Key that changes whenever the underlying theme changes; falls back to the theme itself
    val themeKey: Any = themeKeyMethod?.let {
        try {
            it.invoke(theme)
        } catch (e: ReflectiveOperationException) {}
    } ?: context.theme

    val layoutDirection = LocalLayoutDirection.current
    // createMdcTheme runs again only when themeKey changes. Other recompositions reuse the cached
    // colors and shapes.
    val themeParams = remember(themeKey) {
        createMdcTheme(
            context = context,
            layoutDirection = layoutDirection,
            readColors = true,
            readTypography = true,
            readShapes = true,
            setTextColors = false,
            setDefaultFontFamily = false,
        )
    }

    // Null colors or shapes from themeParams fall back to the enclosing MaterialTheme's values.
    // The typography createMdcTheme reads is ignored in favor of DefaultTypography.
    MaterialTheme(
        colors = themeParams.colors ?: MaterialTheme.colors,
        typography = DefaultTypography,
        shapes = themeParams.shapes ?: MaterialTheme.shapes,
    ) {
        // This block runs inside the new MaterialTheme, so onSurface here comes from the freshly
        // applied colors.
        CompositionLocalProvider(
            LocalContentColor provides MaterialTheme.colors.onSurface,
            LocalColors provides colors,
            content = content,
        )
    }
}
