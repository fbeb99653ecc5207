/*
 * Builds a stateless three-argument function that either ends early through composer.I() or passes
 * N0.i_2.b's value to TextKt.b, with an id that differs from its siblings; the optional slots stay
 * at null, zero or false, and invoke only forwards to content.
 */
package ui.chat.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.material.TextKt
import kotlin.jvm.internal.Lambda

// ComposableSingletons$ChannelInfoScreenKt lambda-9: dropdown menu item text
internal class ChannelInfoDropdownItemSecondLambda : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    fun content(rowScope: RowScope, composer: Composer, i: Int) {
        // nothing changed and the composer may skip: jump to the group end
        if ((i and 81) == 16 && composer.j()) {
            // With i = 16 the mask gives 16, so composer.j() decides; any i with bit 0 or bit 6
            // set, such as 80, fails the test and the body runs.
            composer.I()
        } else {
            if (Y.o_2.J()) {
                Y.o_2.S(
                    -260279649, i, -1,
                    "com.example.app.ui.chat.compose.ComposableSingletons\$ChannelInfoScreenKt.lambda-9.<anonymous> (ChannelInfoScreen.kt:396)",
                )
            }
            TextKt.b(
                N0.i_2.b(2132018056, composer, 6),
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
        val INSTANCE = ChannelInfoDropdownItemSecondLambda()
    }
}
