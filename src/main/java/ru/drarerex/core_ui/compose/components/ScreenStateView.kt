/*
 * Draws the caller's content and then, depending on the ScreenState, lays a full-size overlay on
 * top of it. An Error state shows an image, a title, a subtitle and a bottom button. A Loading
 * state shows a centered spinner. Any other state leaves the content alone. Both overlays have a
 * no-op click handler so that taps do not reach the content while they are shown. The private
 * previews render the error state, the opaque loading state and the transparent loading state.
 */
package ru.drarerex.core_ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.Link
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.White_CCFFFFFF
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.buttons.ButtonState

/**
 * The outer Box always fills the maximum size, whatever the caller passes in modifier. The
 * callbacks default to no-ops, and the content lambda has BoxScope, so callers can align their own
 * children inside it.
 */
@Composable
fun ScreenStateView(
    modifier: Modifier = Modifier,
    state: ScreenState,
    onRetry: () -> Unit = {},
    onLinkClick: (Link) -> Unit = {},
    content: @Composable BoxScope.() -> Unit = {},
) {
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // Content is emitted before the overlay. Later children of a Box draw above earlier ones,
        // so reordering these two would hide the overlay behind the content.
        content()

        // Error and Loading each add an overlay, and Loading uses isTransparent to choose
        // White_CCFFFFFF over plain white. Every other state falls through to the empty branch, so
        // the content stays fully visible and clickable.
        when (state) {
            is ScreenState.Error -> {
                // Opaque overlay that swallows clicks to the content underneath
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.White)
                        .clickableNoRipple {},
                ) {
                    // The Column is limited to 70% of the overlay height and centers its children
                    // inside that area. This keeps the text above the bottom strip, where the
                    // button is aligned.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 32.dp)
                            .fillMaxHeight(0.7f),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Image(
                            modifier = Modifier
                                .size(120.dp),
                            painter = painterResource(id = R.drawable.img_alert_120),
                            contentDescription = null,
                        )

                        Spacer(modifier = Modifier.height(40.dp))

                        // A null title falls back to a string resource. For example,
                        // ScreenState.Error(subtitle = "...") with no title shows the
                        // unknown-error title.
                        val title = state.title ?: stringResource(id = R.string.unknown_error_title)
                        Text(
                            text = title,
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = 22.sp,
                                fontWeight = FontWeight(700),
                                lineHeight = 28.sp,
                            ),
                        )

                        Spacer(modifier = Modifier.height(12.dp))

                        // The subtitle likewise falls back to the connection-error string when the
                        // state gives none.
                        val subtitle = state.subtitle ?: stringResource(id = R.string.toast_connection_error)
                        Text(
                            text = subtitle,
                            style = GorodTextStyle.h5,
                        )
                    }

                    // The label comes from state.button, or the retry string when there is no
                    // button. A tap always calls onRetry first, then calls onLinkClick only when
                    // the button carries a link, so one tap can fire both callbacks.
                    ButtonState(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 32.dp,
                            )
                            .align(Alignment.BottomCenter),
                        text = state.button?.label ?: stringResource(id = R.string.button_retry),
                        enabledBackground = Blue_0033A0,
                        onClick = {
                            onRetry()
                            state.button?.link?.let(onLinkClick)
                        },
                    )
                }
            }
            is ScreenState.Loading -> {
                // Overlay that swallows clicks while loading
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = if (state.isTransparent) White_CCFFFFFF else Color.White)
                        .clickableNoRipple {},
                ) {
                    // The 48dp spinner is centered in the loading overlay, and only that overlay,
                    // not the content, decides where it sits.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(48.dp),
                        color = Blue_0033A0,
                    )
                }
            }
            else -> {
            }
        }
    }
}

/**
 * Previews an error with only a subtitle, so the title and button label use their fallback
 * strings.
 */
@Preview
@Composable
private fun StateViewErrorPreview() {
    ScreenStateView(
        state = ScreenState.Error(
            subtitle = "Пожалуйста, проверьте подключение к Интернету и повторите попытку",
        ),
        onRetry = {},
    )
}

/**
 * Previews loading with default arguments, which gives the plain white background.
 */
@Preview
@Composable
private fun StateViewLoadingPreview() {
    ScreenStateView(
        state = ScreenState.Loading(),
        onRetry = {},
    )
}

/**
 * Previews loading with isTransparent set, which gives the White_CCFFFFFF background.
 */
@Preview
@Composable
private fun StateViewLoadingTransparentPreview() {
    ScreenStateView(
        state = ScreenState.Loading(
            isTransparent = true,
        ),
        onRetry = {},
    )
}
