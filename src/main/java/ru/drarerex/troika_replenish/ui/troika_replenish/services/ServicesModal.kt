/*
 * Shows a bottom sheet listing Troika payment services for the user to pick one, outlining the
 * service whose id matches the given id. ServicesModal owns the sheet, the analytics events and
 * the close callback, and hands the list to ServicesModalContent, which draws one ServiceItem per
 * service. A click runs three steps in order: it logs an analytics event with the service id,
 * passes the service to the caller, then calls onClose. The preview draws only the content,
 * without the sheet or injected analytics.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish.services

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.koin.compose.koinInject

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.TroikaPaymentService
import ru.drarerex.core.model.network.TroikaPaymentServiceIconType
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_E2E5EB
import ru.drarerex.core_ui.compose.Grey_F4F5FB
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.troika_replenish.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ServicesModal(
    id: Long?,
    services: List<TroikaPaymentService>,
    onClose: () -> Unit,
    onServiceClick: (TroikaPaymentService) -> Unit
) {
    // Passing true skips the partially expanded state, so the sheet opens at full height and has
    // no half-open stop.
    val sheetState = rememberModalBottomSheetState(true)

    // The one analytics instance resolved from Koin serves both the open event and every click
    // event below.
    val analyticsManager: IAnalyticsManager = koinInject()

    // Keyed on Unit, the effect runs once when the modal enters composition, so recompositions do
    // not log the open event again.
    LaunchedEffect(Unit) {
        analyticsManager.logEvent("open", "modal", "type_service")
    }

    // The built-in drag handle is turned off so the custom bar below is the only handle.
    // statusBarsPadding keeps the sheet below the status bar when fully expanded.
    ModalBottomSheet(
        modifier = Modifier.statusBarsPadding(),
        containerColor = Color.White,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        onDismissRequest = { onClose() },
        sheetState = sheetState,
        dragHandle = null
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.align(Alignment.TopCenter)
            ) {
                // Custom drag handle, the sheet's own one is disabled
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 8.dp, bottom = 16.dp)
                        .width(33.dp)
                        .height(4.dp)
                        .background(
                            color = Grey_E2E5EB,
                            shape = RoundedCornerShape(8.dp)
                        )
                )

                // The click wrapper logs first, then forwards the service, then calls onClose, so
                // choosing any item always ends with a close request to the caller.
                ServicesModalContent(
                    id = id,
                    services = services,
                    onServiceClick = { service ->
                        analyticsManager.logEvent(
                            "click",
                            "button",
                            "service",
                            "${service.id}",
                            "type_service"
                        )
                        onServiceClick(service)
                        onClose()
                    }
                )
            }
        }
    }
}

@Composable
private fun ServicesModalContent(
    id: Long?,
    services: List<TroikaPaymentService>,
    onServiceClick: (TroikaPaymentService) -> Unit
) {
    // The order of the modifiers matters. The horizontal padding sits outside the scroll, while
    // the bottom padding comes after verticalScroll, so those 16dp belong to the scrolled content
    // and appear only at the end of the list.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Тип услуги",
            style = GorodTextStyle.h2
        )
        Spacer(modifier = Modifier.height(24.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Grey_F4F5FB,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null id leaves every item unselected. Otherwise each service with an equal id is
            // outlined, so with id = 1 only items whose id is 1 get the border.
            services.forEach { service ->
                val selected = id != null && service.id == id
                ServiceItem(
                    service = service,
                    selected = selected,
                    onClick = {
                        onServiceClick(service)
                    }
                )
            }
        }
    }
}

@Composable
private fun ServiceItem(
    service: TroikaPaymentService,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The modifiers apply in chain order: background, then the optional border, then padding, then
    // the click handler. Because clickable comes after the 12dp horizontal padding, its touch area
    // is the padded inner region.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(12.dp)
            )
            .then(
                if (selected) {
                    // The selected state only adds a 1dp blue outline. The unselected branch
                    // passes the bare Modifier, which leaves the chain unchanged.
                    Modifier.border(
                        width = 1.dp,
                        color = Blue_0033A0,
                        shape = RoundedCornerShape(16.dp)
                    )
                } else {
                    Modifier
                }
            )
            .padding(horizontal = 12.dp)
            .clickableNoRipple(onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The lookup reruns only when iconType changes. Because the when produces a value, it must
        // cover every icon type, so adding a new enum constant requires a new drawable branch
        // here.
        val icon = remember(service.iconType) {
            when (service.iconType) {
                TroikaPaymentServiceIconType.WALLET -> R.drawable.pict_ticket_wallet_32
                TroikaPaymentServiceIconType.TAT -> R.drawable.pict_ticket_tat_32
                TroikaPaymentServiceIconType.BUS -> R.drawable.pict_ticket_bus_32
                TroikaPaymentServiceIconType.SINGLE -> R.drawable.pict_ticket_single_32
                TroikaPaymentServiceIconType.DEFAULT -> R.drawable.pict_ticket_default_32
            }
        }
        // An Unspecified tint keeps the drawable's own colors. The null description marks the icon
        // as decorative, since the name beside it carries the meaning.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = Color.Unspecified
        )
        // weight(1f) gives the name all width the icon and price leave free, so a long name is cut
        // with an ellipsis on one line instead of pushing the price out.
        Text(
            modifier = Modifier.weight(1f),
            text = service.name,
            style = GorodTextStyle.h5,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // Without a price, no price label is drawn and the name takes the freed width. Otherwise
        // the value is printed as is with a ruble sign, so a price of 150 shows "150 ₽".
        if (service.price != null) {
            Text(
                text = "${service.price} ₽",
                style = GorodTextStyle.h5.copy(
                    color = Grey_707c9b
                )
            )
        }
    }
}

@Preview(
    widthDp = 360,
    heightDp = 400,
    device = "spec:width=360dp,height=400dp,dpi=480"
)
@Composable
private fun ServicesModalContentPreview() {
    // An id of 0 matches the first sample service, so the preview shows it with the selected
    // outline.
    val id: Long? = 0
    val services = listOf(
        TroikaPaymentService(0, "Кошелек 1 сутки ЕДИНЫЙ ТК", true, false, TroikaPaymentServiceIconType.SINGLE, "123"),
        TroikaPaymentService(1, "3 суток Единый ТК", true, false, TroikaPaymentServiceIconType.TAT, "456"),
    )
    ServicesModalContent(
        id = id,
        services = services,
        onServiceClick = {}
    )
}
