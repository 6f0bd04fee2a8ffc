/*
 * Builds two small stateless Compose pieces: a pill-shaped chip showing a value with an icon, and
 * an avatar row with a progress ring, a badge and a label. Callers pass every value plus a click
 * lambda, which clickableNoRipple attaches to the outermost element, so a tap anywhere in the
 * piece fires it. In the avatar, the selected flag drives both the ring fill and the badge
 * colours.
 */
package ru.drarerex.home.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.wixDisplay
import ru.drarerex.core_ui.compose.clickableNoRipple

// Amount shows a text value followed by an icon in a rounded white chip.
@Composable
internal fun Amount(
    text: String,
    item: Painter,
    onClick: () -> Unit,
) {
    // The background comes before the padding so the white fill covers it. The 79dp radius is more
    // than half the chip height, giving pill ends. The click is applied before the padding, so the
    // whole chip responds.
    Row(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(79.dp))
            .clickableNoRipple(onClick)
            .padding(
                horizontal = 6.dp,
                vertical = 4.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Row settings above place the text and icon 2dp apart and centre them vertically, and
        // the chip's width follows the length of the text.
        Text(
            text = text,
            style = GorodTextStyle.h4,
        )
        // With a null content description, accessibility services skip the icon, so only the text
        // is announced.
        Icon(
            painter = item,
            contentDescription = null,
        )
    }
}

// Avatar shows the user picture with a progress ring, a level badge and a label beside it.
@Composable
internal fun Avatar(
    name: String,
    level: String,
    progress: Float?,
    count: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The click wraps the whole row, so the picture, badge and label share one tap target.
    Row(
        modifier = Modifier.clickableNoRipple(onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The outer Box stacks its children from the top-left corner, so padding offsets place the
        // badge instead of alignment.
        Box {
            // Centring puts the 40dp picture inside the 44dp ring, leaving 2dp on each side, which
            // the 2dp stroke fills exactly.
            Box(
                contentAlignment = Alignment.Center
            ) {
                // The name string goes to Coil as the image model, and the loaded image is clipped
                // to a circle.
                AsyncImage(
                    model = name,
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape),
                )
                // A selected avatar always shows a full ring; otherwise the given progress is
                // used, and null counts as empty. For example, progress 0.25 draws a quarter arc
                // when unselected, but a full circle when selected.
                CircularProgressIndicator(
                    progress = { if (selected) 1f else progress ?: 0f },
                    modifier = Modifier
                        .size(44.dp),
                    color = Blue_254EFC,
                    strokeWidth = 2.dp,
                    trackColor = Color.White,
                    strokeCap = StrokeCap.Butt,
                    gapSize = 0.dp,
                )
            }
            // Level badge overlapping the bottom right of the picture
            Box(
                modifier = Modifier
                    .padding(start = 28.dp, top = 27.dp)
                    .background(
                        color = if (selected) Blue_254EFC else Color.White,
                        shape = RoundedCornerShape(79.dp),
                    )
                    .padding(
                        horizontal = 3.dp,
                        vertical = 2.dp,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The colours invert with selection: white text on a blue badge when selected,
                // black text on white otherwise. The text is the count followed by a fixed suffix.
                Text(
                    text = "$count \u0443\u0440.",
                    style = TextStyle(
                        color = if (selected) Color.White else Color.Black,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = wixDisplay,
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
        Spacer(modifier = Modifier.width(2.dp))
        // The label beside the avatar shows the level parameter, 2dp from the picture because of
        // the spacer above.
        Text(
            text = level,
            style = GorodTextStyle.h3,
        )
    }
}
