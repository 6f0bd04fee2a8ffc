/*
 * Shows a bottom sheet where the user picks any mix of three payment methods (roubles, bonuses,
 * jettons) as a selection. PaymentMethodsModal keeps a local copy of the incoming list and passes
 * it down to PaymentMethodsContent, which draws a header, one PaymentMethodItem row per option and
 * a Done button. Row clicks and the reset link change only that local copy. The caller's onApply
 * sees the selection only after Done hides the sheet. Opening, resetting and applying each log an
 * analytics event.
 */
package ru.drarerex.bonus_plus.ui.modal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import ru.drarerex.bonus_plus.R
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.PaymentMethod
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_E2E5EB
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.BlueCheckBox
import ru.drarerex.core_ui.compose.components.buttons.ButtonState

/**
 * Draws one option row with an icon, a title and a checkbox. The whole row is the click target,
 * and the checkbox only mirrors isChecked.
 */
@Composable
private fun PaymentMethodItem(
    method: PaymentMethod,
    isChecked: Boolean,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .padding(horizontal = 16.dp)
            .clickableNoRipple(onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This when has no else branch, so it compiles only while these three cases cover every
        // PaymentMethod. A new value needs an entry here and in the title mapping below.
        val icon = when (method) {
            PaymentMethod.ROUBLES -> R.drawable.pict_rouble_fill_black_20
            PaymentMethod.BONUSES -> R.drawable.pict_bonus_fill_black_20
            PaymentMethod.JETTONS -> R.drawable.pict_jetton_fill_black_20
        }
        Image(painterResource(icon), contentDescription = null)
        val title = when (method) {
            PaymentMethod.ROUBLES -> stringResource(R.string.bonus_plus_payment_method_roubles)
            PaymentMethod.BONUSES -> stringResource(R.string.bonus_plus_payment_method_bonuses)
            PaymentMethod.JETTONS -> stringResource(R.string.bonus_plus_payment_method_jettons)
        }
        // The weight takes all leftover width, which keeps the checkbox pinned to the right edge
        // at any title length.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = GorodTextStyle.h5,
        )
        BlueCheckBox(checked = isChecked)
    }
}

/**
 * Holds no state of its own: methods decides only which rows appear checked, and every change goes
 * back out through the callbacks.
 */
@Composable
private fun PaymentMethodsContent(
    methods: List<PaymentMethod> = emptyList(),
    onMethodClick: (PaymentMethod) -> Unit,
    onDrop: () -> Unit,
    onDone: () -> Unit,
) {
    // Fixes which options are shown and in what order, whatever order methods has.
    val allMethods = remember {
        listOf(
            PaymentMethod.ROUBLES,
            PaymentMethod.BONUSES,
            PaymentMethod.JETTONS,
        )
    }

    Column {
        // Drag handle
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp, bottom = 16.dp)
                .width(33.dp)
                .height(4.dp)
                .background(Grey_E2E5EB, RoundedCornerShape(8.dp)),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Text(
                text = stringResource(R.string.bonus_plus_payment_methods),
                style = GorodTextStyle.h2,
            )
            // The spacer pushes the reset link to the right end of the header.
            Spacer(Modifier.weight(1f))
            // In the modal this onDrop clears the selection; it does not close the sheet.
            Text(
                text = stringResource(R.string.bonus_plus_categories_reset),
                modifier = Modifier.clickableNoRipple(onDrop),
                style = GorodTextStyle.h5.copy(color = Blue_0033A0),
            )
        }

        // Scrolling keeps the button reachable when the sheet is shorter than the list plus the
        // button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp),
        ) {
            // Each row is checked by membership. For methods = [ROUBLES, BONUSES], the rows come
            // out checked, checked, unchecked.
            allMethods.forEach { method ->
                PaymentMethodItem(
                    method = method,
                    isChecked = methods.contains(method),
                    onClick = { onMethodClick(method) },
                )
            }

            Spacer(Modifier.height(24.dp))

            ButtonState(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.bonus_plus_categories_done),
                enabledBackground = Blue_0033A0,
                textSize = 16.sp,
                onClick = { onDone() },
            )
        }
    }
}

/**
 * Owns the working selection and the sheet state. The caller gets a result only through onApply,
 * or a close signal through onDrop.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentMethodsModal(
    methods: List<PaymentMethod>,
    onDrop: () -> Unit,
    onApply: (List<PaymentMethod>) -> Unit,
) {
    val analyticsManager = koinInject<IAnalyticsManager>()
    // The Unit key runs this once each time the modal enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        analyticsManager.logEvent("open", "modal", "bonus_plus_payment_type")
    }
    // Skipping the partial state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Takes a copy of methods only at first composition, because there are no keys. Later changes
    // to the parameter are ignored while the sheet stays shown.
    val selected = remember { mutableStateOf(methods.toList()) }

    // A swipe-down or outside tap calls onDrop without onApply, so unapplied changes are lost.
    ModalBottomSheet(
        onDismissRequest = { onDrop() },
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
        ),
        containerColor = Color.White,
        dragHandle = null,
    ) {
        // Toggles membership and appends new items at the end. For example, [ROUBLES] plus a
        // BONUSES click gives [ROUBLES, BONUSES], and a second ROUBLES click then gives [BONUSES].
        PaymentMethodsContent(
            methods = selected.value,
            onMethodClick = {
                val newMethods =
                    if (selected.value.contains(it)) selected.value - it else selected.value + it
                selected.value = newMethods
            },
            onDrop = {
                analyticsManager.logEvent(
                    "click",
                    "button",
                    "drop",
                    screen = "bonus_plus_payment_type",
                )
                selected.value = emptyList()
            },
            onDone = {
                analyticsManager.logEvent(
                    "click",
                    "button",
                    "apply",
                    selected.value.joinToString(",", transform = { it.text }),
                    "bonus_plus_payment_type",
                )

                // Hide the sheet first, then deliver the selection and close
                coroutineScope
                    .launch { sheetState.hide() }
                    .invokeOnCompletion {
                        // This runs once the hide job ends, even if it was cancelled, and reads
                        // selected.value at that point. onApply runs before onDrop, so the caller
                        // has the selection before it closes the modal.
                        onApply(selected.value)
                        onDrop()
                    }
            },
        )
    }
}

/**
 * Previews the content alone, with roubles and bonuses checked.
 */
@Preview
@Composable
private fun PaymentMethodsModalContentPreview() {
    PaymentMethodsContent(
        methods = listOf(PaymentMethod.ROUBLES, PaymentMethod.BONUSES),
        onMethodClick = {},
        onDrop = {},
        onDone = {},
    )
}
