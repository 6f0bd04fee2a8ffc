package ru.drarerex.bonus_plus.ui.coupon_heading

import app.layout.v3_2
import app.layout.x_2

import d1.d0_2
import d1.l5_2
import d1.r_2

import app.shape.corner.g_2

import l1.m_2

import r3.i_2

import ru.drarerex.bonus_plus.R
import ru.drarerex.core_ui.compose.Grey_F2F3F7

import s1.e_2
import s1.k_2

import v.j_2

import w1.f_2

import app.compose.appbar.z2_2

/**
 * Holds one lambda built once with the object and reused on every call.
 */
object `ComposableSingletons$CouponsHeadingScreenKt` {
    /**
     * The key 1030002521 given here must match the one passed to d0_2.q below.
     */
    internal val `lambda$1030002521`: (r_2, Int) -> Unit = m_2.c(
        1030002521,
        false
    ) { composer: r_2, changed: Int ->
        if (composer.d(changed and 3 != 2, changed and 1)) {
            // d0_2.q here and d0_2.p at the end run under the same d0_2.m() check, so they stay
            // paired.
            if (d0_2.m()) {
                d0_2.q(
                    1030002521,
                    changed,
                    -1,
                    "ru.drarerex.bonus_plus.ui.coupon_heading.ComposableSingletons\$CouponsHeadingScreenKt.lambda\$1030002521.<anonymous> (CouponsHeadingScreen.kt:66)"
                )
            }

            // Grey 32dp box holding the left arrow icon
            val modifier = j_2.d(
                f_2.a(
                    v3_2.o(
                        s1.m_2.c,
                        i_2.j(32)
                    ), g_2.f()
                ), Grey_F2F3F7, null, 2, null
            )
            // The measure policy is built before the composer calls below, which pass it to
            // l5_2.f.
            val measurePolicy = b0.r_2.i(
                e_2.a.e(),
                false
            )
            val compositeKeyHash = d1.m_2.b(composer, 0).hashCode()
            val localMap = composer.e()
            val materializedModifier = k_2.e(
                composer,
                modifier
            )
            val nodeCompanion = s2.g_2.Z7
            val nodeFactory = nodeCompanion.b()
            if (composer.B() == null) {
                d1.m_2.d()
            }
            // The icon call sits between composer.j() and composer.h(); keep both calls and that
            // order.
            composer.j()
            // composer.S gets the node factory only when z() is true; otherwise composer.f() runs.
            if (composer.z()) {
                composer.S(nodeFactory)
            } else {
                composer.f()
            }
            // The updater receives the measure policy, local map, key hash and modifier, in that
            // order.
            val updater = l5_2.b(composer)
            l5_2.f(
                updater,
                measurePolicy,
                nodeCompanion.d()
            )
            l5_2.f(
                updater,
                localMap,
                nodeCompanion.f()
            )
            l5_2.c(
                updater,
                compositeKeyHash,
                nodeCompanion.c()
            )
            l5_2.d(
                updater,
                nodeCompanion.a()
            )
            l5_2.f(
                updater,
                materializedModifier,
                nodeCompanion.e()
            )
            val boxScope = x_2.a
            z2_2.c(
                x2.c_2.c(
                    R.drawable.pict_full_arow_left_black_22,
                    composer,
                    0
                ),
                null,
                null,
                0L,
                composer,
                d2.c_2.h or 0x30,
                12
            )
            composer.h()

            if (d0_2.m()) {
                d0_2.p()
            }
        } else {
            composer.l()
        }
    } as (r_2, Int) -> Unit
}
