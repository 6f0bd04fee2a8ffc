/*
 * Draws the radio player card from a ZharaFmPlayerState. Cover art or a fallback label sits on the
 * left, and the station logo sits in the middle with either the track title and artist or a
 * placeholder hashtag. A play/pause control sits on the right. The composable only reads state and
 * reports taps through onPlayPause, so the caller drives playback and supplies the new state for
 * recomposition. MarqueeText renders each track line as one scrolling uppercase row and emits
 * nothing for blank text.
 */
package ru.drarerex.zhara_fm.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import java.util.Locale
import ru.drarerex.core.managers.ZharaFmPlayerState
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.clickableNoRipple

private val PlayerShape = RoundedCornerShape(16.dp)
private val PlayerBackground = Color(0xFF191919)
private val PlayButtonColor = Color(0xFF00FFDE)
/**
 * LabelSize sets both the cover square and the height of the middle column, so the text block
 * lines up with the artwork.
 */
private val LabelSize = 88.dp
private val PlayButtonSize = 52.dp
/**
 * The 48.dp loader sits centered in the 52.dp button box with a 2.dp margin on each side, so the
 * row does not shift when loading toggles.
 */
private val LoaderSize = 48.dp
private val LoaderStrokeWidth = 3.dp

private val TrackTitleStyle = GorodTextStyle.h8.copy(
    color = Color.White,
    lineHeight = 12.sp,
)

private val TrackArtistStyle = GorodTextStyle.p8.copy(
    color = Color(0xFFA9B0C3),
    lineHeight = 10.sp,
)

@Composable
fun ZharaFmPlayer(
    modifier: Modifier = Modifier,
    state: ZharaFmPlayerState,
    onPlayPause: () -> Unit,
) {
    val track = state.track
    // The WebP cover is preferred, and ?: falls back only when coverWebp is null. For example,
    // coverWebp=null with cover="x.jpg" gives "x.jpg".
    val coverUrl = track?.coverWebp ?: track?.cover
    val hasTrack = track != null

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .dropShadow(
                shape = PlayerShape,
                shadow = Shadow(
                    radius = 10.dp,
                    color = Color.Black,
                    offset = DpOffset(1.dp, 2.dp),
                    alpha = 0.07f,
                ),
            )
            .background(PlayerBackground, PlayerShape)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The remote image is used only when a track exists and the URL has text. A null or blank
        // URL shows the bundled label with the same size, clip and scale, so the layout stays the
        // same.
        if (hasTrack && !coverUrl.isNullOrBlank()) {
            AsyncImage(
                model = coverUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(LabelSize)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
        } else {
            Image(
                painter = painterResource(R.drawable.img_zhara_fm_label),
                contentDescription = null,
                modifier = Modifier
                    .size(LabelSize)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
        }

        // weight(1f) lets this column take the width left after the 88.dp cover, the 52.dp button
        // and the two 16.dp gaps.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(LabelSize),
        ) {
            Image(
                painter = painterResource(R.drawable.img_zhara_fm_logo),
                contentDescription = stringResource(ru.drarerex.zhara_fm.R.string.zhara_fm_station_name),
                modifier = Modifier.height(20.dp),
                contentScale = ContentScale.Fit,
            )

            // Title and artist are read from state.track, which is the same object as track, so
            // both lines appear only when hasTrack is true.
            if (hasTrack) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    MarqueeText(
                        text = state.track?.title.orEmpty(),
                        style = TrackTitleStyle,
                    )

                    MarqueeText(
                        text = state.track?.artist.orEmpty(),
                        style = TrackArtistStyle,
                    )
                }
            } else {
                Text(
                    text = stringResource(ru.drarerex.zhara_fm.R.string.zhara_fm_hashtag_placeholder),
                    style = GorodTextStyle.p4.copy(color = Color.White),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        // While loading, no click handler is attached, so taps during buffering do nothing. The
        // box still keeps its 52.dp size and bottom alignment.
        val playButtonModifier = Modifier
            .align(Alignment.Bottom)
            .size(PlayButtonSize)
            .let {
                if (state.isLoading) {
                    it
                } else {
                    it.clickableNoRipple(onPlayPause)
                }
            }

        Box(
            modifier = playButtonModifier,
            contentAlignment = Alignment.Center,
        ) {
            // Loading takes priority over isPlaying, so if both are true the spinner is shown
            // instead of the pause icon.
            if (state.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(LoaderSize),
                    color = PlayButtonColor,
                    strokeWidth = LoaderStrokeWidth,
                    trackColor = Color.Transparent,
                )
            } else if (state.isPlaying) {
                Image(
                    painter = painterResource(R.drawable.pict_zharafm_pause_button),
                    contentDescription = stringResource(ru.drarerex.zhara_fm.R.string.zhara_fm_pause),
                    modifier = Modifier.size(PlayButtonSize),
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.pict_zharafm_play_button),
                    contentDescription = stringResource(ru.drarerex.zhara_fm.R.string.zhara_fm_play),
                    modifier = Modifier.size(PlayButtonSize),
                )
            }
        }
    }
}

@Composable
private fun MarqueeText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    // Returning early emits no Text, so the 4.dp gap in the parent column is not added for a
    // missing line.
    if (text.isBlank()) {
        return
    }

    // Locale.ROOT keeps uppercasing independent of the device locale, and basicMarquee scrolls the
    // single line only when it is wider than the column.
    Text(
        text = text.uppercase(Locale.ROOT),
        modifier = modifier
            .fillMaxWidth()
            .basicMarquee(),
        style = style,
        maxLines = 1,
    )
}
