package ru.drarerex.bonus_plus.ui.tabs.deals

import app.layout.v3_2
import d1.d0_2
import d1.r_2
import l1.m_2
import r3.i_2
import ru.drarerex.bonus_plus.R
import x2.c_2
import app.compose.appbar.z2_2
import z1.u1_2

internal object ComposableSingletonsDealsScreen {

    // Composable lambda drawing the pict_arrow_full_up_white_24 icon at 28 dp
    @Suppress("UNCHECKED_CAST")
    internal val arrowUpIcon: (r_2, Int) -> Unit = m_2.c(-1970991534, false) { composer: r_2, changed: Int ->
        if (composer.d((changed and 3) != 2, changed and 1)) {
            if (d0_2.m()) {
                // This key must stay equal to the one passed to m_2.c above.
                d0_2.q(
                    -1970991534,
                    changed,
                    -1,
                    "ru.drarerex.bonus_plus.ui.tabs.deals.ComposableSingletons\$DealsScreenKt.lambda\$-1970991534.<anonymous> (DealsScreen.kt:318)"
                )
            }
            val modifier = v3_2.o(s1.m_2.c, i_2.j(28))
            z2_2.c(
                c_2.c(R.drawable.pict_arrow_full_up_white_24, composer, 0),
                "",
                modifier,
                u1_2.b.h(),
                composer,
                d2.c_2.h or 0xdb0,
                0
            )
            // Pairs with the guarded call before the icon, so keep both under the same check and
            // move them together.
            if (d0_2.m()) {
                d0_2.p()
            }
        } else composer.l()
    } as (r_2, Int) -> Unit
}
