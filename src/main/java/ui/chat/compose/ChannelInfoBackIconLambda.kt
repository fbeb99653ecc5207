/*
 * Builds a stateless two-argument function that, given a Composer and an Int, either ends early
 * through composer.I() or passes N0.e_2.c's value and the label "backIcon" to IconKt.a; invoke
 * only forwards to content.
 */
package ui.chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.material.IconKt
import kotlin.jvm.internal.Lambda

// ComposableSingletons$ChannelInfoScreenKt lambda-2: back icon (painter form)
internal class ChannelInfoBackIconLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    fun content(composer: Composer, i: Int) {
        // nothing changed and the composer may skip: jump to the group end
        if ((i and 11) == 2 && composer.j()) {
            // With i = 2, 2 and 11 is 2, so composer.j() decides; with i = 3 the mask gives 3, so
            // the body runs whatever j() would say.
            composer.I()
        } else {
            if (Y.o_2.J()) {
                Y.o_2.S(
                    1878558192, i, -1,
                    "com.example.app.ui.chat.compose.ComposableSingletons\$ChannelInfoScreenKt.lambda-2.<anonymous> (ChannelInfoScreen.kt:118)",
                )
            }
            IconKt.a(
                N0.e_2.c(2131231197, composer, 6),
                "backIcon", null, 0L,
                composer, 56, 12,
            )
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
        val INSTANCE = ChannelInfoBackIconLambda()
    }
}
