/*
 * Builds a stateless three-argument function for a RowScope, a Composer and an Int that either
 * ends early through composer.I() or passes N0.i_2.b's value to TextKt.b; every optional slot is
 * left at null, zero or false, and invoke only forwards to content.
 */
package ui.chat.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.material.TextKt
import kotlin.jvm.internal.Lambda

// ComposableSingletons$ChannelInfoScreenKt lambda-8: button text
internal class ChannelInfoButtonLambda : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    fun content(rowScope: RowScope, composer: Composer, i: Int) {
        // nothing changed and the composer may skip: jump to the group end
        if ((i and 81) == 16 && composer.j()) {
            // With i = 18, 18 and 81 is 16, so composer.j() decides; with i = 17 the mask gives 17
            // and the body runs.
            composer.I()
        } else {
            if (Y.o_2.J()) {
                Y.o_2.S(
                    -1032632677, i, -1,
                    "com.example.app.ui.chat.compose.ComposableSingletons\$ChannelInfoScreenKt.lambda-8.<anonymous> (ChannelInfoScreen.kt:364)",
                )
            }
            TextKt.b(
                N0.i_2.b(2132018052, composer, 6),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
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
        val INSTANCE = ChannelInfoButtonLambda()
    }
}
