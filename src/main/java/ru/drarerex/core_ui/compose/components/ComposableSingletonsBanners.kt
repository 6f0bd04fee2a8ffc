/*
 * Holds one shared composable lambda for a BoxScope that takes a BannerResponse, ignores it and
 * draws nothing.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ru.drarerex.core.model.network.BannerResponse

object `ComposableSingletons$BannersKt` {
    internal val `lambda$_929721770`: @Composable BoxScope.(BannerResponse) -> Unit = { }
}
