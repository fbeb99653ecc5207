/*
 * Holds two composable lambdas, each built once through g0.c_2.c with its own key, and each passes
 * a drawable resource to l0_2.a. lambda1 takes only the composer and changed bits and shows
 * chate_small_back. lambda2 is typed as Function3 with an H_2 scope first, uses the 0x51 and 16
 * skip test, and shows add_user_room_icon labelled "addUserIcon".
 */
package ui.chat.compose

import A.H_2
import P.l0_2
import Y.l_2
import com.ixretec.ixretec.R

internal object GroupChatMembersComposables{
    val lambda1 = g0.c_2.c(
        -931887876,
        false
    ) { composer: l_2, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.I()
        } else {
            if (Y.o_2.J()) {
                Y.o_2.S(
                    -931887876, changed, -1,
                    "com.ixretec.ixretec.ui.chat.compose.ComposableSingletons\$GroupChatMembersScreenKt.lambda-1.<anonymous> (GroupChatMembersScreen.kt:68)"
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

    val lambda2: Function3<H_2, l_2, Int, Unit> =
        g0.c_2.c(-1238825522, false) { columnScope: H_2, composer: l_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.j()) {
                // Because of the scope parameter, changed is masked by 0x51 rather than 0xb. For
                // example, changed = 18 gives 18 and 81 = 16, so the body is skipped when
                // composer.j() is also true.
                composer.I()
            } else {
                if (Y.o_2.J()) {
                    Y.o_2.S(
                        -1238825522, changed, -1,
                        "com.ixretec.ixretec.ui.chat.compose.ComposableSingletons\$GroupChatMembersScreenKt.lambda-2.<anonymous> (GroupChatMembersScreen.kt:83)"
                    )
                }
                // Arguments match lambda1 apart from the drawable and the "addUserIcon" text, so
                // both calls pass null, 0L, 56 and 12.
                l0_2.a(
                    N0.e_2.c(R.drawable.add_user_room_icon, composer, 6),
                    "addUserIcon",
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
        } as Function3<H_2, l_2, Int, Unit>
}
