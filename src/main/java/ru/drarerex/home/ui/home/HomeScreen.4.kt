package ru.drarerex.home.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.HomeMenu
import ru.drarerex.core.model.network.HomeWalletCard
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.MetroMap
import ru.drarerex.core.model.network.MetroMapRoute
import ru.drarerex.core.model.network.MetroMapStation
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.home.R
import ru.drarerex.home.model.HomeCardItem
import ru.drarerex.home.ui.home.compose.RightEdgeDrawer

/**
 * White rounded panel: map with drawer overlay, then optional content, the optional wallet card
 * and the card items, 16dp apart.
 */
@Composable
private fun MapCardsBlock(
    modifier: Modifier,
    state: ScreenState,
    map: MetroMap,
    mapImageUrl: String,
    startStation: MetroMapStation,
    endStation: MetroMapStation,
    route: MetroMapRoute,
    mainMenu: List<HomeMenu>,
    additionalMenu: List<HomeMenu>,
    inputState: InputTextFieldState,
    card: HomeWalletCard?,
    cardItems: List<HomeCardItem>,
    onFromClick: () -> Unit,
    onToClick: () -> Unit,
    onMapClick: () -> Unit,
    onInputChange: (InputTextFieldState) -> Unit,
    onInputClear: () -> Unit,
    onInputDone: () -> Unit,
    onMenuClick: (HomeMenu) -> Unit,
    onCardClick: (Long?) -> Unit,
    onLinkClick: (Link?) -> Unit,
    onMoreLinkClick: (Link?) -> Unit,
    onDrawerOpen: () -> Unit,
    onDrawerClose: () -> Unit,
    content: @Composable (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Box stacks its children, so RightEdgeDrawer, placed after MapBlock, is drawn on top of
        // the map. This Box adds its own 16dp horizontal inset; the column itself pads only
        // vertically.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            MapBlock(
                state,
                map,
                mapImageUrl,
                startStation,
                endStation,
                route,
                onFromClick,
                onToClick,
                onMapClick,
            )
            RightEdgeDrawer(
                mainMenu,
                additionalMenu,
                inputState,
                onInputChange,
                onInputClear,
                onInputDone,
                onMenuClick,
                onDrawerOpen,
                onDrawerClose,
            )
        }
        // When content is null nothing is emitted, so spacedBy adds no extra 16dp gap for it.
        content?.invoke()
        // The Troika block appears only when a card exists. A null title is shown as empty text,
        // and the click passes null when more or its link is missing.
        if (card != null) {
            TempTroika(
                card.title ?: "",
                card.status,
                card.more,
                { onLinkClick(card.more?.link) },
            )
        }
        CardBlockWithSwap(cardItems, onCardClick, onLinkClick, onMoreLinkClick)
    }
}

/**
 * Needs BoxScope so the overlay card can align to the bottom. The image is 160dp and the card
 * 144dp, so only the top 16dp of the image shows above the card.
 */
@Composable
private fun BoxScope.MapPlaceHolder(imageUrl: String) {
    // Crop fills the fixed 160dp height without empty bands, and clip rounds the cropped edges.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .clip(RoundedCornerShape(16.dp)),
        contentScale = ContentScale.Crop,
    )
    // Card overlaid on the bottom of the map image
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(144.dp)
            .align(Alignment.BottomCenter)
            .dropShadow(
                shape = RoundedCornerShape(16.dp),
                shadow = Shadow(
                    radius = 10.dp,
                    color = Color.Black,
                    offset = DpOffset(1.dp, 2.dp),
                    alpha = 0.07f,
                )
            )
            .background(Color.White, RoundedCornerShape(16.dp))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = stringResource(R.string.home_map_title),
                style = GorodTextStyle.H4,
            )
            // The weighted spacer pushes the button chip to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            // dropShadow comes before background so the shadow is drawn behind the white chip.
            // Padding comes last so it insets the content, not the background.
            Row(
                modifier = Modifier
                    .height(24.dp)
                    .dropShadow(
                        shape = RoundedCornerShape(4.dp),
                        shadow = Shadow(
                            radius = 10.dp,
                            color = Color.Black,
                            offset = DpOffset(1.dp, 2.dp),
                            alpha = 0.07f,
                        )
                    )
                    .background(Color.White, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.home_map_button_label),
                    style = GorodTextStyle.P8,
                )
                // Unspecified keeps the drawable's own colours instead of tinting it with the
                // content colour.
                Icon(
                    painter = painterResource(id = R.drawable.pict_metro_17_12),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        }
        // Vertical budget inside 144dp: 12 top padding, 24 row, 14 gap, two fields and a 6 gap
        // between them.
        Spacer(modifier = Modifier.height(14.dp))
        FieldBlank(stringResource(R.string.home_map_from))
        Spacer(modifier = Modifier.height(6.dp))
        FieldBlank(stringResource(R.string.home_map_to))
    }
}
