/*
 * Draws the labels shown on an ad creative: the advertising string plus an info icon, and the
 * creative's marker text, each inside a translucent grey pill. OrdCreative lays these out in a
 * row, and OrdCreativeColumn stacks the smaller OrdCreativeAd and OrdCreativeMarker pills. Each
 * label appears only when its field on the creative, id or marker, is non-null. Taps on the
 * advertising label are passed to the caller, and OrdCreativeColumn also hands over the creative's
 * id. The preview functions render each piece with sample values.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drarerex.core.model.network.OrdCreative
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.wixDisplay
import ru.drarerex.core_ui.compose.clickableNoRipple

/**
 * A null creative shows neither label. Because padding comes after clickableNoRipple and before
 * background, each tap area reaches 16dp above and below the visible grey pill. Both boxes call
 * the same onClick.
 */
@Composable
fun OrdCreative(
    modifier: Modifier = Modifier,
    creative: OrdCreative?,
    onClick: () -> Unit = {},
) {
    Row(modifier) {
        if (creative?.id != null) {
            Box(
                Modifier.clickableNoRipple { onClick() }
                    .padding(vertical = 16.dp)
                    .background(Grey_707c9b.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
            ) {
                Row(Modifier.padding(horizontal = 5.dp, vertical = 1.dp)) {
                    Text(
                        stringResource(R.string.advertising),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 10.sp,
                        ),
                    )

                    Spacer(Modifier.width(2.dp))

                    Image(
                        painterResource(R.drawable.pict_info_white_12),
                        contentDescription = null,
                    )
                }
            }
        }

        // This spacer is placed whatever the creative holds. A creative with only a marker still
        // starts 4dp in, and a null creative leaves a 4dp-wide empty row.
        Spacer(Modifier.width(4.dp))

        if (creative?.marker != null) {
            Box(
                Modifier.clickableNoRipple { onClick() }
                    .padding(vertical = 16.dp)
                    .background(Grey_707c9b.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
            ) {
                // The elvis turns marker, which can be null, into the String that Text needs.
                Text(
                    creative.marker ?: "",
                    Modifier.padding(horizontal = 5.dp, vertical = 1.dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 10.sp,
                    ),
                )
            }
        }
    }
}

/**
 * The pill has a fixed height of 14dp and fully rounded ends. The background is drawn before the
 * 4dp horizontal padding, so the padding sits inside the grey fill. The click modifier comes after
 * the padding, so only the inner content area responds to taps.
 */
@Composable
private fun OrdCreativeAd(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = modifier.height(14.dp)
            .background(Grey_707c9b.copy(alpha = 0.2f), RoundedCornerShape(100.dp))
            .padding(horizontal = 4.dp)
            .clickableNoRipple { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.advertising),
            style = TextStyle(
                color = Color.White,
                fontSize = 8.sp,
                fontWeight = FontWeight.W600,
                fontFamily = wixDisplay,
                lineHeight = 10.sp,
            ),
        )

        Image(
            painterResource(R.drawable.pict_info_white_10),
            contentDescription = null,
        )
    }
}

@Preview
@Composable
private fun OrdCreativeAdPreview() {
    OrdCreativeAd()
}

@Composable
fun OrdCreativeColumn(
    modifier: Modifier,
    creative: OrdCreative,
    spacing: Dp,
    showMarkerFirst: Boolean = false,
    onAdClick: (Long?) -> Unit,
) {
    // IntrinsicSize.Max sizes the column to its widest child. The fillMaxWidth pills below then
    // stretch to that width, so a short ad pill matches a longer marker pill.
    Column(modifier.width(IntrinsicSize.Max)) {
        // The spacer is tied to the marker, not to there being two pills. For example, with
        // showMarkerFirst false, id null and marker present, a gap of spacing still appears above
        // the lone marker.
        if (showMarkerFirst) {
            if (creative.marker != null) {
                OrdCreativeMarker(Modifier.fillMaxWidth(), creative.marker ?: "")

                Spacer(Modifier.height(spacing))
            }

            if (creative.id != null) {
                // The lambda reads creative.id when the pill is tapped, and onAdClick receives it
                // as a Long.
                OrdCreativeAd(Modifier.fillMaxWidth(), onClick = { onAdClick(creative.id) })
            }
        } else {
            if (creative.id != null) {
                OrdCreativeAd(Modifier.fillMaxWidth(), onClick = { onAdClick(creative.id) })
            }

            if (creative.marker != null) {
                Spacer(Modifier.height(spacing))

                OrdCreativeMarker(Modifier.fillMaxWidth(), creative.marker ?: "")
            }
        }
    }
}

@Preview
@Composable
private fun OrdCreativeColumnPreview() {
    OrdCreativeColumn(
        Modifier,
        OrdCreative(1L, "2W5zFGdS"),
        spacing = 2.dp,
        showMarkerFirst = false,
        {}
    )
}

@Composable
private fun OrdCreativeRow(
    modifier: Modifier,
    text: String,
    spacing: Dp,
) {
    Row(modifier) {
        // OrdCreativeAd is called with no onClick here, so tapping it in this row does nothing.
        OrdCreativeAd()

        Spacer(Modifier.width(spacing))

        OrdCreativeMarker(text = text)
    }
}

@Preview
@Composable
private fun OrdCreativeRowPreview() {
    OrdCreativeRow(
        Modifier,
        "==12saas",
        spacing = 2.dp,
    )
}

/**
 * The pill matches the OrdCreativeAd style: 14dp high, rounded, with 4dp inner horizontal padding,
 * and its text is centred. onClick defaults to a no-op, and neither call in this file passes one,
 * so marker taps have no effect.
 */
@Composable
private fun OrdCreativeMarker(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
) {
    Box(
        modifier.height(14.dp)
            .background(Grey_707c9b.copy(alpha = 0.2f), RoundedCornerShape(100.dp))
            .padding(horizontal = 4.dp)
            .clickableNoRipple { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text,
            style = TextStyle(
                color = Color.White,
                fontSize = 8.sp,
                fontWeight = FontWeight.W600,
                fontFamily = wixDisplay,
                textAlign = TextAlign.Center,
                lineHeight = 10.sp,
            ),
        )
    }
}

@Preview
@Composable
private fun OrdCreativeMarkerPreview() {
    OrdCreativeMarker(
        text = "==12saas"
    )
}
