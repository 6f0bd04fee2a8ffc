/*
 * Draws a clickable card in Jetpack Compose: a white rounded panel with a soft shadow, holding a
 * header row (logo, title, optional Status element and optional "more" link) above a bottom row of
 * ticket entries and an optional action button. TroikaCard lays out the card and calls
 * TroikaOption once per ticket, passing whether a status is present so the ticket values render
 * black or grey. Both functions drive the Composer directly: each opens a restart group, folds its
 * argument comparisons into a dirty bit mask, and then either emits its layout nodes or skips to
 * the group end. Each startReusableNode is closed by an endNode and each startReplaceGroup by an
 * endReplaceGroup, in nesting order, so the slot table stays in step across recompositions.
 */
@file:JvmName("HomeScreenKt")

package ru.drarerex.home.ui.home

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnitKt
import ru.drarerex.core.model.network.HomeWallerMore
import ru.drarerex.core.model.network.HomeWalletCardButton
import ru.drarerex.core.model.network.HomeWalletCardTicket
import ru.drarerex.core.model.network.HomeWalletStatus
import ru.drarerex.core_ui.compose.ColorKt
import ru.drarerex.core_ui.compose.ComposeExtKt
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.components.buttons.ButtonStateKt
import ru.drarerex.home.R

/**
 * Builds the whole card. The tickets list supplies one TroikaOption per element, status and more
 * toggle optional header pieces, button toggles the action button, onClick covers the whole card
 * and onButtonClick only the button. The composer and changed parameters carry Compose's change
 * tracking, and the function re-registers itself at the end so it can be recomposed alone.
 */
private fun TroikaCard(
    title: String,
    status: HomeWalletStatus?,
    more: HomeWallerMore?,
    tickets: List<HomeWalletCardTicket>,
    button: HomeWalletCardButton?,
    onClick: () -> Unit,
    onButtonClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // Bit flags telling which arguments changed since the last composition
    var dirty = changed
    // Opens the restart group that the skip check, skipToGroupEnd and endRestartGroup below all
    // refer to; it is closed at endRestartGroup whichever branch runs.
    val restartComposer = composer.startRestartGroup(-789056807)
    // Each argument owns a pair of bits: the lower bit means "same as before", the higher one
    // "changed". Only when the caller left a pair at zero (unknown) does the code compare. Title
    // uses changed (equality), while the objects and lambdas below use changedInstance (reference
    // identity).
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changed(title)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(status)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(more)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(tickets)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(button)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(onClick)) 131072 else 65536
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(onButtonClick)) 1048576 else 524288
    }
    // The mask 599186 is the sum of every "same" bit (2+16+128+1024+8192+65536+524288), and
    // 0x92493 adds bit 0. The body is skipped only when all seven arguments read "same" and bit 0
    // is clear. Example: if only title changed, its pair holds 4 instead of 2, the masked value
    // becomes 599188, and the body runs.
    if (restartComposer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-789056807, dirty, -1, "ru.drarerex.home.ui.home.TroikaCard (HomeScreen.kt:1135)")
        }
        val modifier = Modifier.Companion
        // The outer size is fixed at 112dp high and full width. Padding is applied later, so the
        // card content gets 112dp minus 12dp on each side.
        val sizeModifier = SizeKt.`height-3ABfNKs`(SizeKt.`fillMaxWidth$default`(modifier, 0.0f, 1, null), Dp.`constructor-impl`(112f))
        // The 8f value is reused for the shadow's corner radius and for the two 8dp spacers in the
        // header row.
        val spacing = 8f
        val shadowShape = RoundedCornerShapeKt.`RoundedCornerShape-0680j_4`(Dp.`constructor-impl`(spacing))
        val shadowRadius = Dp.`constructor-impl`(10f)
        val colors = Color.Companion
        val shadowColor = colors.Black
        val offsetX = Dp.`constructor-impl`(1f)
        val offsetY = Dp.`constructor-impl`(2f)
        // Packs both offset values into a single long
        val shadowOffset = DpOffset.`constructor-impl`((offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL))
        // The order of modifiers matters. Size comes first, then the drop shadow, then the white
        // background with 16dp corners. Padding is applied after the background, so the white
        // fills the full 112dp and only the content is inset by 12dp. The click handler sits
        // outermost and covers the whole card without a ripple.
        val cardModifier = ComposeExtKt.clickableNoRipple(PaddingKt.`padding-3ABfNKs`(BackgroundKt.`background-bw27NRU`(ShadowKt.dropShadow(sizeModifier, shadowShape,
                Shadow(shadowRadius, shadowColor, 0.0f, shadowOffset, 0.07f, 0, 36, null)), colors.White, RoundedCornerShapeKt.`RoundedCornerShape-0680j_4`(Dp.`constructor-impl`(16f))), Dp.`constructor-impl`(12f)), onClick)

        // Card container
        val alignment = Alignment.Companion
        // The box aligns children to TopStart and does not pass its minimum constraints down, so
        // the column inside sizes itself within the padded area.
        val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
        val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0).hashCode()
        val boxLocals = restartComposer.currentCompositionLocalMap
        val boxModifier = ComposedModifierKt.materializeModifier(restartComposer, cardModifier)
        val nodeCompanion = ComposeUiNode.Companion
        val boxConstructor = nodeCompanion.Constructor
        // A node can only be emitted while an applier is attached; this check comes before
        // touching the node.
        if (restartComposer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        // On the first composition a fresh layout node is created; on later passes the existing
        // node at this slot is reused and only its properties are refreshed below.
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(boxConstructor)
        } else {
            restartComposer.useNode()
        }
        // The measure policy, composition locals, key hash and modifier are written into the box
        // node in this order. The same sequence repeats for every layout node in this file.
        val boxUpdater = Updater.`constructor-impl`(restartComposer)
        Updater.`set-impl`(boxUpdater, boxPolicy, nodeCompanion.SetMeasurePolicy)
        Updater.`set-impl`(boxUpdater, boxLocals, nodeCompanion.SetResolvedCompositionLocals)
        Updater.`set-impl`(boxUpdater, boxKeyHash, nodeCompanion.SetCompositeKeyHash)
        Updater.`reconcile-impl`(boxUpdater, nodeCompanion.ApplyOnDeactivatedNodeAssertion)
        Updater.`set-impl`(boxUpdater, boxModifier, nodeCompanion.SetModifier)
        val boxScope = BoxScopeInstance.INSTANCE

        // Card column
        val arrangement = Arrangement.INSTANCE
        // The column stacks the header row, a weighted spacer and the bottom row from the top
        // edge.
        val columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, restartComposer, 0)
        val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0).hashCode()
        val columnLocals = restartComposer.currentCompositionLocalMap
        val columnModifier = ComposedModifierKt.materializeModifier(restartComposer, modifier)
        val columnConstructor = nodeCompanion.Constructor
        if (restartComposer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(columnConstructor)
        } else {
            restartComposer.useNode()
        }
        val columnUpdater = Updater.`constructor-impl`(restartComposer)
        Updater.`set-impl`(columnUpdater, columnPolicy, nodeCompanion.SetMeasurePolicy)
        Updater.`set-impl`(columnUpdater, columnLocals, nodeCompanion.SetResolvedCompositionLocals)
        Updater.`set-impl`(columnUpdater, columnKeyHash, nodeCompanion.SetCompositeKeyHash)
        Updater.`reconcile-impl`(columnUpdater, nodeCompanion.ApplyOnDeactivatedNodeAssertion)
        Updater.`set-impl`(columnUpdater, columnModifier, nodeCompanion.SetModifier)
        val columnScope = ColumnScopeInstance.INSTANCE

        // Header row: logo, title, status and "more" link
        val headerRowModifier = SizeKt.`fillMaxWidth$default`(modifier, 0.0f, 1, null)
        val headerAlignment = alignment.CenterVertically
        // The header row centres its children vertically, so the 28x20 logo, the H4 title and the
        // Status element share one centre line.
        val headerPolicy = RowKt.rowMeasurePolicy(arrangement.Start, headerAlignment, restartComposer, 48)
        val headerKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0).hashCode()
        val headerLocals = restartComposer.currentCompositionLocalMap
        val headerModifier = ComposedModifierKt.materializeModifier(restartComposer, headerRowModifier)
        val headerConstructor = nodeCompanion.Constructor
        if (restartComposer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(headerConstructor)
        } else {
            restartComposer.useNode()
        }
        val headerUpdater = Updater.`constructor-impl`(restartComposer)
        Updater.`set-impl`(headerUpdater, headerPolicy, nodeCompanion.SetMeasurePolicy)
        Updater.`set-impl`(headerUpdater, headerLocals, nodeCompanion.SetResolvedCompositionLocals)
        Updater.`set-impl`(headerUpdater, headerKeyHash, nodeCompanion.SetCompositeKeyHash)
        Updater.`reconcile-impl`(headerUpdater, nodeCompanion.ApplyOnDeactivatedNodeAssertion)
        Updater.`set-impl`(headerUpdater, headerModifier, nodeCompanion.SetModifier)
        val rowScope = RowScopeInstance.INSTANCE
        val logo = PainterResources_androidKt.painterResource(R.drawable.pict_troika_28_20, restartComposer, 0)
        val iconTint = colors.Unspecified
        val painterStable = Painter.`$stable`
        // The content description is null and the tint is Color.Unspecified, so the logo is drawn
        // in its own colours without a tint.
        IconKt.`Icon-ww6aTOc`(logo, null, null, iconTint, restartComposer, painterStable or 0xc30, 4)
        SpacerKt.Spacer(SizeKt.`width-3ABfNKs`(modifier, Dp.`constructor-impl`(spacing)), restartComposer, 6)
        val textStyles = GorodTextStyle.INSTANCE
        // The value dirty and 0xe hands title's own change bits to Text, so Text can skip work
        // when title is unchanged.
        TextKt.`Text-Nvy7gAk`(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyles.getH4(),
                restartComposer, dirty and 0xe, 0, 131070)
        SpacerKt.Spacer(SizeKt.`width-3ABfNKs`(modifier, Dp.`constructor-impl`(spacing)), restartComposer, 6)
        if (status != null) {
            // Each branch makes one startReplaceGroup call and one endReplaceGroup call, each with
            // its own key. The empty branch keeps that pairing when status is null.
            restartComposer.startReplaceGroup(889414765)
            Status(status.name, status.type, restartComposer, 0)
            restartComposer.endReplaceGroup()
        } else {
            restartComposer.startReplaceGroup(889564681)
            restartComposer.endReplaceGroup()
        }
        // This weighted spacer takes all the remaining row width, which pushes the "more" link to
        // the right edge; when more is null it simply leaves empty space.
        SpacerKt.Spacer(RowScope.`weight$default`(rowScope, modifier, 1.0f, false, 2, null), restartComposer, 0)
        // The "more" link is its own nested row: grey H9 text followed by a 16dp grey arrow,
        // centred vertically. It has no click handler, so a tap falls through to the card's
        // onClick.
        if (more != null) {
            restartComposer.startReplaceGroup(889665927)
            val moreAlignment = alignment.CenterVertically
            val morePolicy = RowKt.rowMeasurePolicy(arrangement.Start, moreAlignment, restartComposer, 48)
            val moreKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0).hashCode()
            val moreLocals = restartComposer.currentCompositionLocalMap
            val moreModifier = ComposedModifierKt.materializeModifier(restartComposer, modifier)
            val moreConstructor = nodeCompanion.Constructor
            if (restartComposer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(moreConstructor)
            } else {
                restartComposer.useNode()
            }
            val moreUpdater = Updater.`constructor-impl`(restartComposer)
            Updater.`set-impl`(moreUpdater, morePolicy, nodeCompanion.SetMeasurePolicy)
            Updater.`set-impl`(moreUpdater, moreLocals, nodeCompanion.SetResolvedCompositionLocals)
            Updater.`set-impl`(moreUpdater, moreKeyHash, nodeCompanion.SetCompositeKeyHash)
            Updater.`reconcile-impl`(moreUpdater, nodeCompanion.ApplyOnDeactivatedNodeAssertion)
            Updater.`set-impl`(moreUpdater, moreModifier, nodeCompanion.SetModifier)
            TextKt.`Text-Nvy7gAk`(more.title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.`copy-p1EtxEg$default`(textStyles.getH9(), ColorKt.getGrey_707c9b(), 0L, null, null, null, null, null, 0L, null,
                    null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), restartComposer,
                    0, 0, 131070)
            IconKt.`Icon-ww6aTOc`(PainterResources_androidKt.painterResource(R.drawable.pict_arrow_right_grey_secondary_16, restartComposer, 0), null, null, colors.Unspecified, restartComposer,
                    painterStable or 0xc30, 4)
            // Closes the nested "more" row; the endNode at the end of the header block then closes
            // the header row itself.
            restartComposer.endNode()
            restartComposer.endReplaceGroup()
        } else {
            restartComposer.startReplaceGroup(890313641)
            restartComposer.endReplaceGroup()
        }
        restartComposer.endNode()
        // This column-weighted spacer takes the vertical space left between the header and the
        // bottom row, which pins the bottom row to the bottom of the card.
        SpacerKt.Spacer(ColumnScope.`weight$default`(columnScope, modifier, 1.0f, false, 2, null), restartComposer, 0)

        // Bottom row: ticket options and optional action button
        val bottomAlignment = alignment.Bottom
        // The bottom row aligns its children to the bottom, so the button and the ticket columns
        // share a baseline edge even when their heights differ.
        val bottomPolicy = RowKt.rowMeasurePolicy(arrangement.Start, bottomAlignment, restartComposer, 48)
        val bottomKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0).hashCode()
        val bottomLocals = restartComposer.currentCompositionLocalMap
        val bottomModifier = ComposedModifierKt.materializeModifier(restartComposer, modifier)
        val bottomConstructor = nodeCompanion.Constructor
        if (restartComposer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(bottomConstructor)
        } else {
            restartComposer.useNode()
        }
        val bottomUpdater = Updater.`constructor-impl`(restartComposer)
        Updater.`set-impl`(bottomUpdater, bottomPolicy, nodeCompanion.SetMeasurePolicy)
        Updater.`set-impl`(bottomUpdater, bottomLocals, nodeCompanion.SetResolvedCompositionLocals)
        Updater.`set-impl`(bottomUpdater, bottomKeyHash, nodeCompanion.SetCompositeKeyHash)
        Updater.`reconcile-impl`(bottomUpdater, nodeCompanion.ApplyOnDeactivatedNodeAssertion)
        Updater.`set-impl`(bottomUpdater, bottomModifier, nodeCompanion.SetModifier)
        // The ticket entries are laid out side by side, 32dp apart and top-aligned, in a nested
        // row.
        val ticketsPolicy = RowKt.rowMeasurePolicy(arrangement.spacedBy(Dp.`constructor-impl`(32f)), alignment.Top, restartComposer, 6)
        val ticketsKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0).hashCode()
        val ticketsLocals = restartComposer.currentCompositionLocalMap
        val ticketsModifier = ComposedModifierKt.materializeModifier(restartComposer, modifier)
        val ticketsConstructor = nodeCompanion.Constructor
        if (restartComposer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(ticketsConstructor)
        } else {
            restartComposer.useNode()
        }
        val ticketsUpdater = Updater.`constructor-impl`(restartComposer)
        Updater.`set-impl`(ticketsUpdater, ticketsPolicy, nodeCompanion.SetMeasurePolicy)
        Updater.`set-impl`(ticketsUpdater, ticketsLocals, nodeCompanion.SetResolvedCompositionLocals)
        Updater.`set-impl`(ticketsUpdater, ticketsKeyHash, nodeCompanion.SetCompositeKeyHash)
        Updater.`reconcile-impl`(ticketsUpdater, nodeCompanion.ApplyOnDeactivatedNodeAssertion)
        Updater.`set-impl`(ticketsUpdater, ticketsModifier, nodeCompanion.SetModifier)
        // The loop runs inside one replace group without per-item keys, so entries are matched by
        // position. Removing the first ticket makes the old second entry's slots hold the new
        // first ticket.
        restartComposer.startReplaceGroup(-1090631427)
        // Example: a progress of 75 becomes 0.75f for the indicator, while a null progress stays
        // null and TroikaOption shows a 4dp spacer instead. The enabled flag is true only when a
        // status exists.
        for (ticket in tickets) {
            // Progress arrives as a percentage
            TroikaOption(ticket.name, ticket.value,
                    ticket.progress?.let { it / 100.0f },
                    status != null, restartComposer, 0)
        }
        restartComposer.endReplaceGroup()
        // Closes the tickets row only, so the button below is added as a sibling in the outer
        // bottom row.
        restartComposer.endNode()
        // When a button is present, a weighted spacer pushes it to the right end of the bottom
        // row. The button is 88x28dp, blue with white 10sp text, and fires onButtonClick rather
        // than the card's onClick.
        if (button != null) {
            restartComposer.startReplaceGroup(229558906)
            val buttonModifier = Modifier.Companion
            SpacerKt.Spacer(RowScope.`weight$default`(rowScope, buttonModifier, 1.0f, false, 2, null), restartComposer, 0)
            ButtonStateKt.ButtonState_KG0AXTM(SizeKt.`height-3ABfNKs`(SizeKt.`width-3ABfNKs`(buttonModifier, Dp.`constructor-impl`(88f)), Dp.`constructor-impl`(28f)), button.label,
                    ColorKt.getBlue_254EFC(), 0L, Color.Companion.White, 0L, TextUnitKt.getSp(10), false, Dp.`constructor-impl`(6f), false, onButtonClick, restartComposer,
                    102260742, (dirty shr 18) and 0xe, 680)
            restartComposer.endReplaceGroup()
        } else {
            restartComposer.startReplaceGroup(230074002)
            restartComposer.endReplaceGroup()
        }
        // These three endNode calls close the bottom row, the column and the box, innermost first.
        // They pair with the startReusableNode calls opened above, so content moved across them
        // lands in a different parent.
        restartComposer.endNode()
        restartComposer.endNode()
        restartComposer.endNode()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        // Nothing changed, so the previously emitted nodes and slots are kept untouched and the
        // composer jumps past them.
        restartComposer.skipToGroupEnd()
    }
    // The result is null when nothing read inside this group can invalidate it; otherwise the
    // registered block lets Compose recompose only this card later.
    val updateScope = restartComposer.endRestartGroup()
    if (updateScope != null) {
        // The stored block re-runs this function with the same arguments, passing changed or 1
        // through RecomposeScopeImplKt.updateChangedFlags.
        updateScope.updateScope { nextComposer, _ ->
            TroikaCard(title, status, more, tickets, button, onClick, onButtonClick, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Draws one ticket entry as a column spaced 2dp apart: a grey title, a subtitle that is black when
 * enabled and grey otherwise, and either an 80dp progress bar or a 4dp spacer. It tracks changes
 * and restarts itself the same way as TroikaCard.
 */
@Suppress("UNCHECKED_CAST")
private fun TroikaOption(title: String, subtitle: String, progress: Float?, enabled: Boolean, composer: Composer, changed: Int) {
    // Bit flags telling which arguments changed since the last composition
    var dirty = changed
    // Opens the restart group closed by endRestartGroup below. The four argument checks that
    // follow use equality, including for the nullable Float progress.
    val restartComposer = composer.startRestartGroup(-778766152)
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changed(title)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changed(subtitle)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.changed(progress)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.changed(enabled)) 2048 else 1024
    }
    // The four "same" bits sum to 2+16+128+1024 = 1170, and 0x493 adds bit 0. The body is skipped
    // only when title, subtitle, progress and enabled all read unchanged and bit 0 is clear.
    if (restartComposer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-778766152, dirty, -1, "ru.drarerex.home.ui.home.TroikaOption (HomeScreen.kt:1248)")
        }
        val spacedArrangement = Arrangement.INSTANCE.spacedBy(Dp.`constructor-impl`(2f))
        val modifier = Modifier.Companion
        // The column uses Start alignment, so the texts and the bar line up on their left edges.
        val columnPolicy = ColumnKt.columnMeasurePolicy(spacedArrangement, Alignment.Companion.Start, restartComposer, 6)
        val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0).hashCode()
        val columnLocals = restartComposer.currentCompositionLocalMap
        val columnModifier = ComposedModifierKt.materializeModifier(restartComposer, modifier)
        val nodeCompanion = ComposeUiNode.Companion
        val columnConstructor = nodeCompanion.Constructor
        if (restartComposer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(columnConstructor)
        } else {
            restartComposer.useNode()
        }
        val columnUpdater = Updater.`constructor-impl`(restartComposer)
        Updater.`set-impl`(columnUpdater, columnPolicy, nodeCompanion.SetMeasurePolicy)
        Updater.`set-impl`(columnUpdater, columnLocals, nodeCompanion.SetResolvedCompositionLocals)
        Updater.`set-impl`(columnUpdater, columnKeyHash, nodeCompanion.SetCompositeKeyHash)
        Updater.`reconcile-impl`(columnUpdater, nodeCompanion.ApplyOnDeactivatedNodeAssertion)
        Updater.`set-impl`(columnUpdater, columnModifier, nodeCompanion.SetModifier)
        val columnScope = ColumnScopeInstance.INSTANCE
        val textStyles = GorodTextStyle.INSTANCE
        // The value dirty and 0xe forwards title's change bits, which already sit in the lowest
        // slot, to Text.
        TextKt.`Text-Nvy7gAk`(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.`copy-p1EtxEg$default`(textStyles.getP9(), ColorKt.getGrey_A9B0C3(), 0L, null, null, null, null, null, 0L, null, null,
                null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), restartComposer, dirty and 0xe,
                0, 131070)
        // The value (dirty shr 3) and 0xe moves subtitle's bits from positions 4-5 down to 1-2.
        // Because the colour depends on enabled, a change to enabled alone also recomposes this
        // text with a new style.
        TextKt.`Text-Nvy7gAk`(subtitle, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.`copy-p1EtxEg$default`(textStyles.getH2(), if (enabled) Color.Companion.Black else ColorKt.getGrey_A9B0C3(), 0L, null, null, null, null, null,
                0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null),
                restartComposer, (dirty shr 3) and 0xe, 0, 131070)
        // When progress is present, the entry shows an 80dp linear bar in blue on a light grey
        // track with a zero gap. Each branch has its own group key, so switching between the bar
        // and the spacer replaces the content instead of reusing it.
        if (progress != null) {
            restartComposer.startReplaceGroup(1110309961)
            val progressModifier = SizeKt.`width-3ABfNKs`(modifier, Dp.`constructor-impl`(80f))
            val indicatorColor = ColorKt.getBlue_254EFC()
            val trackColor = ColorKt.getGrey_F2F3F7()
            val gapSize = Dp.`constructor-impl`(0f)
            // Progress sits in bits 7-9, and 256 there means it was marked changed. A new lambda
            // is stored only then, or when the slot still holds the Composer.Companion.Empty
            // marker. Otherwise the stored lambda is reused.
            val progressChanged = (dirty and 0x380) == 256
            var progressProvider = restartComposer.rememberedValue()
            if (progressChanged || progressProvider === Composer.Companion.Empty) {
                progressProvider = { progress }
                restartComposer.updateRememberedValue(progressProvider)
            }
            // The stop indicator lambda captures nothing, so it is stored once, when the slot is
            // empty, and reused afterwards. Because it draws nothing, no stop mark appears at the
            // end of the track.
            var stopIndicator = restartComposer.rememberedValue()
            if (stopIndicator === Composer.Companion.Empty) {
                stopIndicator = { _: DrawScope -> }
                restartComposer.updateRememberedValue(stopIndicator)
            }
            // The casts hold because the slots read here were just filled by the
            // updateRememberedValue calls above with lambdas of exactly these types.
            ProgressIndicatorKt.`LinearProgressIndicator-GJbTh5U`(progressProvider as () -> Float, progressModifier, indicatorColor, trackColor, 0, gapSize,
                    stopIndicator as (DrawScope) -> Unit, restartComposer, 1769520, 16)
            restartComposer.endReplaceGroup()
        } else {
            restartComposer.startReplaceGroup(1110595595)
            // With no progress, this 4dp spacer takes the place of the bar under the subtitle.
            SpacerKt.Spacer(SizeKt.`height-3ABfNKs`(modifier, Dp.`constructor-impl`(4f)), restartComposer, 6)
            restartComposer.endReplaceGroup()
        }
        // Closes the entry's column, which pairs with the startReusableNode above; it runs for
        // both progress branches.
        restartComposer.endNode()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        // Nothing changed, so the existing column and its children are kept as they are.
        restartComposer.skipToGroupEnd()
    }
    // When a scope is returned, the block stored below re-runs this entry alone with its captured
    // arguments, setting bit 0 so the skip check cannot skip it.
    val updateScope = restartComposer.endRestartGroup()
    if (updateScope != null) {
        updateScope.updateScope { nextComposer, _ ->
            TroikaOption(title, subtitle, progress, enabled, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
        }
    }
}
