/*
 * Draws the profile header card and connects it to an Orbit-style view model supplied by Koin. On
 * entering composition the screen sends one init action, then renders whatever state the model
 * emits and passes navigation side effects up to the caller through onMainNavigationAction. The
 * stateless content composable layers a rounded background image under a row holding the character
 * (a 3D web view or a static image) and a fixed-width column of three buttons. Each button click
 * becomes a view action sent back to the model, so every behaviour beyond layout lives in the view
 * model.
 */
package ru.drarerex.profile.ui.profile.header_avatar

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.profile.R
import ru.drarerex.profile.ui.compose.AvatarModelViewerWebView

@Composable
internal fun HeaderAvatarScreen(
    model: HeaderAvatarViewModel = koinViewModel<HeaderAvatarViewModel>(),
    onMainNavigationAction: (MainNavigationAction) -> Unit,
) {
    // Keyed on Unit, so OnScreenInit is sent once per entry into composition rather than on each
    // recomposition; leaving and re-entering sends it again.
    LaunchedEffect(Unit) {
        model.process(HeaderAvatarViewAction.OnScreenInit)
    }

    val state by model.collectAsState()

    // Navigation arrives as one-off side effects instead of state, so the caller performs it and
    // it is not replayed on recomposition.
    model.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is HeaderAvatarSideEffect.OnNavigationAction -> {
                onMainNavigationAction(sideEffect.action)
            }
        }
    }

    // Each click lambda only wraps a view action; no decision is made here.
    HeaderAvatarScreenContent(
        state = state,
        onQuestsClick = { model.process(HeaderAvatarViewAction.OnQuestsClick) },
        onShopClick = { model.process(HeaderAvatarViewAction.OnShopClick) },
        onPurchaseClick = { model.process(HeaderAvatarViewAction.OnPurchaseClick) },
    )
}

/**
 * The defaults let the preview render this without a view model or real data.
 */
@Composable
private fun HeaderAvatarScreenContent(
    state: HeaderAvatarScreenState = HeaderAvatarScreenState(ScreenState.None),
    onQuestsClick: () -> Unit = {},
    onShopClick: () -> Unit = {},
    onPurchaseClick: () -> Unit = {},
) {
    // A Box stacks its children, so the Row below is drawn over the background image inside the
    // fixed 338dp card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(338.dp)
            .padding(horizontal = 16.dp),
    ) {
        // Crop scales the image to cover the whole rounded card; a null description marks it as
        // decorative.
        AsyncImage(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(16.dp)),
            model = state.background,
            contentScale = ContentScale.Crop,
            contentDescription = null,
        )
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        ) {
            // The 3D model takes precedence over the static image
            when {
                // This branch only checks for non-null, so an empty model string still selects the
                // web view; the elvis fallback just turns the type non-nullable.
                state.character?.model != null -> {
                    AvatarModelViewerWebView(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        avatarUrl = state.character.model ?: "",
                    )
                }

                // Reached only when there is no model, and used only for a non-empty image; with
                // neither, no weighted child exists and the spacer and buttons sit at the start of
                // the row.
                !state.character?.image.isNullOrEmpty() -> {
                    AsyncImage(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        model = state.character.image,
                        contentDescription = null,
                    )
                }

                else -> Unit
            }

            // Keeps a 16dp gap between the character area and the button column.
            Spacer(
                modifier = Modifier
                    .width(16.dp),
            )

            // Three 62dp buttons plus two 16dp gaps take 218dp of the 306dp inner height (338
            // minus 2 × 16dp padding), so the buttons stay at the top with free space below.
            Column(
                modifier = Modifier
                    .width(55.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                AvatarButton(
                    icon = R.drawable.img_avatar_quest,
                    text = stringResource(R.string.profile_avatar_quest),
                    onClick = onQuestsClick,
                )

                // On screen the order is quest, purchase, shop, which differs from the callback
                // parameter order, so pair each icon and text with its callback when reordering.
                AvatarButton(
                    icon = R.drawable.img_avatar_purchase,
                    text = stringResource(R.string.profile_avatar_purchase),
                    onClick = onPurchaseClick,
                )

                AvatarButton(
                    icon = R.drawable.img_avatar_shop,
                    text = stringResource(R.string.profile_avatar_shop),
                    onClick = onShopClick,
                )
            }
        }
    }
}

@Composable
private fun AvatarButton(
    icon: Int,
    text: String,
    onClick: () -> Unit,
) {
    // fillMaxWidth takes the 55dp column width, and the click modifier sits after the background,
    // so the whole white tile is the tap target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(62.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(8.dp),
            )
            .clickableNoRipple(onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
        )

        Text(
            text = text,
            style = GorodTextStyle.p8,
        )
    }
}

/**
 * Previews the content in night mode with the default state and no-op callbacks.
 */
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun HeaderAvatarScreenContentPreview() {
    HeaderAvatarScreenContent()
}
