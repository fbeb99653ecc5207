/*
 * Builds a stateless two-argument function that either ends early through composer.I() or passes
 * N0.i_2.b's value to TextKt.b, with MaterialTheme.a.c(...).c() in the slot before composer and a
 * last int of 65534.
 */
package ui.chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import kotlin.jvm.internal.Lambda

// ComposableSingletons$ChannelInfoScreenKt lambda-5: styled text
internal class ChannelInfoSupportingTextLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    fun content(composer: Composer, i: Int) {
        // nothing changed and the composer may skip: jump to the group end
        if ((i and 11) == 2 && composer.j()) {
            // The early branch skips Y.o_2.S and Y.o_2.R as well as TextKt.b, so composer.I() is
            // the only call made.
            composer.I()
        } else {
            if (Y.o_2.J()) {
                Y.o_2.S(
                    -1062762940, i, -1,
                    "com.example.app.ui.chat.compose.ComposableSingletons\$ChannelInfoScreenKt.lambda-5.<anonymous> (ChannelInfoScreen.kt:228)",
                )
            }
            TextKt.b(
                N0.i_2.b(2132017355, composer, 6),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.a.c(composer, MaterialTheme.b).c(),
                composer, 0, 0, 65534,
            )
            // R sits under the same J() test as S, so the two calls are guarded alike.
            if (Y.o_2.J()) {
                Y.o_2.R()
            }
        }
    }

    override fun invoke(composer: Composer, i: Int) {
        content(composer, i)
    }

    companion object {
        @JvmField
        val INSTANCE = ChannelInfoSupportingTextLambda()
    }
}
