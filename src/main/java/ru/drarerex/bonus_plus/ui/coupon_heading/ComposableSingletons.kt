/*
 * Holds one cached composable lambda that draws a 32dp circular grey box with a left-arrow icon
 * centred in it, using the Composer API directly. When composer.shouldExecute refuses, the lambda
 * skips to the group end and keeps what it drew before. Otherwise it builds the box modifier and a
 * centred measure policy, and emits or reuses a layout node. It then writes the measure policy,
 * composition locals, key hash and modifier to that node, composes the icon inside it and closes
 * the node.
 */
package ru.drarerex.bonus_plus.ui.coupon_heading

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Dp

import ru.drarerex.bonus_plus.R
import ru.drarerex.core_ui.compose.Grey_F2F3F7

/**
 * Because the lambda is a val on an object, it is created once and every caller gets the same
 * instance.
 */
object `ComposableSingletons$CouponsHeadingScreenKt` {
    /**
     * The key 1030002521 given here must match the one passed to traceEventStart below.
     */
    internal val `lambda$1030002521`: (Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(
        1030002521,
        false
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            // traceEventStart here and traceEventEnd at the end run under the same
            // isTraceInProgress() check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1030002521,
                    changed,
                    -1,
                    "ru.drarerex.bonus_plus.ui.coupon_heading.ComposableSingletons\$CouponsHeadingScreenKt.lambda\$1030002521.<anonymous> (CouponsHeadingScreen.kt:66)"
                )
            }

            // Grey 32dp box holding the left arrow icon
            val modifier = BackgroundKt.`background-bw27NRU$default`(
                ClipKt.clip(
                    SizeKt.`size-3ABfNKs`(
                        Modifier.Companion,
                        Dp.`constructor-impl`(32)
                    ), RoundedCornerShapeKt.getCircleShape()
                ), Grey_F2F3F7, null, 2, null
            )
            // The measure policy is built before the composer calls below, which pass it to
            // Updater.set-impl.
            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                Alignment.Companion.Center,
                false
            )
            // Identifies this position in the composition and is written to the node through
            // SetCompositeKeyHash below.
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            // Captured here so the node can resolve composition locals through
            // SetResolvedCompositionLocals.
            val localMap = composer.currentCompositionLocalMap
            // Resolves any composed modifier elements against this composer before the result is
            // attached through SetModifier.
            val materializedModifier = ComposedModifierKt.materializeModifier(
                composer,
                modifier
            )
            val nodeCompanion = ComposeUiNode.Companion
            val nodeFactory = nodeCompanion.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // The icon call sits between composer.startReusableNode() and composer.endNode(); keep
            // both calls and that order.
            composer.startReusableNode()
            // composer.createNode gets the node factory only when inserting is true; otherwise
            // composer.useNode() runs.
            if (composer.inserting) {
                // On first composition a new node comes from ComposeUiNode.Constructor.
                composer.createNode(nodeFactory)
            } else {
                // On recomposition the existing node is kept, and the Updater calls below refresh
                // its properties.
                composer.useNode()
            }
            // Each set-impl call pairs a value with the node setter that applies it.
            val updater = Updater.`constructor-impl`(composer)
            Updater.`set-impl`(
                updater,
                measurePolicy,
                nodeCompanion.SetMeasurePolicy
            )
            Updater.`set-impl`(
                updater,
                localMap,
                nodeCompanion.SetResolvedCompositionLocals
            )
            Updater.`set-impl`(
                updater,
                compositeKeyHash,
                nodeCompanion.SetCompositeKeyHash
            )
            Updater.`reconcile-impl`(
                updater,
                nodeCompanion.ApplyOnDeactivatedNodeAssertion
            )
            Updater.`set-impl`(
                updater,
                materializedModifier,
                nodeCompanion.SetModifier
            )
            val boxScope = BoxScopeInstance.INSTANCE
            // The painter is loaded through the same composer, and the content description is
            // null, so the icon carries no text label.
            IconKt.`Icon-ww6aTOc`(
                PainterResources_androidKt.painterResource(
                    R.drawable.pict_full_arow_left_black_22,
                    composer,
                    0
                ),
                null,
                null,
                0L,
                composer,
                Painter.`$stable` or 0x30,
                12
            )
            // Closes the node opened by startReusableNode, so the icon stays its child.
            composer.endNode()

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Skipped composition leaves the previously emitted box and icon in place.
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit
}
