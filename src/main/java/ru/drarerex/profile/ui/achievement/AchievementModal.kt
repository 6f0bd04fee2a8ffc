/*
 * Shows one achievement in a bottom sheet that opens straight to its expanded state.
 * AchievementModal gets an AchievementViewModel from Koin for the given id and collects its state.
 * It passes the fields to AchievementModalContent inside ScreenStateView, which sends retry taps
 * back to the view model as OnRetryClick. The content draws an image over a gradient, a title, an
 * HTML-formatted body, and then either a message pill or a progress bar with a counter. The close
 * cross animates the sheet away before calling onDismiss, while a swipe or outside tap calls
 * onDismiss directly through onDismissRequest.
 */
package ru.drarerex.profile.ui.achievement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import java.util.UUID

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState

import ru.drarerex.core.model.network.GameCoins
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.Blue_D6E4FE
import ru.drarerex.core_ui.compose.Blue_EDF5FF
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.wixDisplay
import ru.drarerex.profile.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AchievementModal(
    achievementId: Long?,
    onDismiss: () -> Unit,
) {
    // With the partially expanded stop skipped, the sheet moves only between Expanded and Hidden,
    // and the keyboard effect below tests for exactly those two values.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    val coroutineScope = rememberCoroutineScope()

    // The random key is remembered, so it stays the same across recompositions and keeps the same
    // view model. A new composition of the modal makes a new key and so gets a fresh view model
    // for its achievementId, instead of reusing one stored under the class key alone.
    val viewModel: AchievementViewModel = koinViewModel(
        key = remember { UUID.randomUUID().toString() },
        parameters = { parametersOf(achievementId) },
    )

    // Delegated state: each new state emitted by the view model's container triggers
    // recomposition, and every field below is read from the latest value.
    val screenState by viewModel.collectAsState()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth(),
        sheetState = modalBottomSheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        dragHandle = null,
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current

        // Скрываем клавиатуру, когда развёрнутая шторка начинает закрываться
        LaunchedEffect(modalBottomSheetState.currentValue, modalBottomSheetState.targetValue) {
            val isExpanded = modalBottomSheetState.currentValue == SheetValue.Expanded
            val isTryingToHide = modalBottomSheetState.targetValue == SheetValue.Hidden

            if (isExpanded && isTryingToHide) {
                keyboardController?.hide()
            }
        }

        // Sized to the content's own height, so the error view covers the sheet without
        // stretching it to the full screen.
        ScreenStateView(
            modifier = Modifier.height(IntrinsicSize.Min),
            state = screenState.screenState,
            onRetry = { viewModel.process(AchievementViewAction.OnRetryClick) },
        ) {
            AchievementModalContent(
                modifier = Modifier
                    .fillMaxWidth(),
                name = screenState.name,
                body = screenState.body,
                image = screenState.image.orEmpty(),
                message = screenState.message,
                progress = screenState.progress,
                onClick = {
                    coroutineScope
                        .launch {
                            // Waits 100 ms before starting the hide animation. hide() suspends
                            // until the sheet has finished animating out.
                            delay(100)
                            modalBottomSheetState.hide()
                        }.invokeOnCompletion {
                            // invokeOnCompletion runs whether the job finished normally or was
                            // cancelled, so onDismiss is still reported if the hide is
                            // interrupted.
                            onDismiss()
                        }
                },
            )
        }
    }
}

@Composable
private fun AchievementModalContent(
    modifier: Modifier = Modifier,
    name: String,
    body: String,
    image: String,
    message: String?,
    progress: GameCoins?,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 200 dp image centred in this 320 dp box leaves 60 dp of gradient above and below it.
        val imageHeight = 320.dp

        Box(
            modifier = Modifier
                .height(imageHeight)
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Blue_EDF5FF, Blue_D6E4FE),
                    ),
                ),
            contentAlignment = Alignment.Center,
        ) {
            AsyncImage(
                model = image,
                contentDescription = null,
                modifier = Modifier.size(200.dp),
            )

            // Modifier order builds the close button. The outer 16 dp padding insets it from the
            // top-end corner, and clip plus white background form the circle. The 5 dp inner
            // padding makes that circle 32 dp around the 22 dp icon. The click handler comes after
            // both paddings, so it covers only the area inside them.
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .padding(5.dp)
                    .align(Alignment.TopEnd)
                    .clickableNoRipple(onClick),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.pict_close_black_24),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            text = name,
            style = TextStyle(
                fontSize = 22.sp,
                lineHeight = 28.sp,
                fontWeight = FontWeight.W500,
                fontFamily = wixDisplay,
            ),
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The body is parsed as HTML, so tags in it become text styling rather than literal
        // characters.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            text = AnnotatedString.fromHtml(body),
            style = GorodTextStyle.p4,
        )

        Spacer(modifier = Modifier.height(18.dp))

        // A non-null message takes priority and hides the progress bar even when progress is also
        // present. When both are null, only the spacers are drawn.
        if (message != null) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clip(CircleShape)
                    .background(color = Grey_F2F3F7)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                text = message,
                style = GorodTextStyle.h6,
            )
        } else if (progress != null) {
            // Float division: with current = 12 and maximum = 22 the bar is filled to about 0.545.
            // A zero maximum does not throw; a NaN result (0 of 0) is shown as 0.
            LinearProgressIndicator(
                progress = { (progress.current.toFloat() / progress.maximum).takeUnless { it.isNaN() } ?: 0f },
                modifier = Modifier
                    .height(16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(170.dp)),
                color = Blue_254EFC,
                trackColor = Grey_A9B0C3.copy(alpha = 0.4f),
                strokeCap = StrokeCap.Round,
                gapSize = (-16).dp,
                drawStopIndicator = {},
            )

            // Separates the bar from the numeric counter beneath it.
            Spacer(modifier = Modifier.height(6.dp))

            // Shows the raw integers rather than the fraction, for example 12 and 22 for the bar
            // filled to about 0.545.
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                text = "${progress.current} из ${progress.maximum}",
                style = GorodTextStyle.p6,
            )
        }

        // A bottom margin is always added, whichever of the branches above ran.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Renders the progress branch in light and dark themes, with an empty image model and 12 of 22 as
 * sample progress.
 */
@PreviewLightDark
@Composable
private fun AchievementModalContentPreview() {
    AchievementModalContent(
        modifier = Modifier,
        name = "20 000 лье под землей",
        body = "Вы круче капитана Немо: прокатились на метро 50 раз!",
        image = "",
        message = null,
        progress = GameCoins(
            current = 12,
            maximum = 22,
        ),
        onClick = {},
    )
}

/**
 * Renders the message branch with progress set to null, so no bar or counter appears.
 */
@PreviewLightDark
@Composable
private fun AchievementModalContentPreview2() {
    AchievementModalContent(
        modifier = Modifier,
        name = "20 000 лье под землей",
        body = "Вы круче капитана Немо: прокатились на метро 50 раз!",
        image = "",
        message = "Получено 9 января 2025",
        progress = null,
        onClick = {},
    )
}
