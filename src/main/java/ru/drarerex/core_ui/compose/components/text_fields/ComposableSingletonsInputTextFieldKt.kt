/*
 * Holds two shared composable lambdas, each created once under a fixed key and reused rather than
 * rebuilt on every composition. Each body asks the composer whether it must run; if not, it skips
 * to the end of its group, and otherwise it runs its content between trace start and end events
 * that fire only while tracing is active. The first lambda emits no UI, while the second shows
 * BalanceExample with the text "123".
 */
package ru.drarerex.core_ui.compose.components.text_fields

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$InputTextFieldKt` {
    internal val `lambda$670170786`: (Composer, Int) -> Unit = composableLambdaInstance(
        670170786,
        false
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    670170786,
                    changed,
                    -1,
                    "ru.drarerex.core_ui.compose.components.text_fields.ComposableSingletons\$InputTextFieldKt.lambda\$670170786.<anonymous> (InputTextField.kt:82)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping reuses whatever this group emitted last time instead of running the body
            // again.
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    internal val `lambda$-1516639545`: (Composer, Int) -> Unit = composableLambdaInstance(
        -1516639545,
        false
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1516639545,
                    changed,
                    -1,
                    "ru.drarerex.core_ui.compose.components.text_fields.ComposableSingletons\$InputTextFieldKt.lambda\$-1516639545.<anonymous> (InputTextField.kt:304)"
                )
            }
            // 0x6 is passed as BalanceExample's changed argument alongside the constant "123".
            BalanceExample("123", composer, 0x6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit
}
