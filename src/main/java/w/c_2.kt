/*
 * Holds two shared composable lambdas: one draws a full-width divider band and one forwards to
 * ContextMenuItem. Each is built once in the companion object under the same key its body passes
 * to traceEventStart, and the single instance a hands them out through c() and d(). Both bodies
 * fold per-argument changed or same marks into the incoming flags, run only when
 * composer.shouldExecute allows, and otherwise call skipToGroupEnd so the earlier output stays.
 */
package w

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuSpec
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The constructor is private, so a is the only instance.
 */
class c_2 private constructor() {

    fun c(): (ContextMenuColors, Composer, Int) -> Unit {
        return c
    }

    /**
     * Returns the item lambda b, not d; callers must pass the arguments in f's order with the
     * composer and flags int last.
     */
    fun d(): (Modifier, String, Boolean, ContextMenuColors, ((Color, Composer, Int) -> Unit)?, (() -> Unit)?, Composer, Int) -> Unit {
        return b
    }

    companion object {
        @JvmField
        val a = c_2()

        /**
         * This key must match the one passed to traceEventStart inside f.
         */
        private var b: (Modifier, String, Boolean, ContextMenuColors, ((Color, Composer, Int) -> Unit)?, (() -> Unit)?, Composer, Int) -> Unit =
            ComposableLambdaKt.composableLambdaInstance(
                -1571120048,
                false
            ) { modifier: Modifier,
                textValue: String,
                isEnabled: Boolean,
                menuItem: ContextMenuColors,
                menuIcon: ((Color, Composer, Int) -> Unit)?,
                onItemClick: (() -> Unit)?,
                composer: Composer,
                flags: Int
                ->
                f(
                    modifier, textValue, isEnabled, menuItem, menuIcon, onItemClick, composer, flags
                )
            } as (Modifier, String, Boolean, ContextMenuColors, ((Color, Composer, Int) -> Unit)?, (() -> Unit)?, Composer, Int) -> Unit

        /**
         * This key must match the traceEventStart call in e.
         */
        private var c: (ContextMenuColors, Composer, Int) -> Unit =
            ComposableLambdaKt.composableLambdaInstance(
                -1455401925,
                false
            ) { menuItem: ContextMenuColors, composer: Composer, flags: Int ->
                e(menuItem, composer, flags)
            } as (ContextMenuColors, Composer, Int) -> Unit

        /**
         * Body of the divider lambda c; menuItem is its only argument and supplies just the
         * colour.
         */
        private fun e(menuItem: ContextMenuColors, composer: Composer, flags: Int) {
            var flags = flags
            // Mark whether the argument changed since the last composition
            if ((flags and 6) == 0) {
                // composer.shouldExecute gets false only when flags and 19 equal 18. For example,
                // an incoming 16 plus 2 for an unchanged menuItem gives 18.
                flags = flags or if (composer.changed(menuItem)) 4 else 2
            }
            if (composer.shouldExecute(
                    ((flags and 19) != 18),
                    ((flags and 1))
                )
            ) {
                if (ComposerKt.isTraceInProgress()) {
                    // Paired with traceEventEnd at the end, under the same isTraceInProgress()
                    // check.
                    ComposerKt.traceEventStart(
                        -1455401925,
                        flags,
                        -1,
                        "androidx.compose.foundation.contextmenu.ComposableSingletons\$ContextMenuUiKt.lambda\$-1455401925.<anonymous> (ContextMenuUi.kt:305)"
                    )
                }
                // The chain starts from the empty Modifier, and modifiers apply outer to inner:
                // padding, full width, DividerHeight, then background, so the iconColor band is
                // DividerHeight tall with uncoloured DividerVerticalPadding above and below.
                val modifier = Modifier.Companion
                val sizes = ContextMenuSpec.INSTANCE
                // In each $default call the mask names omitted parameters: 1 leaves padding's
                // horizontal and fillMaxWidth's fraction at their defaults, 2 leaves background's
                // shape at its default.
                BoxKt.Box(
                    BackgroundKt.`background-bw27NRU$default`(
                        SizeKt.`height-3ABfNKs`(
                            SizeKt.`fillMaxWidth$default`(
                                PaddingKt.`padding-VpY3zN4$default`(modifier, 0.0f, sizes.DividerVerticalPadding, 1, null),
                                0.0f,
                                1,
                                null
                            ),
                            sizes.DividerHeight
                        ),
                        menuItem.iconColor,
                        null,
                        2,
                        null
                    ),
                    composer,
                    0
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // Reached when menuItem is unchanged and nothing forces a run; the divider from
                // last time is kept.
                composer.skipToGroupEnd()
            }
        }

        /**
         * Body of the item lambda b; its six parameters take flag slots 0 to 5, three bits each,
         * in this order.
         */
        private fun f(
            modifier: Modifier,
            textValue: String,
            isEnabled: Boolean,
            menuItem: ContextMenuColors,
            menuIcon: ((Color, Composer, Int) -> Unit)?,
            onItemClick: (() -> Unit)?,
            composer: Composer,
            changed: Int
        ) {
            var changed = changed
            // Mark which arguments changed since the last composition
            changed = changed or (
                    if ((((changed and 6) == 0))) (if (composer.changed(modifier)) 4 else 2) else changed)
            // Each line repeats this for the next slot; when the caller already set a slot, the
            // else branch ORs changed with itself and leaves it as it was.
            changed = changed or (
                    if ((((changed and 48) == 0))) (if (composer.changed(textValue)) 32 else 16) else changed)
            changed = changed or (
                    if ((((changed and 384) == 0))) (if (composer.changed(isEnabled)) 256 else 128) else changed)
            changed =
                changed or (if ((((changed and 3072) == 0))) (if (composer.changed(menuItem)) 2048 else 1024) else changed)
            // The two lambdas go through changedInstance, which compares by reference, where the
            // other arguments use changed and equals.
            changed = changed or (
                    if ((((changed and 24576) == 0))) (if (composer.changedInstance(menuIcon)) 16384 else 8192) else changed)
            changed = changed or (
                    if ((((changed and 196608) == 0))) (if (composer.changedInstance(onItemClick)) 131072 else 65536) else changed)
            // The mask takes bit 0 and the low bit of slots 0 to 6. Six unchanged arguments give
            // 2+16+128+1024+8192+65536 = 74898, and 599186 is 74898 plus 524288, so the body is
            // skipped only if the caller also sets 524288 and bit 0 is clear.
            if (composer.shouldExecute(
                    (((changed and 599187) != 599186)),
                    ((changed and 1))
                )
            ) {
                // The ContextMenuItem call below gets remapped flags: a changed modifier, 4,
                // becomes (4 shl 9) and 7168 = 2048, the changed mark of ContextMenuItem's fourth
                // slot, while bit 0 is not passed on.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1571120048,
                        changed,
                        -1,
                        "androidx.compose.foundation.contextmenu.ComposableSingletons\$ContextMenuUiKt.lambda\$-1571120048.<anonymous> (ContextMenuUi.kt:136)"
                    )
                }
                // The slots are reordered to match ContextMenuItem's argument order. textValue,
                // isEnabled and menuItem shift down three bits, modifier moves up nine, and
                // menuIcon and onItemClick keep their places.
                ContextMenuUiKt.ContextMenuItem(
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
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
