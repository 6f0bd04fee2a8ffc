/*
 * Composes the banner at a given index, reports its visibility to the caller through a tracker,
 * and lays an ad-marking column over its top-right corner when the banner has a creative. The
 * tracker hands back a reset function, which is kept in composition state. An effect keyed on the
 * reset trigger calls that function, so changing the trigger value restarts visibility tracking
 * for banners already on screen.
 */
package ru.drarerex.bonus_plus.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core_ui.compose.VisibilityTracker
import ru.drarerex.core_ui.compose.components.OrdCreativeColumn

class AppBarHeaderItemContent(
    private val items: List<BannerResponse>,
    private val bannersVisibilityResetTrigger: Int,
    private val onBannerVisibilityChange: (BannerResponse, Boolean) -> Unit,
    private val onAdClick: (String?) -> Unit,
    private val onClick: (BannerResponse) -> Unit,
) {
    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or List.get throws.
        val banner: BannerResponse = items.get(index)
        Box {
            // Reset callback handed over by the visibility tracker
            var resetFn by remember { mutableStateOf<(() -> Unit)?>(null) }
            // Each new trigger value resets the tracked visibility
            LaunchedEffect(bannersVisibilityResetTrigger) {
                // Runs on first composition and again whenever the trigger value changes. If the
                // tracker has not yet handed over a reset function, the safe call skips it.
                resetFn?.invoke()
            }
            // The 0.5f fraction and trackOnce are passed to the tracker unchanged. The reset
            // function it offers through onResetVisibilityChange is stored in resetFn for the
            // effect above.
            VisibilityTracker(
                visibleFraction = 0.5f,
                onVisibilityChange = { visible -> onBannerVisibilityChange(banner, visible) },
                trackOnce = true,
                onResetVisibilityChange = { resetFn = it },
                content = {
                    DisposableEffect(Unit) {
                        // When the banner content leaves composition, for example when it scrolls
                        // out of the list, it is reported as not visible. This way an earlier true
                        // report is followed by false.
                        onDispose {
                            onBannerVisibilityChange.invoke(banner, false)
                        }
                    }
                    BannerCard(
                        modifier = Modifier,
                        banner = banner,
                        onClick = { onClick(banner) },
                    )
                },
            )
            // The column is drawn only for banners with a creative. getOrdCreative is read a
            // second time below to pass the creative to the column.
            if (banner.getOrdCreative() != null) {
                OrdCreativeColumn(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 8.dp, end = 8.dp),
                    creative = banner.getOrdCreative(),
                    padding = 4.dp,
                    onAdClick = onAdClick,
                )
            }
        }
    }
}
