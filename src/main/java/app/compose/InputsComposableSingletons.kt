/*
 * Holds fourteen prebuilt composable bodies as fields of one object, each created through g0.c_2.c
 * with its own int key and false. Each body either bypasses its content or runs it between a
 * guarded ComposerKt.S/ComposerKt.R pair. The column bodies (lambda2, lambda7, lambda12) set up a
 * layout node inline and then emit sample widgets with fixed values and callbacks that discard
 * their input. Lambda1 is passed into a TextField in lambda2; lambda3–lambda6 fill the Buttons in
 * lambda7 and lambda8–lambda11 fill the Switches in lambda12. These fields are read inside the
 * column bodies, so they resolve only when a body runs.
 */
package app.compose

import I0.I_2
import P.IconKt
import P.TextKt
import P.r0_2
import Y.Composer
import Y.ComposerKt
import Y.E1_2
import app.R
import java.util.ArrayList

/**
 * Shared lambdas are kept in one object so each is built once, when the object initialises, rather
 * than on every call of a body that uses it.
 */
internal object InputsComposableSingletons {
    /**
     * Text content showing "Fill in please"; lambda2 passes it to its second TextField.
     */
    val lambda1: (Composer, Int) -> Unit = g0.c_2.c(
        -1592788987,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0x0B) == 0x02 && composer.j()) {
            composer.I()
        } else {
            // The key and label string go to ComposerKt.S only when ComposerKt.J() is true; the
            // matching ComposerKt.R at the end is guarded by the same check, so the two calls stay
            // paired.
            if (ComposerKt.J()) ComposerKt.S(
                -1592788987,
                changed,
                -1,
                "com.example.app.compose.ComposableSingletons\$InputsKt.lambda-1.<anonymous> (Inputs.kt:510)"
            )
            // Apart from the text, the call passes null, zero or false for the optional values and
            // relies on the trailing int masks to select them.
            TextKt.b("Fill in please", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            if (ComposerKt.J()) ComposerKt.R()
        }
    }

    /**
     * Column of sample text inputs drawn over a background colour, ending with a tag input.
     */
    val lambda2: (Composer, Int) -> Unit = g0.c_2.c(
        344126187,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0x0B) == 0x02 && composer.j()) {
            composer.I()
        } else {
            if (ComposerKt.J()) ComposerKt.S(
                344126187,
                changed,
                -1,
                "com.example.app.compose.ComposableSingletons\$InputsKt.lambda-2.<anonymous> (Inputs.kt:492)"
            )
            // The background colour is read from r0_2.a through the composer, so it follows
            // whatever value r0_2.b supplies at this point in the tree.
            val backgroundModifier = androidx.compose.foundation.b_2.d(
                androidx.compose.ui.e_2.a_5,
                r0_2.a.a(composer, r0_2.b).n(),
                null,
                2,
                null
            )

            // Column layout node, emitted inline
            val measurePolicy: I_2 = androidx.compose.foundation.layout.k_2.a(
                androidx.compose.foundation.layout.d_2.a.f(),
                l0.c_2.a.k(),
                composer,
                6
            )
            // The key hash, local map and materialized modifier are captured before the node is
            // set up, because the updater writes them into the node below.
            val compositeKeyHash = Y.j_2.a(composer, 0)
            val localMap = composer.p()
            val materializedModifier = androidx.compose.ui.c_2.e(composer, backgroundModifier)
            val nodeCompanion = K0.g_2.a_5
            val nodeFactory = nodeCompanion.a()
            // When composer.k() returns null, Y.j_2.c() runs before any node work starts.
            if (composer.k() == null) {
                Y.j_2.c()
            }
            composer.F()
            // composer.f() chooses the branch: only the first branch hands nodeFactory to
            // composer.V, the other calls composer.q instead.
            if (composer.f()) {
                composer.V(nodeFactory)
            } else {
                composer.q()
            }
            val updater = E1_2.a(composer)
            // Measure policy and local map are written through E1_2.b, each paired with its own
            // nodeCompanion accessor (e() and g()).
            E1_2.b(updater, measurePolicy, nodeCompanion.e())
            E1_2.b(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The hash is rewritten only when updater.f() is true or the stored value from
            // updater.A() differs. For example, a stored 5 against a new 7 triggers both r and S,
            // while equal values with f() false leave the node unchanged.
            if (updater.f() || updater.A() != compositeKeyHash) {
                updater.r(compositeKeyHash)
                updater.S(compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is written after the hash, as the last property set before the children
            // are emitted.
            E1_2.b(updater, materializedModifier, nodeCompanion.f())
            val columnScope = A.g_2.a

            // Baseline field holding "Hello world" with a label and no extra strings; its change
            // callback drops the new text, so the shown value never changes.
            TextField(
                "Hello world", { _: String -> }, null, null, null, null, null, false, false, "Field label", false, false,
                null, null, null, null, null, null, false, 0, null, composer, 805527606, 0, 0, 2096588
            )
            // Empty value with 50 and lambda1 supplied, so this field shows the "Fill in please"
            // content, which is read from the object each time this body runs.
            TextField(
                "", { _: String -> }, null, null, null, null, 50, false, false, "Field label", false, true,
                InputsComposableSingletons.lambda1,
                null, null, null, null, null, false, 0, null, composer, 807100470, 432, 0, 2090380
            )
            // Same text as the baseline but with the "Input too long" string and 10 in place of
            // the nulls.
            TextField(
                "Hello world", { _: String -> }, null, null, "Input too long", null, 10, false, false, "Field label", false,
                false, null, null, null, null, null, null, false, 0, null, composer, 807100470, 0, 0, 2096524
            )
            // Only the helper-text slot differs from the baseline field.
            TextField(
                "Hello world", { _: String -> }, null, null, null, "This is a helper text", null, false, false,
                "Field label", false, false, null, null, null, null, null, null, false, 0, null, composer, 805527606, 0,
                0, 2096588
            )
            // Pairs a helper text long enough to need wrapping with 10, as in the "Input too long"
            // field.
            TextField(
                "Hello world", { _: String -> }, null, null, null,
                "This is a very long helper text that should go to the next line with the other", 10, false, false,
                "Field label", false, false, null, null, null, null, null, null, false, 0, null, composer, 807100470, 0,
                0, 2096524
            )
            // A fresh empty ArrayList is created on every run of this body, and the list callback
            // ignores its argument, so the tag list stays empty.
            TagInput(ArrayList<String>(), "Input too long", "Label", { _: List<String> -> }, composer, 3512, 0)
            // Called after the last child, matching the composer.F() call made before the node
            // setup.
            composer.u()
            if (ComposerKt.J()) ComposerKt.R()
        }
    }

    /**
     * Lambda3 to lambda6 have identical bodies, each giving one Button in lambda7 its "Option"
     * content.
     */
    val lambda3: (Composer, Int) -> Unit = g0.c_2.c(
        -1653818388,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0x0B) == 0x02 && composer.j()) {
            composer.I()
        } else {
            if (ComposerKt.J()) ComposerKt.S(
                -1653818388,
                changed,
                -1,
                "com.example.app.compose.ComposableSingletons\$InputsKt.lambda-3.<anonymous> (Inputs.kt:556)"
            )
            // Only the label is given; the two nulls and the trailing 6, 6 leave the remaining
            // Option arguments at their defaults.
            Option("Option", null, null, composer, 6, 6)
            if (ComposerKt.J()) ComposerKt.R()
        }
    }

    /**
     * The parameter is named changed1 here, but the skip test and tracing work exactly as in the
     * sibling lambdas.
     */
    val lambda4: (Composer, Int) -> Unit = g0.c_2.c(
        -2089637469,
        false
    ) { composer: Composer, changed1: Int ->
        if ((changed1 and 0x0B) == 0x02 && composer.j()) {
            composer.I()
        } else {
            if (ComposerKt.J()) ComposerKt.S(
                -2089637469,
                changed1,
                -1,
                "com.example.app.compose.ComposableSingletons\$InputsKt.lambda-4.<anonymous> (Inputs.kt:560)"
            )
            Option("Option", null, null, composer, 6, 6)
            if (ComposerKt.J()) ComposerKt.R()
        }
    }

    val lambda5: (Composer, Int) -> Unit = g0.c_2.c(
        -1825940444,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0x0B) == 0x02 && composer.j()) {
            composer.I()
        } else {
            if (ComposerKt.J()) ComposerKt.S(
                -1825940444,
                changed,
                -1,
                "com.example.app.compose.ComposableSingletons\$InputsKt.lambda-5.<anonymous> (Inputs.kt:564)"
            )
            Option("Option", null, null, composer, 6, 6)
            if (ComposerKt.J()) ComposerKt.R()
        }
    }

    val lambda6: (Composer, Int) -> Unit = g0.c_2.c(
        -1562243419,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0x0B) == 0x02 && composer.j()) {
            composer.I()
        } else {
            if (ComposerKt.J()) ComposerKt.S(
                -1562243419,
                changed,
                -1,
                "com.example.app.compose.ComposableSingletons\$InputsKt.lambda-6.<anonymous> (Inputs.kt:570)"
            )
            Option("Option", null, null, composer, 6, 6)
            if (ComposerKt.J()) ComposerKt.R()
        }
    }

    /**
     * Column of four Buttons on the plain modifier, with no background; it uses arrangement
     * d_2.a.h() and flag 0, where lambda2 uses f() and 6.
     */
    val lambda7: (Composer, Int) -> Unit = g0.c_2.c(
        955172857,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0x0B) == 0x02 && composer.j()) {
            composer.I()
        } else {
            if (ComposerKt.J()) ComposerKt.S(
                955172857,
                changed,
                -1,
                "com.example.app.compose.ComposableSingletons\$InputsKt.lambda-7.<anonymous> (Inputs.kt:552)"
            )
            val modifier = androidx.compose.ui.e_2.a_5

            // Column layout node, emitted inline
            val measurePolicy: I_2 = androidx.compose.foundation.layout.k_2.a(
                androidx.compose.foundation.layout.d_2.a.h(),
                l0.c_2.a.k(),
                composer,
                0
            )
            val compositeKeyHash = Y.j_2.a(composer, 0)
            val localMap = composer.p()
            val materializedModifier = androidx.compose.ui.c_2.e(composer, modifier)
            val nodeCompanion = K0.g_2.a_5
            val nodeFactory = nodeCompanion.a()
            if (composer.k() == null) {
                Y.j_2.c()
            }
            composer.F()
            if (composer.f()) {
                composer.V(nodeFactory)
            } else {
                composer.q()
            }
            val updater = E1_2.a(composer)
            E1_2.b(updater, measurePolicy, nodeCompanion.e())
            E1_2.b(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            if (updater.f() || updater.A() != compositeKeyHash) {
                updater.r(compositeKeyHash)
                updater.S(compositeKeyHash, setCompositeKeyHash)
            }
            E1_2.b(updater, materializedModifier, nodeCompanion.f())
            val columnScope = A.g_2.a

            val singletons = InputsComposableSingletons
            // Only this first Button gets true; the last two also pass different int masks
            // (199734, 20) from the first two (196662, 28).
            Button(true, {}, null, false, null, singletons.lambda3, composer, 196662, 28)
            Button(false, {}, null, false, null, singletons.lambda4, composer, 196662, 28)
            Button(false, {}, null, false, null, singletons.lambda5, composer, 199734, 20)
            Button(false, {}, null, false, null, singletons.lambda6, composer, 199734, 20)
            composer.u()
            if (ComposerKt.J()) ComposerKt.R()
        }
    }

    /**
     * Lambda8 to lambda11 repeat the Option body and are consumed by the Switches in lambda12.
     */
    val lambda8: (Composer, Int) -> Unit = g0.c_2.c(
        -965820416,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0x0B) == 0x02 && composer.j()) {
            composer.I()
        } else {
            if (ComposerKt.J()) ComposerKt.S(
                -965820416,
                changed,
                -1,
                "com.example.app.compose.ComposableSingletons\$InputsKt.lambda-8.<anonymous> (Inputs.kt:586)"
            )
            Option("Option", null, null, composer, 6, 6)
            if (ComposerKt.J()) ComposerKt.R()
        }
    }

    val lambda9: (Composer, Int) -> Unit = g0.c_2.c(
        -467276887,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0x0B) == 0x02 && composer.j()) {
            composer.I()
        } else {
            if (ComposerKt.J()) ComposerKt.S(
                -467276887,
                changed,
                -1,
                "com.example.app.compose.ComposableSingletons\$InputsKt.lambda-9.<anonymous> (Inputs.kt:590)"
            )
            Option("Option", null, null, composer, 6, 6)
            if (ComposerKt.J()) ComposerKt.R()
        }
    }

    val lambda10: (Composer, Int) -> Unit = g0.c_2.c(
        -1218826040,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0x0B) == 0x02 && composer.j()) {
            composer.I()
        } else {
            if (ComposerKt.J()) ComposerKt.S(
                -1218826040,
                changed,
                -1,
                "com.example.app.compose.ComposableSingletons\$InputsKt.lambda-10.<anonymous> (Inputs.kt:594)"
            )
            Option("Option", null, null, composer, 6, 6)
            if (ComposerKt.J()) ComposerKt.R()
        }
    }

    val lambda11: (Composer, Int) -> Unit = g0.c_2.c(
        -1970375193,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0x0B) == 0x02 && composer.j()) {
            composer.I()
        } else {
            if (ComposerKt.J()) ComposerKt.S(
                -1970375193,
                changed,
                -1,
                "com.example.app.compose.ComposableSingletons\$InputsKt.lambda-11.<anonymous> (Inputs.kt:600)"
            )
            Option("Option", null, null, composer, 6, 6)
            if (ComposerKt.J()) ComposerKt.R()
        }
    }

    /**
     * Follows lambda7 step for step but emits Switch instead of Button, taking its contents from
     * lambda8–lambda11.
     */
    val lambda12: (Composer, Int) -> Unit = g0.c_2.c(
        -204262869,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0x0B) == 0x02 && composer.j()) {
            composer.I()
        } else {
            if (ComposerKt.J()) ComposerKt.S(
                -204262869,
                changed,
                -1,
                "com.example.app.compose.ComposableSingletons\$InputsKt.lambda-12.<anonymous> (Inputs.kt:582)"
            )
            val modifier = androidx.compose.ui.e_2.a_5

            // Column layout node, emitted inline
            val measurePolicy: I_2 = androidx.compose.foundation.layout.k_2.a(
                androidx.compose.foundation.layout.d_2.a.h(),
                l0.c_2.a.k(),
                composer,
                0
            )
            val compositeKeyHash = Y.j_2.a(composer, 0)
            val localMap = composer.p()
            val materializedModifier = androidx.compose.ui.c_2.e(composer, modifier)
            val nodeCompanion = K0.g_2.a_5
            val nodeFactory = nodeCompanion.a()
            if (composer.k() == null) {
                Y.j_2.c()
            }
            composer.F()
            if (composer.f()) {
                composer.V(nodeFactory)
            } else {
                composer.q()
            }
            val updater = E1_2.a(composer)
            E1_2.b(updater, measurePolicy, nodeCompanion.e())
            E1_2.b(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            if (updater.f() || updater.A() != compositeKeyHash) {
                updater.r(compositeKeyHash)
                updater.S(compositeKeyHash, setCompositeKeyHash)
            }
            E1_2.b(updater, materializedModifier, nodeCompanion.f())
            val columnScope = A.g_2.a

            val singletons = InputsComposableSingletons
            // The checked values are literals and each callback discards its Boolean, so the
            // states stay at true, false, false, false whatever the user does.
            Switch(true, { _: Boolean -> }, null, false, null, singletons.lambda8, composer, 196662, 28)
            Switch(false, { _: Boolean -> }, null, false, null, singletons.lambda9, composer, 196662, 28)
            Switch(false, { _: Boolean -> }, null, false, null, singletons.lambda10, composer, 199734, 20)
            Switch(false, { _: Boolean -> }, null, false, null, singletons.lambda11, composer, 199734, 20)
            composer.u()
            if (ComposerKt.J()) ComposerKt.R()
        }
    }

    /**
     * Label text loaded from R.string.tag_input_helper_label, coloured with R.color.colorTextMain,
     * sized by f1.w_2.i(15) and set in appFontFamily().
     */
    val lambda13: (Composer, Int) -> Unit = g0.c_2.c(
        -1813024173,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0x0B) == 0x02 && composer.j()) {
            composer.I()
        } else {
            if (ComposerKt.J()) ComposerKt.S(
                -1813024173,
                changed,
                -1,
                "com.example.app.compose.ComposableSingletons\$InputsKt.lambda-13.<anonymous> (Inputs.kt:632)"
            )
            val text = N0.i_2.b(R.string.tag_input_helper_label, composer, 6)
            // Only the first padding value, f1.h_2.w(16), is given; the 14 mask leaves the other
            // three zeros to defaults.
            val modifier = androidx.compose.foundation.layout.D_2.m(
                androidx.compose.ui.e_2.a_5, f1.h_2.w(16), 0.0f, 0.0f, 0.0f, 14, null
            )
            val color = N0.b_2.a(R.color.colorTextMain, composer, 6)
            val fontSize = f1.w_2.i(15)
            val fontFamily = appFontFamily()
            TextKt.b(
                text, modifier, color, fontSize, null, W0.B_2.y.m(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 1772592, 0, 130960
            )
            if (ComposerKt.J()) ComposerKt.R()
        }
    }

    /**
     * Icon drawn from R.drawable.ic_edit, using the same string resource as lambda13 for its
     * content description and the same main text colour for its tint.
     */
    val lambda14: (Composer, Int) -> Unit = g0.c_2.c(
        -1304245359,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 0x0B) == 0x02 && composer.j()) {
            composer.I()
        } else {
            if (ComposerKt.J()) ComposerKt.S(
                -1304245359,
                changed,
                -1,
                "com.example.app.compose.ComposableSingletons\$InputsKt.lambda-14.<anonymous> (Inputs.kt:620)"
            )
            val painter = N0.e_2.c(R.drawable.ic_edit, composer, 6)
            val contentDescription = N0.i_2.b(R.string.tag_input_helper_label, composer, 6)
            val tint = N0.b_2.a(R.color.colorTextMain, composer, 6)
            // The padding modifier passes only the first value, f1.h_2.w(24), with the same 14
            // mask as in lambda13.
            IconKt.a(
                painter,
                contentDescription,
                androidx.compose.foundation.layout.D_2.m(
                    androidx.compose.ui.e_2.a_5, f1.h_2.w(24), 0.0f, 0.0f, 0.0f, 14, null
                ),
                tint,
                composer,
                392,
                0
            )
            if (ComposerKt.J()) ComposerKt.R()
        }
    }
}
