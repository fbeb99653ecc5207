/*
 * Holds four composable lambdas as fields of a public object, each built once through g0.c_2.c
 * with its own key and a false flag. lambda1 and lambda3 pass a string resource to r1_2.b, and
 * lambda2 passes the back drawable to l0_2.a. Lambda4 calls EditNameGroupChatScreen with an empty
 * Channel and no-op callbacks. Each body skips to composer.I() when its changed bits and
 * composer.j() allow it, and otherwise wraps its content in a Y.o_2.S and Y.o_2.R pair guarded by
 * Y.o_2.J().
 */
package ui.chat.compose

import A.H_2
import P.l0_2
import P.r1_2
import N0.i_2
import Y.l_2
import com.ixretec.ixretec.R
import io.getstream.chat.android.models.Channel

object EditNameGroupChatComposables {
    val lambda1 = g0.c_2.c(
        1247401499,
        false
    ) { composer: l_2, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.I()
        } else {
            if (Y.o_2.J()) {
                Y.o_2.S(
                    1247401499, changed, -1,
                    "com.ixretec.ixretec.ui.chat.compose.ComposableSingletons\$EditNameGroupChatScreenKt.lambda-1.<anonymous> (EditNameGroupChatScreen.kt:45)"
                )
            }
            // Only the text from i_2.b is supplied. The remaining positions are nulls, zeros and
            // false, and 131070 is the last integer.
            r1_2.b(
                i_2.b(R.string.edit_name_group_chat_title, composer, 6),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                0,
                0,
                131070
            )
            if (Y.o_2.J()) {
                Y.o_2.R()
            }
        }
    } as (l_2, Int) -> Unit

    val lambda2 = g0.c_2.c(
        -675546694,
        false
    ) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.I()
        } else {
            if (Y.o_2.J()) {
                Y.o_2.S(
                    -675546694, changed, -1,
                    "com.ixretec.ixretec.ui.chat.compose.ComposableSingletons\$EditNameGroupChatScreenKt.lambda-2.<anonymous> (EditNameGroupChatScreen.kt:53)"
                )
            }
            l0_2.a(
                N0.e_2.c(R.drawable.chate_small_back, composer, 6),
                "backIcon",
                null,
                0L,
                composer,
                56,
                12
            )
            if (Y.o_2.J()) {
                Y.o_2.R()
            }
        }
    } as (l_2, Int) -> Unit

    val lambda3 = g0.c_2.c(
        24874211,
        false
    ) { columnScope: H_2, composer: l_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.j()) {
            // lambda3 also takes a columnScope of type H_2, and its skip test masks changed with
            // 0x51 and compares to 16. For example, changed = 16 gives 16 and 81 = 16 and can
            // skip, while changed = 17 gives 17 and runs the body.
            composer.I()
        } else {
            if (Y.o_2.J()) {
                Y.o_2.S(
                    24874211, changed, -1,
                    "com.ixretec.ixretec.ui.chat.compose.ComposableSingletons\$EditNameGroupChatScreenKt.lambda-3.<anonymous> (EditNameGroupChatScreen.kt:63)"
                )
            }
            // Same call shape as lambda1 but with the edit_name_group_chat_done string;
            // columnScope itself is not read.
            r1_2.b(
                i_2.b(R.string.edit_name_group_chat_done, composer, 6),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                0,
                0,
                131070
            )
            if (Y.o_2.J()) {
                Y.o_2.R()
            }
        }
    } as (H_2, l_2, Int) -> Unit

    val Lambda4 = g0.c_2.c(
        703304447,
        false
    ) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.I()
        } else {
            if (Y.o_2.J()) {
                Y.o_2.S(
                    703304447, changed, -1,
                    "com.ixretec.ixretec.ui.chat.compose.ComposableSingletons\$EditNameGroupChatScreenKt.lambda-4.<anonymous> (EditNameGroupChatScreen.kt:81)"
                )
            }
            // Passes a fresh Channel(), empty onNavigateBack and onSave lambdas, and 438 as the
            // trailing integer, so saving or navigating back from this call does nothing.
            EditNameGroupChatScreen(
                selectedChannel = Channel(),
                onNavigateBack = {
                },
                onSave = { str: String ->
                },
                composer,
                438
            )
            if (Y.o_2.J()) {
                Y.o_2.R()
            }
        }
    } as (l_2, Int) -> Unit
}
