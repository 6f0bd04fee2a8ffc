@file:JvmName("HomeScreenKt")

package ru.drarerex.home.ui.home

import app.layout.d3_2
import app.layout.h0_2
import app.layout.i0_2
import app.layout.p3_2
import app.layout.s3_2
import app.layout.t3_2
import app.layout.v3_2
import app.layout.x_2
import app.layout.y3_2

import c3.f4_2

import d1.d0_2
import d1.l5_2
import d1.m3_2
import d1.r_2

import d2.c_2

import e2.h_2

import app.shape.corner.g_2

import r3.i_2
import ru.drarerex.core.model.network.HomeWallerMore
import ru.drarerex.core.model.network.HomeWalletCardButton
import ru.drarerex.core.model.network.HomeWalletCardTicket
import ru.drarerex.core.model.network.HomeWalletStatus
import ru.drarerex.core_ui.compose.ColorKt
import ru.drarerex.core_ui.compose.ComposeExtKt
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.components.buttons.ButtonStateKt
import ru.drarerex.home.R

import s1.e_2
import s1.k_2
import s1.m_2
import v.j_2

import app.compose.appbar.m5_2
import app.compose.appbar.p7_2
import app.compose.appbar.z2_2
import z1.u1_2

private fun TroikaCard(
    title: String,
    status: HomeWalletStatus?,
    more: HomeWallerMore?,
    tickets: List<HomeWalletCardTicket>,
    button: HomeWalletCardButton?,
    onClick: () -> Unit,
    onButtonClick: () -> Unit,
    composer: r_2,
    changed: Int
) {
    // Bit flags telling which arguments changed since the last composition
    var dirty = changed
    val restartComposer = composer.A(-789056807)
    // Each argument owns a 3-bit slot: title bits 1-3, status 4-6, more 7-9, and so on up to
    // onButtonClick at 19-21. A slot the caller already filled is kept as is. An empty slot gets 4
    // when the check is true and 2 when it is false.
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.r(title)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.P(status)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.P(more)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.P(tickets)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (restartComposer.P(button)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (restartComposer.P(onClick)) 131072 else 65536
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or if (restartComposer.P(onButtonClick)) 1048576 else 524288
    }
    // 0x92493 keeps bit 0 and the low "same" bit of each of the seven 3-bit slots. 599186 is
    // 2+16+128+1024+8192+65536+524288, the value when every argument reads as unchanged and bit 0
    // is clear. Only that exact value takes the else branch. Any slot showing a change, or bit 0
    // being set, runs the body.
    if (restartComposer.d((0x92493 and dirty) != 599186, dirty and 1)) {
        if (d0_2.m()) {
            d0_2.q(-789056807, dirty, -1, "ru.drarerex.home.ui.home.TroikaCard (HomeScreen.kt:1135)")
        }
        val modifier = m_2.c
        // The card fills the available width and has a fixed height of 112.
        val sizeModifier = v3_2.h(v3_2.g(modifier, 0.0f, 1, null), i_2.j(112f))
        val spacing = 8f
        val shadowShape = g_2.c(i_2.j(spacing))
        val shadowRadius = i_2.j(10f)
        val colors = u1_2.b
        val shadowColor = colors.a()
        val offsetX = i_2.j(1f)
        // In the packed long, offsetX fills the high 32 bits and offsetY the low 32. Masking the
        // low half with 0xffffffffL stops a negative y pattern from sign-extending over x.
        val offsetY = i_2.j(2f)
        // Packs both offset values into a single long
        val shadowOffset = r3.k_2.c((offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL))
        val cardModifier = ComposeExtKt.clickableNoRipple(d3_2.n(j_2.c(w1.v_2.a(sizeModifier, shadowShape,
                h_2(shadowRadius, shadowColor, 0.0f, shadowOffset, 0.07f, 0, 36, null)), colors.h(), g_2.c(i_2.j(16f))), i_2.j(12f)), onClick)

        // Card container
        val alignment = e_2.a
        val boxPolicy = b0.r_2.i(alignment.o(), false)
        val boxKeyHash = d1.m_2.b(restartComposer, 0).hashCode()
        val boxLocals = restartComposer.e()
        val boxModifier = k_2.e(restartComposer, cardModifier)
        val nodeCompanion = s2.g_2.Z7
        val boxConstructor = nodeCompanion.b()
        if (restartComposer.B() == null) {
            d1.m_2.d()
        }
        restartComposer.j()
        if (restartComposer.z()) {
            restartComposer.S(boxConstructor)
        } else {
            restartComposer.f()
        }
        val boxUpdater = l5_2.b(restartComposer)
        l5_2.f(boxUpdater, boxPolicy, nodeCompanion.d())
        l5_2.f(boxUpdater, boxLocals, nodeCompanion.f())
        l5_2.c(boxUpdater, boxKeyHash, nodeCompanion.c())
        l5_2.d(boxUpdater, nodeCompanion.a())
        l5_2.f(boxUpdater, boxModifier, nodeCompanion.e())
        val boxScope = x_2.a

        // Card column
        val arrangement = b0.i_2.a
        val columnPolicy = b0.e0_2.a(arrangement.j(), alignment.k(), restartComposer, 0)
        val columnKeyHash = d1.m_2.b(restartComposer, 0).hashCode()
        val columnLocals = restartComposer.e()
        val columnModifier = k_2.e(restartComposer, modifier)
        val columnConstructor = nodeCompanion.b()
        if (restartComposer.B() == null) {
            d1.m_2.d()
        }
        restartComposer.j()
        if (restartComposer.z()) {
            restartComposer.S(columnConstructor)
        } else {
            restartComposer.f()
        }
        val columnUpdater = l5_2.b(restartComposer)
        l5_2.f(columnUpdater, columnPolicy, nodeCompanion.d())
        l5_2.f(columnUpdater, columnLocals, nodeCompanion.f())
        l5_2.c(columnUpdater, columnKeyHash, nodeCompanion.c())
        l5_2.d(columnUpdater, nodeCompanion.a())
        l5_2.f(columnUpdater, columnModifier, nodeCompanion.e())
        val columnScope = i0_2.a

        // Header row: logo, title, status and "more" link
        val headerRowModifier = v3_2.g(modifier, 0.0f, 1, null)
        val headerAlignment = alignment.i()
        val headerPolicy = p3_2.b(arrangement.i(), headerAlignment, restartComposer, 48)
        val headerKeyHash = d1.m_2.b(restartComposer, 0).hashCode()
        val headerLocals = restartComposer.e()
        val headerModifier = k_2.e(restartComposer, headerRowModifier)
        val headerConstructor = nodeCompanion.b()
        if (restartComposer.B() == null) {
            d1.m_2.d()
        }
        restartComposer.j()
        if (restartComposer.z()) {
            restartComposer.S(headerConstructor)
        } else {
            restartComposer.f()
        }
        val headerUpdater = l5_2.b(restartComposer)
        l5_2.f(headerUpdater, headerPolicy, nodeCompanion.d())
        l5_2.f(headerUpdater, headerLocals, nodeCompanion.f())
        l5_2.c(headerUpdater, headerKeyHash, nodeCompanion.c())
        l5_2.d(headerUpdater, nodeCompanion.a())
        l5_2.f(headerUpdater, headerModifier, nodeCompanion.e())
        val rowScope = t3_2.a
        val logo = x2.c_2.c(R.drawable.pict_troika_28_20, restartComposer, 0)
        val iconTint = colors.g()
        val painterStable = c_2.h
        z2_2.c(logo, null, null, iconTint, restartComposer, painterStable or 0xc30, 4)
        y3_2.a(v3_2.t(modifier, i_2.j(spacing)), restartComposer, 6)
        val textStyles = GorodTextStyle.INSTANCE
        // dirty and 0xe passes title's own slot on unchanged, so the text call reuses the
        // comparison made above.
        p7_2.g(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyles.getH4(),
                restartComposer, dirty and 0xe, 0, 131070)
        y3_2.a(v3_2.t(modifier, i_2.j(spacing)), restartComposer, 6)
        if (status != null) {
            // Each branch makes one s call and one o call, each with its own key. The empty branch
            // keeps that pairing when status is null.
            restartComposer.s(889414765)
            Status(status.name, status.type, restartComposer, 0)
            restartComposer.o()
        } else {
            restartComposer.s(889564681)
            restartComposer.o()
        }
        // The weight-1 spacer takes the header row's free width, pushing the "more" link to the
        // end.
        y3_2.a(s3_2.b(rowScope, modifier, 1.0f, false, 2, null), restartComposer, 0)
        if (more != null) {
            restartComposer.s(889665927)
            val moreAlignment = alignment.i()
            val morePolicy = p3_2.b(arrangement.i(), moreAlignment, restartComposer, 48)
            val moreKeyHash = d1.m_2.b(restartComposer, 0).hashCode()
            val moreLocals = restartComposer.e()
            val moreModifier = k_2.e(restartComposer, modifier)
            val moreConstructor = nodeCompanion.b()
            if (restartComposer.B() == null) {
                d1.m_2.d()
            }
            restartComposer.j()
            if (restartComposer.z()) {
                restartComposer.S(moreConstructor)
            } else {
                restartComposer.f()
            }
            val moreUpdater = l5_2.b(restartComposer)
            l5_2.f(moreUpdater, morePolicy, nodeCompanion.d())
            l5_2.f(moreUpdater, moreLocals, nodeCompanion.f())
            l5_2.c(moreUpdater, moreKeyHash, nodeCompanion.c())
            l5_2.d(moreUpdater, nodeCompanion.a())
            l5_2.f(moreUpdater, moreModifier, nodeCompanion.e())
            p7_2.g(more.title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    f4_2.c(textStyles.getH9(), ColorKt.getGrey_707c9b(), 0L, null, null, null, null, null, 0L, null,
                    null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), restartComposer,
                    0, 0, 131070)
            z2_2.c(x2.c_2.c(R.drawable.pict_arrow_right_grey_secondary_16, restartComposer, 0), null, null, colors.g(), restartComposer,
                    painterStable or 0xc30, 4)
            restartComposer.h()
            restartComposer.o()
        } else {
            restartComposer.s(890313641)
            restartComposer.o()
        }
        // This closes the header row, so the spacer that follows belongs to the column rather than
        // the row.
        restartComposer.h()
        // The weight-1 spacer takes the column's free height. Because the card's height is fixed
        // at 112, this keeps the bottom row at the card's lower edge.
        y3_2.a(h0_2.c(columnScope, modifier, 1.0f, false, 2, null), restartComposer, 0)

        // Bottom row: ticket options and optional action button
        val bottomAlignment = alignment.a()
        val bottomPolicy = p3_2.b(arrangement.i(), bottomAlignment, restartComposer, 48)
        val bottomKeyHash = d1.m_2.b(restartComposer, 0).hashCode()
        val bottomLocals = restartComposer.e()
        val bottomModifier = k_2.e(restartComposer, modifier)
        val bottomConstructor = nodeCompanion.b()
        if (restartComposer.B() == null) {
            d1.m_2.d()
        }
        restartComposer.j()
        if (restartComposer.z()) {
            restartComposer.S(bottomConstructor)
        } else {
            restartComposer.f()
        }
        val bottomUpdater = l5_2.b(restartComposer)
        l5_2.f(bottomUpdater, bottomPolicy, nodeCompanion.d())
        l5_2.f(bottomUpdater, bottomLocals, nodeCompanion.f())
        l5_2.c(bottomUpdater, bottomKeyHash, nodeCompanion.c())
        l5_2.d(bottomUpdater, nodeCompanion.a())
        l5_2.f(bottomUpdater, bottomModifier, nodeCompanion.e())
        val ticketsPolicy = p3_2.b(arrangement.q(i_2.j(32f)), alignment.l(), restartComposer, 6)
        val ticketsKeyHash = d1.m_2.b(restartComposer, 0).hashCode()
        val ticketsLocals = restartComposer.e()
        val ticketsModifier = k_2.e(restartComposer, modifier)
        val ticketsConstructor = nodeCompanion.b()
        if (restartComposer.B() == null) {
            d1.m_2.d()
        }
        restartComposer.j()
        if (restartComposer.z()) {
            restartComposer.S(ticketsConstructor)
        } else {
            restartComposer.f()
        }
        val ticketsUpdater = l5_2.b(restartComposer)
        l5_2.f(ticketsUpdater, ticketsPolicy, nodeCompanion.d())
        l5_2.f(ticketsUpdater, ticketsLocals, nodeCompanion.f())
        l5_2.c(ticketsUpdater, ticketsKeyHash, nodeCompanion.c())
        l5_2.d(ticketsUpdater, nodeCompanion.a())
        l5_2.f(ticketsUpdater, ticketsModifier, nodeCompanion.e())
        restartComposer.s(-1090631427)
        // Each ticket adds one option, in list order. An empty list leaves the tickets row with no
        // children. A progress of 75 becomes 0.75f, and a null progress stays null. Options are
        // passed enabled only when status is non-null.
        for (ticket in tickets) {
            // Progress arrives as a percentage
            TroikaOption(ticket.name, ticket.value,
                    ticket.progress?.let { it / 100.0f },
                    status != null, restartComposer, 0)
        }
        restartComposer.o()
        restartComposer.h()
        if (button != null) {
            restartComposer.s(229558906)
            val buttonModifier = m_2.c
            // The weight-1 spacer pushes the button to the end of the bottom row, after the ticket
            // options.
            y3_2.a(s3_2.b(rowScope, buttonModifier, 1.0f, false, 2, null), restartComposer, 0)
            // Shifting right by 18 moves onButtonClick's slot from bits 19-21 down to bits 1-3,
            // which are the bits 0xe keeps. This forwards its change state so it is not compared a
            // second time.
            ButtonStateKt.ButtonState_KG0AXTM(v3_2.h(v3_2.t(buttonModifier, i_2.j(88f)), i_2.j(28f)), button.label,
                    ColorKt.getBlue_254EFC(), 0L, u1_2.b.h(), 0L, r3.x_2.h(10), false, i_2.j(6f), false, onButtonClick, restartComposer,
                    102260742, (dirty shr 18) and 0xe, 680)
            restartComposer.o()
        } else {
            restartComposer.s(230074002)
            restartComposer.o()
        }
        // These three h calls close the bottom row, the column and the box, innermost first. They
        // pair with the j calls opened above, so content moved across them lands in a different
        // parent.
        restartComposer.h()
        restartComposer.h()
        restartComposer.h()
        if (d0_2.m()) {
            d0_2.p()
        }
    } else {
        restartComposer.l()
    }
    val updateScope = restartComposer.C()
    if (updateScope != null) {
        // The stored block re-runs this function with the same arguments, passing changed or 1
        // through m3_2.a.
        updateScope.a { nextComposer, _ ->
            TroikaCard(title, status, more, tickets, button, onClick, onButtonClick, nextComposer, m3_2.a(changed or 1))
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun TroikaOption(title: String, subtitle: String, progress: Float?, enabled: Boolean, composer: r_2, changed: Int) {
    // Bit flags telling which arguments changed since the last composition
    var dirty = changed
    val restartComposer = composer.A(-778766152)
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.r(title)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.r(subtitle)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.r(progress)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.t(enabled)) 2048 else 1024
    }
    // The same test for four arguments: 0x493 keeps bits 0, 1, 4, 7 and 10, and 1170 is
    // 2+16+128+1024. The body is skipped only when all four slots read unchanged and bit 0 is
    // clear.
    if (restartComposer.d((dirty and 0x493) != 1170, dirty and 1)) {
        if (d0_2.m()) {
            d0_2.q(-778766152, dirty, -1, "ru.drarerex.home.ui.home.TroikaOption (HomeScreen.kt:1248)")
        }
        val spacedArrangement = b0.i_2.a.q(i_2.j(2f))
        val modifier = m_2.c
        val columnPolicy = b0.e0_2.a(spacedArrangement, e_2.a.k(), restartComposer, 6)
        val columnKeyHash = d1.m_2.b(restartComposer, 0).hashCode()
        val columnLocals = restartComposer.e()
        val columnModifier = k_2.e(restartComposer, modifier)
        val nodeCompanion = s2.g_2.Z7
        val columnConstructor = nodeCompanion.b()
        if (restartComposer.B() == null) {
            d1.m_2.d()
        }
        restartComposer.j()
        if (restartComposer.z()) {
            restartComposer.S(columnConstructor)
        } else {
            restartComposer.f()
        }
        val columnUpdater = l5_2.b(restartComposer)
        l5_2.f(columnUpdater, columnPolicy, nodeCompanion.d())
        l5_2.f(columnUpdater, columnLocals, nodeCompanion.f())
        l5_2.c(columnUpdater, columnKeyHash, nodeCompanion.c())
        l5_2.d(columnUpdater, nodeCompanion.a())
        l5_2.f(columnUpdater, columnModifier, nodeCompanion.e())
        val columnScope = i0_2.a
        val textStyles = GorodTextStyle.INSTANCE
        p7_2.g(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                f4_2.c(textStyles.getP9(), ColorKt.getGrey_A9B0C3(), 0L, null, null, null, null, null, 0L, null, null,
                null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), restartComposer, dirty and 0xe,
                0, 131070)
        // Shifting right by 3 moves subtitle's slot from bits 4-6 to bits 1-3.
        p7_2.g(subtitle, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                f4_2.c(textStyles.getH2(), if (enabled) ColorKt.getGrey_A9B0C3() else u1_2.b.a(), 0L, null, null, null, null, null,
                0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null),
                restartComposer, (dirty shr 3) and 0xe, 0, 131070)
        // With no progress a 4-unit-high spacer is drawn where the bar would go.
        if (progress != null) {
            restartComposer.s(1110309961)
            val progressModifier = v3_2.t(modifier, i_2.j(80f))
            val indicatorColor = ColorKt.getBlue_254EFC()
            val trackColor = ColorKt.getGrey_F2F3F7()
            val gapSize = i_2.j(0f)
            // Progress sits in bits 7-9, and 256 there means it was marked changed. A new lambda
            // is stored only then, or when the slot still holds the r_2.a.a() marker. Otherwise
            // the stored lambda is reused.
            val progressChanged = (dirty and 0x380) == 256
            var progressProvider = restartComposer.N()
            if (progressChanged || progressProvider === r_2.a.a()) {
                progressProvider = { progress }
                restartComposer.F(progressProvider)
            }
            // This lambda captures nothing, so it is stored once and never replaced.
            var stopIndicator = restartComposer.N()
            if (stopIndicator === r_2.a.a()) {
                stopIndicator = { _: b2.f_2 -> }
                restartComposer.F(stopIndicator)
            }
            // The casts hold because the slots read here were just filled by the F calls above
            // with lambdas of exactly these types.
            m5_2.v(progressProvider as () -> Float, progressModifier, indicatorColor, trackColor, 0, gapSize,
                    stopIndicator as (b2.f_2) -> Unit, restartComposer, 1769520, 16)
            restartComposer.o()
        } else {
            restartComposer.s(1110595595)
            y3_2.a(v3_2.h(modifier, i_2.j(4f)), restartComposer, 6)
            restartComposer.o()
        }
        restartComposer.h()
        if (d0_2.m()) {
            d0_2.p()
        }
    } else {
        restartComposer.l()
    }
    val updateScope = restartComposer.C()
    if (updateScope != null) {
        updateScope.a { nextComposer, _ ->
            TroikaOption(title, subtitle, progress, enabled, nextComposer, m3_2.a(changed or 1))
        }
    }
}
