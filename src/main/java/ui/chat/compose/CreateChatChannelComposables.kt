/*
 * Holds six composable lambdas as fields. Each is built once through g0.c_2.c with its own integer
 * key and a false flag, then cast to a (l_2, Int) -> Unit function. Each body either skips to
 * composer.I() or runs its content between a Y.o_2.S call and a Y.o_2.R call, both guarded by
 * Y.o_2.J(). Four of the lambdas pass a drawable resource to l0_2.a, and Lambda4 calls
 * HeaderChatType. Lambda5 emits one layout node by hand and calls CreateChatChannelTopAppBar twice
 * inside it, once in a direct-message setup and once in a seven-member group setup.
 */
package ui.chat.compose

import P.l0_2
import Y.E1_2
import Y.l_2
import androidx.compose.foundation.layout.D_2
import androidx.compose.foundation.layout.J_2
import com.ixretec.ixretec.R
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.ChatType

internal object CreateChatChannelComposables{
    /**
     * The key 2073525262 given here is the same number passed to Y.o_2.S below; each lambda in
     * this object repeats its own key in both places, so the two must be changed together.
     */
    val lambda1 = g0.c_2.c(
        2073525262,
        false
    ) { composer: l_2, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.j()) {
            // This branch is reached only when changed masked by 0xb equals 2 and composer.j() is
            // true. For example, changed = 2 gives 2 and 11 = 2, so it can skip, while changed = 3
            // gives 3 and runs the body. Nothing is emitted on the skip path.
            composer.I()
        } else {
            // The trace string passed with the key names a source location. Y.o_2.S here and
            // Y.o_2.R at the end run only when Y.o_2.J() returns true.
            if (Y.o_2.J()) {
                Y.o_2.S(
                    2073525262, changed, -1,
                    "com.ixretec.ixretec.ui.chat.compose.ComposableSingletons\$CreateChatChannelScreenKt.lambda-1.<anonymous> (CreateChatChannelScreen.kt:192)"
                )
            }
            // Loads chate_small_back through N0.e_2.c with the composer and hands it to l0_2.a
            // with the text "backIcon", a null third argument, 0L and the integers 56 and 12.
            l0_2.a(
                N0.e_2.c(R.drawable.chate_small_back, composer, 6),
                "backIcon",
                null,
                0L,
                composer,
                56,
                12
            )
            // Closes the Y.o_2.S call made at the start of the body, under the same J() check.
            if (Y.o_2.J()) {
                Y.o_2.R()
            }
        }
    } as (l_2, Int) -> Unit

    /**
     * Same shape as lambda1, with its own key and a different drawable.
     */
    val lambda2 = g0.c_2.c(
        -1775029147,
        false
    ) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.I()
        } else {
            if (Y.o_2.J()) {
                Y.o_2.S(
                    -1775029147, changed, -1,
                    "com.ixretec.ixretec.ui.chat.compose.ComposableSingletons\$CreateChatChannelScreenKt.lambda-2.<anonymous> (CreateChatChannelScreen.kt:198)"
                )
            }
            // Uses create_group_chat_icon but keeps the "backIcon" text and the 56 and 12 integers
            // from lambda1.
            l0_2.a(
                N0.e_2.c(R.drawable.create_group_chat_icon, composer, 6),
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
        2001498824,
        false
    ) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.I()
        } else {
            if (Y.o_2.J()) {
                Y.o_2.S(
                    2001498824, changed, -1,
                    "com.ixretec.ixretec.ui.chat.compose.ComposableSingletons\$CreateChatChannelScreenKt.lambda-3.<anonymous> (CreateChatChannelScreen.kt:482)"
                )
            }
            // Unlike lambda2, builds the third argument from J_2.p on androidx.compose.ui.e_2.a_5
            // with f1.h_2.w(14), and passes 440 and 8 instead of 56 and 12.
            l0_2.a(
                N0.e_2.c(R.drawable.create_group_chat_icon, composer, 6),
                "backIcon",
                J_2.p(androidx.compose.ui.e_2.a_5, f1.h_2.w(14)),
                0L,
                composer,
                440,
                8
            )
            if (Y.o_2.J()) {
                Y.o_2.R()
            }
        }
    } as (l_2, Int) -> Unit

    val Lambda4 = g0.c_2.c(
        -355891895,
        false
    ) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.I()
        } else {
            if (Y.o_2.J()) {
                Y.o_2.S(
                    -355891895, changed, -1,
                    "com.ixretec.ixretec.ui.chat.compose.ComposableSingletons\$CreateChatChannelScreenKt.lambda-4.<anonymous> (CreateChatChannelScreen.kt:526)"
                )
            }
            // Passes a null first argument and the integers 0 and 1 after the composer. This
            // lambda emits nothing besides this call.
            HeaderChatType(null, composer, 0, 1)
            if (Y.o_2.J()) {
                Y.o_2.R()
            }
        }
    } as (l_2, Int) -> Unit

    val Lambda5 = g0.c_2.c(
        -2119983323,
        false
    ) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.I()
        } else {
            if (Y.o_2.J()) {
                Y.o_2.S(
                    -2119983323, changed, -1,
                    "com.ixretec.ixretec.ui.chat.compose.ComposableSingletons\$CreateChatChannelScreenKt.lambda-5.<anonymous> (CreateChatChannelScreen.kt:534)"
                )
            }
            // The modifier comes from D_2.k on the base androidx.compose.ui.e_2.a_5 with 0.0f and
            // f1.h_2.w(16). measurePolicy is then built from the arrangement's h() and the
            // alignment's k().
            val modifier = D_2.k(androidx.compose.ui.e_2.a_5, 0.0f, f1.h_2.w(16), 1, null)
            val arrangement = androidx.compose.foundation.layout.d_2.a
            val verticalArrangement = arrangement.h()
            val alignment = l0.c_2.a
            val measurePolicy = androidx.compose.foundation.layout.k_2.a(verticalArrangement, alignment.k(), composer, 0)
            // compositeKeyHash, localMap and materializedModifier are read before composer.F(),
            // because the updater steps below consume all three.
            val compositeKeyHash = Y.j_2.a(composer, 0)
            val localMap = composer.p()
            val materializedModifier = androidx.compose.ui.c_2.e(composer, modifier)
            val nodeCompanion = K0.g_2.a_5
            val nodeFactory = nodeCompanion.a()
            // Emit the column layout node by hand
            if (composer.k() == null) {
                // Y.j_2.c() is called only when composer.k() returns null, and before
                // composer.F().
                Y.j_2.c()
            }
            composer.F()
            // composer.f() chooses between passing nodeFactory to V and calling q(). In either
            // case the updater below works on the same composer.
            if (composer.f()) {
                composer.V(nodeFactory)
            } else {
                composer.q()
            }
            val updater = E1_2.a(composer)
            // Each write goes through E1_2.b with a setter from nodeCompanion: e() for
            // measurePolicy, g() for localMap, and f() for the modifier last.
            E1_2.b(updater, measurePolicy, nodeCompanion.e())
            E1_2.b(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The hash is written only when updater.f() is true or the stored value differs. For
            // example, if the stored hash equals compositeKeyHash and f() is false, both r and S
            // are skipped.
            if (updater.f() || updater.A() != compositeKeyHash) {
                updater.r(compositeKeyHash)
                updater.S(compositeKeyHash, setCompositeKeyHash)
            }
            E1_2.b(updater, materializedModifier, nodeCompanion.f())
            val columnScope = A.g_2.a
            // First configuration: a ChatType.DM bar with no members count, no add icon, zero
            // members, search off, onSearch null, an empty selectedContacts list and no-op
            // callbacks.
            CreateChatChannelTopAppBar(
                onBackPress = {},
                users = { list: List<ProfileListItem> -> },
                selectedContacts = emptyList(),
                showMembersCount = false,
                showAddIcon = false,
                groupType = ChatType.DM,
                membersCount = 0,
                enableSearch = false,
                onSearch = null,
                switchToDirectGroup = { chatType: ChatType -> },
                composer = composer,
                i = 819686966,
                i2 = 256
            )
            // The second configuration switches to ChatType.GROUP and turns on the members count
            // and add icon, with membersCount 7. Both calls pass the same i and i2 values.
            CreateChatChannelTopAppBar(onBackPress = {}, users = { list: List<ProfileListItem> -> }, selectedContacts = emptyList(), showMembersCount = true, showAddIcon = true, groupType = ChatType.GROUP, membersCount = 7, enableSearch = false, onSearch = null, switchToDirectGroup = { chatType: ChatType -> }, composer = composer, i = 819686966, i2 = 256)
            // composer.u() pairs with composer.F() above, so both top bar calls sit between the
            // two.
            composer.u()
            if (Y.o_2.J()) {
                Y.o_2.R()
            }
        }
    } as (l_2, Int) -> Unit

    val Lambda6 = g0.c_2.c(
        -909540177,
        false
    ) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.I()
        } else {
            if (Y.o_2.J()) {
                Y.o_2.S(
                    -909540177, changed, -1,
                    "com.ixretec.ixretec.ui.chat.compose.ComposableSingletons\$CreateChatChannelScreenKt.lambda-6.<anonymous> (CreateChatChannelScreen.kt:589)"
                )
            }
            // Same drawable, modifier and trailing integers as lambda3; only the key and the trace
            // text differ.
            l0_2.a(
                N0.e_2.c(R.drawable.create_group_chat_icon, composer, 6),
                "backIcon",
                J_2.p(androidx.compose.ui.e_2.a_5, f1.h_2.w(14)),
                0L,
                composer,
                440,
                8
            )
            if (Y.o_2.J()) {
                Y.o_2.R()
            }
        }
    } as (l_2, Int) -> Unit
}
