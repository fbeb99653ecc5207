/*
 * Builds a stateless three-argument function that either ends early through composer.I() or passes
 * N0.i_2.b's value to TextKt.b; unlike the plain text lambdas here, it fills the slot before
 * composer with MaterialTheme.a.c(...).b() and ends with 65534 rather than 131070.
 */
package ui.chat.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import kotlin.jvm.internal.Lambda

// ComposableSingletons$ChannelInfoScreenKt lambda-4: dropdown menu item text
internal class ChannelInfoDropdownItemLambda : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    fun content(rowScope: RowScope, composer: Composer, i: Int) {
        // nothing changed and the composer may skip: jump to the group end
        if ((i and 81) == 16 && composer.j()) {
            composer.I()
        } else {
            // Y.o_2.S is called before TextKt.b and Y.o_2.R after it, each under its own J()
            // check, and the body uses neither result.
            if (Y.o_2.J()) {
                Y.o_2.S(
                    -1094458482, i, -1,
                    "com.example.app.ui.chat.compose.ComposableSingletons\$ChannelInfoScreenKt.lambda-4.<anonymous> (ChannelInfoScreen.kt:140)",
                )
            }
            TextKt.b(
                N0.i_2.b(2132017475, composer, 6),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.a.c(composer, MaterialTheme.b).b(),
                composer, 0, 0, 65534,
            )
            if (Y.o_2.J()) {
                Y.o_2.R()
            }
        }
    }

    override fun invoke(rowScope: RowScope, composer: Composer, i: Int) {
        content(rowScope, composer, i)
    }

    companion object {
        @JvmField
        val INSTANCE = ChannelInfoDropdownItemLambda()
    }
}
