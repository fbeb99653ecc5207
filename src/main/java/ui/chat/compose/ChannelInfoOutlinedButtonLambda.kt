/*
 * Builds a stateless three-argument function that either ends early through composer.I() or passes
 * N0.i_2.b's value to TextKt.b with the optional slots at null, zero or false; invoke only
 * forwards to content.
 */
package ui.chat.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.material.TextKt
import kotlin.jvm.internal.Lambda

// ComposableSingletons$ChannelInfoScreenKt lambda-6: outlined button text
internal class ChannelInfoOutlinedButtonLambda : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    fun content(rowScope: RowScope, composer: Composer, i: Int) {
        // nothing changed and the composer may skip: jump to the group end
        if ((i and 81) == 16 && composer.j()) {
            composer.I()
        } else {
            if (Y.o_2.J()) {
                Y.o_2.S(
                    -31159708, i, -1,
                    "com.example.app.ui.chat.compose.ComposableSingletons\$ChannelInfoScreenKt.lambda-6.<anonymous> (ChannelInfoScreen.kt:320)",
                )
            }
            TextKt.b(
                N0.i_2.b(2132018798, composer, 6),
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
        val INSTANCE = ChannelInfoOutlinedButtonLambda()
    }
}
