package app.layout

import d1.l5_2
import s2.g_2

fun spacer(modifier: s1.m_2, composer: d1.r_2, changed: Int): Unit {
    // Trace begin and end share this check, so they stay paired.
    if (d1.d0_2.m()) {
        d1.d0_2.q(-72882467, changed, -1, "androidx.compose.foundation.layout.Spacer (Spacer.kt:37)")
    }
    val measurePolicy = a4_2.a
    val compositeKeyHash = d1.m_2.b(composer, 0).hashCode()
    val outerWrappedNodes = s1.k_2.e(composer, modifier)
    val currentCompositionLocalMap = composer.e()
    val companion = g_2.Z7
    val constructor = companion.b()
    // This check runs before the node group starts.
    if (composer.B() == null) {
        d1.m_2.d()
    }
    composer.j()
    // When inserting, a new node is built from the constructor. On recomposition the existing node
    // is reused.
    if (composer.z()) {
        composer.S(constructor)
    } else {
        composer.f()
    }
    val updater = l5_2.b(composer)
    l5_2.f(updater, measurePolicy, companion.d())
    l5_2.f(updater, currentCompositionLocalMap, companion.f())
    l5_2.d(updater, companion.a())
    l5_2.f(updater, outerWrappedNodes, companion.e())
    l5_2.c(updater, compositeKeyHash, companion.c())
    composer.h()
    if (d1.d0_2.m()) {
        d1.d0_2.p()
    }
}
