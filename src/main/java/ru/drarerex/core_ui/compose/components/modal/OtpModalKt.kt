/*
 * Shows a bottom sheet that lists ways to resend a one-time code and reports which one the user
 * picks. OtpModal hosts the sheet, draws its own handle bar, and passes the channels and both
 * callbacks to OtpModalContent. OtpModalContent draws the title, a close button and one OtpItem
 * row per channel. A tap on a row calls onTypeClick with that channel's type, while the close
 * button, a drag-down or a tap outside calls onDismiss. No visibility or selection state is kept
 * here beyond the sheet state, so the caller decides what follows either callback.
 */
package ru.drarerex.core_ui.compose.components.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ru.drarerex.core.model.network.ResendChanel
import ru.drarerex.core.model.network.ResendChanelType
import ru.drarerex.core.model.network.ResendChannels
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_E2E5EB
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.clickableNoRipple

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OtpModal(
    channels: ResendChannels?,
    onDismiss: () -> Unit,
    onTypeClick: (ResendChanelType) -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no half-open
    // resting stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // dragHandle = null turns off the built-in handle so the custom grey bar below is the only one
    // shown. safeDrawingPadding keeps the sheet clear of system bars and display cutouts.
    ModalBottomSheet(
        modifier = Modifier.safeDrawingPadding(),
        containerColor = Color.White,
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
        ),
        sheetState = sheetState,
        onDismissRequest = { onDismiss() },
        dragHandle = null,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter),
            ) {
                // Custom drag handle
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            top = 8.dp,
                            bottom = 16.dp,
                        )
                        .width(33.dp)
                        .height(4.dp)
                        .background(
                            color = Grey_E2E5EB,
                            shape = RoundedCornerShape(8.dp),
                        ),
                )

                // onDismiss is passed down so the close icon reports through the same callback as
                // a drag-down or an outside tap.
                OtpModalContent(
                    channels = channels,
                    onTypeClick = onTypeClick,
                    onDismiss = onDismiss,
                )
            }
        }
    }
}

/**
 * onDismiss defaults to an empty lambda so the preview can call this function without one. A null
 * channels value gives an empty title and no rows.
 */
@Composable
private fun OtpModalContent(
    channels: ResendChannels?,
    onTypeClick: (ResendChanelType) -> Unit,
    onDismiss: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 15.dp,
                ),
        ) {
            // The title sits centred inside the same Box as the close icon, so it stays centred
            // whatever the icon's width.
            Text(
                modifier = Modifier
                    .align(Alignment.TopCenter),
                text = channels?.title.orEmpty(),
                style = GorodTextStyle.h6,
            )

            // Modifier order sets the layout: the outer 16 dp end padding moves the circle in from
            // the edge, the background paints the circle, the click covers only the circle, and
            // the inner 4 dp padding is the gap between the circle's edge and the drawn icon.
            Icon(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        end = 16.dp,
                    )
                    .background(
                        color = Grey_F2F3F7,
                        shape = CircleShape,
                    )
                    .clickableNoRipple { onDismiss() }
                    .padding(4.dp),
                painter = painterResource(id = R.drawable.pict_close_black_15),
                contentDescription = null,
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // Rows appear in list order with 24 dp between them. If either channels or its list is
            // null, no rows are drawn.
            channels?.channels?.forEach {
                OtpItem(
                    chanel = it,
                    onTypeClick = onTypeClick,
                )
            }
        }

        Spacer(modifier = Modifier.height(28.dp))
    }
}

@Composable
private fun OtpItem(
    chanel: ResendChanel,
    onTypeClick: (ResendChanelType) -> Unit,
) {
    // The 20 dp row height matches the 20 dp icon. Because clickableNoRipple comes after the
    // horizontal padding, taps on the 16 dp side margins do not count as a click.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
            .padding(
                horizontal = 16.dp,
            )
            .clickableNoRipple {
                // Only the channel's type is sent back, not its name or image.
                onTypeClick(chanel.type)
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {

        AsyncImage(
            model = chanel.image,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )

        Text(
            text = chanel.name,
            style = GorodTextStyle.h4,
        )
    }
}

/**
 * Renders only the content with two sample channels, without the sheet, so the layout can be
 * checked in the IDE.
 */
@Preview
@Composable
private fun OtpModalContentPreview() {
    val channels = ResendChannels(
        title = "Не пришел код...",
        channels = listOf(
            ResendChanel(
                image = "",
                name = "Итем 1",
                type = ResendChanelType.TELEGRAM,
            ),

            ResendChanel(
                image = "",
                name = "Итем 2",
                type = ResendChanelType.SMS,
            )
        )
    )

    OtpModalContent(
        channels = channels,
        onTypeClick = {},
    )
}
