/*
 * Draws the profile header card: the avatar with username and region, the registration date, a
 * favourite-station block and/or a bind button, and two bonus amounts. HeaderProfileScreen gets
 * its view model from Koin, collects its state and side effects with Orbit, and turns clicks into
 * view actions. The view model answers through side effects, which the screen passes on to the
 * caller's navigation or avatar-dialog callbacks. HeaderProfileScreenContent holds no state of its
 * own and only takes the state and click lambdas, so the previews can give it fixed data. Private
 * composables lay out each section and pick colours from the state values.
 */
package ru.drarerex.profile.ui.profile.header_profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AccountExpiredBonuses
import ru.drarerex.core.model.network.AccountExpiredBonusesType
import ru.drarerex.core.model.network.FavouriteStation
import ru.drarerex.core.model.network.FavouriteStationButton
import ru.drarerex.core.model.network.FavouriteStationStation
import ru.drarerex.core.model.network.MetroMapStationLine
import ru.drarerex.core.model.network.MetroMapStationLineIcon
import ru.drarerex.core.model.network.ProfileBasicTopAccount
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.Red_ED1D24
import ru.drarerex.core_ui.compose.Red_FFB1AC
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.profile.R

/**
 * Connects the view model to the stateless content, and its side effects to the caller's
 * callbacks. The caller must supply both callbacks, while the view model defaults to the one Koin
 * provides.
 */
@Composable
fun HeaderProfileScreen(
    model: HeaderProfileViewModel = koinViewModel(),
    onMainNavigationAction: (MainNavigationAction) -> Unit,
    showAvatarSourceDialog: () -> Unit
) {
    // Reading state through the delegate makes the screen recompose whenever the view model
    // publishes a new HeaderProfileScreenState.
    val state by model.collectAsState()

    // Side effects are one-off events rather than state, so they are collected separately. Each
    // event kind goes to exactly one of the two caller callbacks.
    model.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is HeaderProfileSideEffect.OnNavigationAction -> onMainNavigationAction(sideEffect.action)
            is HeaderProfileSideEffect.ShowAvatarSourceDialog -> showAvatarSourceDialog()
        }
    }

    // Clicks do not call the caller's callbacks directly. They go to model.process, and any
    // reaction reaches the caller only as a side effect collected above.
    HeaderProfileScreenContent(
        state = state,
        onTroikaBindClick = { model.process(HeaderProfileViewAction.OnTroikaBindClick) },
        onAvatarClick = { model.process(HeaderProfileViewAction.OnAvatarClick) },
    )
}

/**
 * Every parameter has a default, so the composable can be called with no arguments. The default
 * state supplies only ScreenState.None, which means the state class gives defaults for its other
 * fields.
 */
@Composable
private fun HeaderProfileScreenContent(
    state: HeaderProfileScreenState = HeaderProfileScreenState(ScreenState.None),
    onTroikaBindClick: () -> Unit = {},
    onAvatarClick: () -> Unit = {},
) {
    // Modifier order matters here. The first padding insets the white card 16dp from the screen
    // edges, and the second padding insets the content 16dp inside the card. The fixed 338dp
    // height is the space the weighted spacers below divide up.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(338.dp)
            .padding(horizontal = 16.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        Avatar(
            image = state.image,
            username = state.username,
            regionName = state.regionName,
            onClick = onAvatarClick,
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(R.string.profile_registration_date),
            style = GorodTextStyle.p6.copy(
                color = Grey_A9B0C3,
            ),
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = state.registeredAt,
            style = GorodTextStyle.p4,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The station block appears only when favouriteStation and its station are both non-null.
        // If the name is null, an empty string is shown instead.
        when {
            state.favouriteStation?.station != null -> {
                StationInfo(
                    text = state.favouriteStation.station?.name ?: "",
                    line = state.favouriteStation.station?.line,
                )
            }
        }

        when {
            // This check is separate from the station check, so both blocks appear, each with its
            // own favourite-station label, when the data has both a station and a button. A
            // disabled value of null counts as enabled.
            state.favouriteStation?.button != null -> {
                ButtonInfo(
                    text = state.favouriteStation.button?.title ?: "",
                    buttonText = state.favouriteStation.button?.label ?: "",
                    disabled = state.favouriteStation.button?.disabled ?: false,
                    onClick = onTroikaBindClick,
                )
            }
        }

        when {
            // The bonus row appears only when account data exists. Without it, the card keeps its
            // fixed height and the space below the station or button section stays empty.
            state.account != null -> {
                // Two spacers with equal weight share the leftover height of the 338dp column
                // evenly, so the bonus row sits in the middle of the space left below the sections
                // above.
                Spacer(modifier = Modifier.weight(1f))

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // A null type gives no background and black text, so earned bonuses are never
                    // highlighted.
                    Amount(
                        label = stringResource(R.string.profile_earned_bonuses_title),
                        value = state.account.earnedBonuses,
                        type = null,
                    )

                    // The expired-bonus status from the server controls this amount's background
                    // and text colour in Amount.
                    Amount(
                        label = stringResource(R.string.profile_earned_expired_bonuses_title),
                        value = state.account.expiredBonuses.value,
                        type = state.account.expiredBonuses.status,
                    )
                }

                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Lays out the avatar circle, with the name and region to its right and centred vertically on it.
 */
@Composable
private fun Avatar(
    image: String,
    username: String,
    regionName: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The whole 80dp box handles clicks without a ripple, so taps on the placeholder text
        // count as avatar clicks too.
        Box(
            modifier = Modifier
                .size(80.dp)
                .clickableNoRipple(onClick),
            contentAlignment = Alignment.Center,
        ) {
            // Coil loads the image from the image string. The grey circular background stays
            // visible while nothing is loaded or when the image is empty.
            AsyncImage(
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .background(Grey_F2F3F7),
                model = image,
                contentDescription = null,
            )

            // If image is empty or only whitespace, an upload prompt is laid over the grey circle.
            // The 14dp horizontal padding keeps the centred text inside the circle.
            if (image.isBlank()) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 14.dp),
                    text = stringResource(R.string.profile_avatar_download),
                    textAlign = TextAlign.Center,
                    style = GorodTextStyle.p8.copy(
                        color = Grey_A9B0C3
                    )
                )
            }
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                modifier = Modifier,
                text = username,
                style = GorodTextStyle.h2,
            )

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The location pin sits directly before the region name with no spacing between
                // them.
                Image(
                    painter = painterResource(R.drawable.pict_location_grey_16),
                    contentDescription = null,
                )

                Text(
                    modifier = Modifier,
                    text = regionName,
                    style = GorodTextStyle.h7.copy(
                        color = Grey_707c9b,
                    )
                )
            }
        }
    }
}

/**
 * Has no container of its own, so its texts stack inside the caller's Column using that column's
 * spacing and width.
 */
@Composable
private fun StationInfo(
    text: String,
    line: MetroMapStationLine?,
) {
    Text(
        text = stringResource(R.string.profile_favourite_station),
        style = GorodTextStyle.p6.copy(
            color = Grey_A9B0C3,
        ),
    )

    Spacer(modifier = Modifier.height(8.dp))

    Text(
        modifier = Modifier,
        text = text,
        style = GorodTextStyle.h7,
    )

    // The line row, with its 4dp top gap, appears only when line data is present. Otherwise the
    // station name is the last thing in the block.
    when {
        line != null -> {
            Spacer(modifier = Modifier.height(4.dp))

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The line icon is loaded from its URL and drawn at 18dp, whatever height and
                // width the icon data gives.
                AsyncImage(
                    modifier = Modifier
                        .size(18.dp),
                    model = line.icon.url,
                    contentDescription = null,
                )

                Text(
                    modifier = Modifier,
                    text = line.name,
                    style = GorodTextStyle.h10.copy(
                        color = Grey_707c9b,
                    ),
                )
            }
        }
    }
}

/**
 * Shows the favourite-station label, an explanation text and an action button. Like StationInfo,
 * it emits straight into the caller's Column.
 */
@Composable
private fun ButtonInfo(
    text: String,
    buttonText: String,
    disabled: Boolean,
    onClick: () -> Unit,
) {
    Text(
        text = stringResource(R.string.profile_favourite_station),
        style = GorodTextStyle.p6.copy(
            color = Grey_A9B0C3,
        ),
    )

    Spacer(modifier = Modifier.height(8.dp))

    Text(
        modifier = Modifier,
        text = text,
        style = GorodTextStyle.p4.copy(
            color = Grey_707c9b,
        ),
    )

    Spacer(modifier = Modifier.height(8.dp))

    // The disabled flag is handled here rather than passed on. When true, it swaps the enabled
    // background for the same grey used when disabled and replaces onClick with an empty lambda,
    // so a tap does nothing. For example, disabled = false gives a blue button that calls
    // onTroikaBindClick.
    ButtonState(
        modifier = Modifier
            .height(36.dp),
        text = buttonText,
        enabledBackground = if (disabled) Grey_A9B0C3 else Blue_254EFC,
        disabledBackground = Grey_A9B0C3,
        enabledTextColor = Color.White,
        disabledTextColor = Color.White,
        cornerRadius = 6.dp,
        onClick = if (disabled) {{}} else onClick,
    )
}

/**
 * Being a RowScope extension lets weight(1f) give each amount an equal share of the row. With two
 * amounts and 16dp spacing, each takes half of the width left after the gap.
 */
@Composable
private fun RowScope.Amount(
    label: String,
    value: String,
    type: AccountExpiredBonusesType?,
) {
    // The background is added before the horizontal padding, so the coloured rounded box reaches
    // under the padding and the text sits 12dp inside it.
    Column(
        modifier = Modifier
            .height(59.dp)
            .weight(1f)
            .then(
                when (type) {
                    // SUCCESS draws a transparent background, so it looks the same as a null type.
                    AccountExpiredBonusesType.SUCCESS -> Modifier.background(
                        color = Color.Transparent,
                        shape = RoundedCornerShape(12.dp),
                    )
                    // WARNING gets a pale red box and keeps black text.
                    AccountExpiredBonusesType.WARNING -> Modifier.background(
                        color = Red_FFB1AC,
                        shape = RoundedCornerShape(12.dp),
                    )
                    // DANGER gets a strong red box. The label, value and icon below switch to
                    // white so they stay readable on it.
                    AccountExpiredBonusesType.DANGER -> Modifier.background(
                        color = Red_ED1D24,
                        shape = RoundedCornerShape(12.dp),
                    )
                    else -> Modifier
                }
            )
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
    ) {
        // Only DANGER changes the label colour. Every other type, including null, uses black.
        Text(
            text = label,
            style = GorodTextStyle.h10.copy(
                color = when (type) {
                    AccountExpiredBonusesType.DANGER -> Color.White
                    else -> Color.Black
                },
            )
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The value is shown exactly as given, as a string, with no formatting. Its colour
            // follows the same DANGER rule as the label.
            Text(
                modifier = Modifier,
                text = value,
                style = GorodTextStyle.h6.copy(
                    color = when (type) {
                        AccountExpiredBonusesType.DANGER -> Color.White
                        else -> Color.Black
                    },
                )
            )

            // The bonus icon is tinted with the same colour as the text so that the value and icon
            // match.
            Icon(
                painter = painterResource(id = R.drawable.pict_bonus_circle_black_14),
                contentDescription = null,
                tint = when (type) {
                    AccountExpiredBonusesType.DANGER -> Color.White
                    else -> Color.Black
                },
            )
        }
    }
}

/**
 * Preview with a station that has line data, no button, and a WARNING bonus status. The empty
 * image shows the upload prompt, and the empty icon URL leaves the line icon blank.
 */
@Preview
@Composable
private fun HeaderProfileScreenContentPreview() {
    HeaderProfileScreenContent(
        state = HeaderProfileScreenState(
            ScreenState.None,
            image = "",
            username = "Анна Иванова",
            regionName = "Москва",
            registeredAt = "В Городе с 5 мая 2024",
            favouriteStation = FavouriteStation(
                station = FavouriteStationStation(
                    name = "Киевская",
                    line = MetroMapStationLine(
                        name = "Арбатско-Покровская линия",
                        color = "#0072BA",
                        icon = MetroMapStationLineIcon(
                            height = 32,
                            width = 32,
                            url = "",
                        ),
                    ),
                ),
                button = null,
            ),
            account = ProfileBasicTopAccount(
                earnedBonuses = "123",
                expiredBonuses = AccountExpiredBonuses(
                    status = AccountExpiredBonusesType.WARNING,
                    value = "123",
                )
            ),
        ),
    )
}

/**
 * Preview with no station and an enabled bind button, so ButtonInfo appears instead of
 * StationInfo. It also shows the white-on-red DANGER styling.
 */
@Preview
@Composable
private fun HeaderProfileScreenContentPreview2() {
    HeaderProfileScreenContent(
        state = HeaderProfileScreenState(
            ScreenState.None,
            image = "",
            username = "Анна Иванова",
            regionName = "Москва",
            registeredAt = "В Городе с 5 мая 2024",
            favouriteStation = FavouriteStation(
                station = null,
                button = FavouriteStationButton(
                    title = "Привяжите «Тройку», чтобы узнать",
                    label = "Привязать",
                    disabled = false,
                ),
            ),
            account = ProfileBasicTopAccount(
                earnedBonuses = "123",
                expiredBonuses = AccountExpiredBonuses(
                    status = AccountExpiredBonusesType.DANGER,
                    value = "123",
                )
            ),
        ),
    )
}
