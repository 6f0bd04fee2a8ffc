package w

import app.layout.d3_2
import app.layout.v3_2
import s1.m_2
import z1.u1_2

/**
 * The only instance is a, since the constructor is private.
 */
class c_2 private constructor() {

    fun c(): (j_2, d1.r_2, Int) -> Unit {
        return c
    }

    fun d(): (m_2, String, Boolean, j_2, ((u1_2, d1.r_2, Int) -> Unit)?, (() -> Unit)?, d1.r_2, Int) -> Unit {
        return b
    }

    companion object {
        @JvmField
        val a = c_2()

        /**
         * This key must match the one passed to d0_2.q inside f.
         */
        private var b: (m_2, String, Boolean, j_2, ((u1_2, d1.r_2, Int) -> Unit)?, (() -> Unit)?, d1.r_2, Int) -> Unit =
            l1.m_2.c(
                -1571120048,
                false
            ) { modifier: m_2,
                textValue: String,
                isEnabled: Boolean,
                menuItem: j_2,
                menuIcon: ((u1_2, d1.r_2, Int) -> Unit)?,
                onItemClick: (() -> Unit)?,
                composer: d1.r_2,
                flags: Int
                ->
                f(
                    modifier, textValue, isEnabled, menuItem, menuIcon, onItemClick, composer, flags
                )
            } as (m_2, String, Boolean, j_2, ((u1_2, d1.r_2, Int) -> Unit)?, (() -> Unit)?, d1.r_2, Int) -> Unit

        /**
         * This key must match the d0_2.q call in e.
         */
        private var c: (j_2, d1.r_2, Int) -> Unit =
            l1.m_2.c(
                -1455401925,
                false
            ) { menuItem: j_2, composer: d1.r_2, flags: Int ->
                e(menuItem, composer, flags)
            } as (j_2, d1.r_2, Int) -> Unit

        private fun e(menuItem: j_2, composer: d1.r_2, flags: Int) {
            var flags = flags
            // Mark whether the argument changed since the last composition
            if ((flags and 6) == 0) {
                // composer.d gets false only when flags and 19 equal 18. For example, an incoming
                // 16 plus 2 for an unchanged menuItem gives 18.
                flags = flags or if (composer.r(menuItem)) 4 else 2
            }
            if (composer.d(
                    ((flags and 19) != 18),
                    ((flags and 1))
                )
            ) {
                if (d1.d0_2.m()) {
                    // Paired with d0_2.p at the end, under the same m() check.
                    d1.d0_2.q(
                        -1455401925,
                        flags,
                        -1,
                        "androidx.compose.foundation.contextmenu.ComposableSingletons\$ContextMenuUiKt.lambda\$-1455401925.<anonymous> (ContextMenuUi.kt:305)"
                    )
                }
                val modifier = m_2.c
                val sizes = s_2.a
                b0.r_2.b(
                    v.j_2.d(
                        v3_2.h(
                            v3_2.g(
                                d3_2.p(modifier, 0.0f, sizes.e(), 1, null),
                                0.0f,
                                1,
                                null
                            ),
                            sizes.d()
                        ),
                        menuItem.d(),
                        null,
                        2,
                        null
                    ),
                    composer,
                    0
                )
                if (d1.d0_2.m()) {
                    d1.d0_2.p()
                }
            } else {
                composer.l()
            }
        }

        private fun f(
            modifier: m_2,
            textValue: String,
            isEnabled: Boolean,
            menuItem: j_2,
            menuIcon: ((u1_2, d1.r_2, Int) -> Unit)?,
            onItemClick: (() -> Unit)?,
            composer: d1.r_2,
            changed: Int
        ) {
            var changed = changed
            // Mark which arguments changed since the last composition
            changed = changed or (
                    if ((((changed and 6) == 0))) (if (composer.r(modifier)) 4 else 2) else changed)
            // Each of the six arguments has a three-bit slot. A slot that is already set is OR-ed
            // with itself, so it stays as it is.
            changed = changed or (
                    if ((((changed and 48) == 0))) (if (composer.r(textValue)) 32 else 16) else changed)
            changed = changed or (
                    if ((((changed and 384) == 0))) (if (composer.t(isEnabled)) 256 else 128) else changed)
            changed =
                changed or (if ((((changed and 3072) == 0))) (if (composer.r(menuItem)) 2048 else 1024) else changed)
            changed = changed or (
                    if ((((changed and 24576) == 0))) (if (composer.P(menuIcon)) 16384 else 8192) else changed)
            changed = changed or (
                    if ((((changed and 196608) == 0))) (if (composer.P(onItemClick)) 131072 else 65536) else changed)
            // 599186 is the unchanged bit of every slot plus 524288. Any other pattern under mask
            // 599187 passes true.
            if (composer.d(
                    (((changed and 599187) != 599186)),
                    ((changed and 1))
                )
            ) {
                if (d1.d0_2.m()) {
                    d1.d0_2.q(
                        -1571120048,
                        changed,
                        -1,
                        "androidx.compose.foundation.contextmenu.ComposableSingletons\$ContextMenuUiKt.lambda\$-1571120048.<anonymous> (ContextMenuUi.kt:136)"
                    )
                }
                // The slots are reordered to match n's argument order. textValue, isEnabled and
                // menuItem shift down three bits, modifier moves up nine, and menuIcon and
                // onItemClick keep their places.
                d0_2.n(
                    textValue,
                    isEnabled,
                    menuItem,
                    modifier,
                    menuIcon,
                    onItemClick,
                    composer,
                    (((changed shr 3) and 1022) or ((changed shl 9) and 7168) or (changed and 57344) or (changed and 458752)),
                    0
                )
                if (d1.d0_2.m()) {
                    d1.d0_2.p()
                }
            } else {
                composer.l()
            }
        }
    }
}
