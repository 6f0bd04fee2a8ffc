package ru.drarerex.home.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.drarerex.core.model.network.MessageType
import ru.drarerex.core.model.network.MetroMapRoute
import ru.drarerex.core.model.network.MetroMapStation
import ru.drarerex.core.utils.formatDuration
import ru.drarerex.core.utils.formatTimeRange
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.Red_ED1D24
import ru.drarerex.core_ui.compose.Yellow_FFDD00
import ru.drarerex.home.R
import ru.drarerex.home.ui.metro_map.view.MetroMapView

@Composable
private fun MapRoute(
    mapId: String,
    departureStation: MetroMapStation,
    arrivalStation: MetroMapStation,
    route: MetroMapRoute,
    onMapReady: () -> Unit,
    onMapClick: () -> Unit,
    onClose: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Without a map id no map view is created, but the duration bar below is still shown.
        if (mapId.isNotBlank()) {
            // The factory runs once per view, so initMap and the listeners are set once; later
            // route or station changes reach the view only through update.
            AndroidView(
                factory = { context ->
                    MetroMapView(context).apply {
                        initMap(mapId)
                        isVerticalScrollBarEnabled = false
                        isHorizontalScrollBarEnabled = false
                        // Focus is turned off so the display-only map never takes focus from the
                        // surrounding screen.
                        isFocusable = false
                        isFocusableInTouchMode = false
                        // The map is display-only: swallow all touches
                        setOnTouchListener { _, _ -> true }
                        setOnMapReadyToDisplay(onMapReady)
                    }
                },
                update = {
                    it.updateMap(route, arrivalStation, departureStation, true)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(236.dp),
            )
        }
        // Shadow goes before background so it is drawn outside the white card; the padding after
        // background insets the content 12dp while the card stays full width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .align(Alignment.BottomCenter)
                .dropShadow(
                    RoundedCornerShape(16.dp),
                    Shadow(
                        radius = 10.dp,
                        color = Color.Black,
                        offset = DpOffset(1.dp, 2.dp),
                        alpha = 0.07f,
                    ),
                )
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = route.duration.formatDuration(),
                style = GorodTextStyle.h4,
            )
            // Computed once per duration value and reused across recompositions.
            Text(
                text = remember(route.duration) { route.duration.formatTimeRange() },
                style = GorodTextStyle.h10,
            )
            // Takes all free width, pushing the close button to the end.
            Spacer(modifier = Modifier.weight(1f))
            CloseButton(onClose)
        }
        // Transparent area over the map that opens it on click
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(224.dp)
                .background(Color.Transparent)
                .clickableNoRipple(onMapClick),
        )
    }
}

@Composable
private fun Message(
    text: String,
    type: MessageType,
    onClick: () -> Unit,
    onClose: () -> Unit,
) {
    // The 16dp padding before background is outer margin; the 12dp after it is inside the card.
    // Since clickable comes last, those inner 12dp edges do not take clicks.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp)
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp)
            .clickableNoRipple(onClick),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.pict_info_blue_32),
            contentDescription = null,
            tint = when (type) {
                MessageType.INFO -> Blue_254EFC
                MessageType.WARNING -> Yellow_FFDD00
                MessageType.DANGER -> Red_ED1D24
            }
        )
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = GorodTextStyle.h9,
        )
        // The bottom padding sits outside the grey circle and raises it; the 4dp inside it is the
        // gap around the glyph.
        Icon(
            painter = painterResource(R.drawable.pict_close_black_12),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 10.dp)
                .clip(CircleShape)
                .background(Grey_F2F3F7)
                .padding(4.dp)
                .clickableNoRipple(onClose)
        )
    }
}
