/*
 * Emits a childless layout node that uses the spacer measure policy. The composer creates a new
 * node while inserting and otherwise reuses the existing one. An updater then writes the measure
 * policy, composition locals, modifier and key hash onto the node before it is closed.
 */
package app.layout

import androidx.compose.foundation.layout.SpacerMeasurePolicy
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

fun spacer(modifier: Modifier, composer: Composer, changed: Int): Unit {
    // Trace start and end are gated on the same check, so they stay paired.
    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-72882467, changed, -1, "androidx.compose.foundation.layout.Spacer (Spacer.kt:37)")
    }
    val measurePolicy = SpacerMeasurePolicy.INSTANCE
    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
    // Composed modifiers are resolved against this composer before being stored on the node.
    val outerWrappedNodes = ComposedModifierKt.materializeModifier(composer, modifier)
    val currentCompositionLocalMap = composer.currentCompositionLocalMap
    val companion = ComposeUiNode.Companion
    val constructor = companion.Constructor
    if (composer.applier == null) {
        ComposablesKt.invalidApplier()
    }
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.useNode()
    }
    val updater = Updater.`constructor-impl`(composer)
    Updater.`set-impl`(updater, measurePolicy, companion.SetMeasurePolicy)
    Updater.`set-impl`(updater, currentCompositionLocalMap, companion.SetResolvedCompositionLocals)
    Updater.`reconcile-impl`(updater, companion.ApplyOnDeactivatedNodeAssertion)
    Updater.`set-impl`(updater, outerWrappedNodes, companion.SetModifier)
    Updater.`set-impl`(updater, compositeKeyHash, companion.SetCompositeKeyHash)
    // endNode must follow the updater calls to close the node that startReusableNode opened.
    composer.endNode()
    if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
    }
}
