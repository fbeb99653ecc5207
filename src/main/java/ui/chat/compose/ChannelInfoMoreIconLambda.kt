/*
 * Builds a stateless two-argument function that either ends early through composer.I() or calls
 * IconKt.b with R.b_2.a(Q.a_2.a), the label "More" and a value read from
 * MaterialTheme.a.a(...).i(); invoke only forwards to content.
 */
package ui.chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.material.IconKt
import androidx.compose.material.MaterialTheme
import kotlin.jvm.internal.Lambda

// ComposableSingletons$ChannelInfoScreenKt lambda-3: "More" icon (vector form)
internal class ChannelInfoMoreIconLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    fun content(composer: Composer, i: Int) {
        // nothing changed and the composer may skip: jump to the group end
        if ((i and 11) == 2 && composer.j()) {
            // With i = 10, 10 and 11 is 10, not 2, so the body runs even when composer.j() would
            // allow the early end.
            composer.I()
        } else {
            if (Y.o_2.J()) {
                Y.o_2.S(
                    -1758735878, i, -1,
                    "com.example.app.ui.chat.compose.ComposableSingletons\$ChannelInfoScreenKt.lambda-3.<anonymous> (ChannelInfoScreen.kt:129)",
                )
            }
            IconKt.b(
                R.b_2.a(Q.a_2.a),
                "More", null,
                MaterialTheme.a.a(composer, MaterialTheme.b).i(),
                composer, 48, 4,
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
        val INSTANCE = ChannelInfoMoreIconLambda()
    }
}
