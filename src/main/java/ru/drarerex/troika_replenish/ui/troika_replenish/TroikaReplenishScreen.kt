/*
 * Renders the Troika card top-up form as a stateless Compose screen: every value comes from one
 * RoublesReplenishScreenState, and every user action goes back out through a callback parameter,
 * so the caller's state holder decides what changes. TroikaReplenishScreen lays out the top bar,
 * banners, card number, service, amount, chips, payment method, optional phone and email, and
 * agreements in a scrollable area above a fixed action button. The private composables below each
 * draw one section and only forward the callbacks they are given. Optional sections appear only
 * when their state field is non-null, non-empty or flagged true.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.Agreement
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.DashboardRatio
import ru.drarerex.core.model.network.TroikaPaymentService
import ru.drarerex.core.model.network.TroikaPaymentServiceIconType
import ru.drarerex.core.model.network.TroikaReplenishAmountOption
import ru.drarerex.core.model.network.TroikaReplenishCurrency
import ru.drarerex.core.model.network.TroikaReplenishEmail
import ru.drarerex.core.model.network.TroikaReplenishPaymentMethod
import ru.drarerex.core.model.network.TroikaReplenishPaymentMethodRequirement
import ru.drarerex.core.model.network.TroikaReplenishPaymentMethodType
import ru.drarerex.core.model.network.TroikaReplenishPhone
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.Blue_B2C2E3
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_9ba3b9
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.Grey_E2E5EB
import ru.drarerex.core_ui.compose.Grey_F4F5FB
import ru.drarerex.core_ui.compose.Red_F64E62
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.Banners
import ru.drarerex.core_ui.compose.components.BlueCheckBox
import ru.drarerex.core_ui.compose.components.OrdCreativeColumn
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.components.YandexInlineBanner
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.core_ui.compose.components.text_fields.InputTextField
import ru.drarerex.core_ui.compose.preview.GorodPreview
import ru.drarerex.troika_replenish.R

/**
 * Screen entry point. Every parameter has a default, so the preview and callers can pass only what
 * they need. Nullable Boolean flags such as troikaNumberEditable are compared with == true, so a
 * null flag behaves like false. Banner click and visibility callbacks receive the fixed placement
 * key "troika_replenish_top" along with the banner.
 */
@Composable
internal fun TroikaReplenishScreen(
    state: RoublesReplenishScreenState = RoublesReplenishScreenState(screenState = ScreenState.None),
    onReloadClick: () -> Unit = {},
    onTroikaNumberClick: () -> Unit = {},
    onServiceClick: () -> Unit = {},
    onAmountClearClick: () -> Unit = {},
    onAmountChipClick: (TroikaReplenishAmountOption) -> Unit = {},
    onPaymentMethodClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onTroikaNumberChange: (InputTextFieldState) -> Unit = {},
    onAmountChange: (InputTextFieldState) -> Unit = {},
    onPhoneChange: (InputTextFieldState) -> Unit = {},
    onPhoneClearClick: () -> Unit = {},
    onEmailChange: (InputTextFieldState) -> Unit = {},
    onEmailClearClick: () -> Unit = {},
    onBankCardAgreementClick: () -> Unit = {},
    onAgreementLinkClick: (String) -> Unit = {},
    onBankCardAgreementLinkClick: (String) -> Unit = {},
    onActionClick: () -> Unit = {},
    onBannerClick: (BannerResponse, String) -> Unit = { _, _ -> },
    onOrdCreativeClick: (Long?) -> Unit = {},
    onBannerVisibilityChange: (BannerResponse, Boolean, String) -> Unit = { _, _, _ -> },
) {

    // The top bar shows the available-bonuses counter only when state.availableBonuses is
    // non-null. The whole form is placed inside ScreenStateView, which receives the screen state
    // and the reload callback together with the form as its content.
    Scaffold(
        modifier = Modifier,
        topBar = {
            TopAppBar(
                title = state.title,
                onNavigationClick = onBackClick,
                actions = {
                    if (state.availableBonuses != null) {
                        // Bonus counter row in the top bar actions: the value text, a 4dp gap, a
                        // 16dp bonus pictogram, then a 16dp trailing gap.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = state.availableBonuses,
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold,
                                ),
                            )
                            Spacer(
                                modifier = Modifier.width(4.dp),
                            )
                            Image(
                                painter = painterResource(id = R.drawable.pict_bonus_fill_black_16),
                                contentDescription = null,
                            )
                            // This gap keeps the counter 16dp away from the bar's end edge.
                            Spacer(
                                modifier = Modifier.width(16.dp),
                            )
                        }
                    }
                },
            )
        },
        containerColor = Color.White,
    ) { paddings ->
        ScreenStateView(
            Modifier.padding(paddings),
            state.screenState,
            onReloadClick,
        ) {
            // The outer column splits the height in two parts. The weighted box takes all the
            // space left after the action button and its 24dp bottom gap, so the button stays
            // pinned at the bottom and never scrolls.
            Column(
                modifier = Modifier.background(Color.White),
            ) {
                // BoxWithConstraints exposes maxHeight, which is the height left for the
                // scrollable area. The inner column uses it as its minimum height.
                BoxWithConstraints(
                    modifier = Modifier.weight(1f),
                ) {
                    // heightIn(min = maxHeight) makes the scrolling column at least as tall as the
                    // visible area. When the content is short, the weighted Spacer further down
                    // can then push the agreement text to the bottom. When the content is taller,
                    // it simply scrolls. The modifier order applies the minimum height before the
                    // vertical padding.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .heightIn(min = maxHeight)
                            .padding(top = 16.dp, bottom = 16.dp),
                    ) {
                        // The inline ad banner is drawn only when the state carries one. It sits
                        // above the regular banner carousel.
                        if (state.bannerYandex != null) {
                            YandexInlineBanner(
                                yandex = state.bannerYandex,
                            )
                        }

                        // The carousel is skipped entirely when the banner list is empty, so no
                        // empty space is reserved for it.
                        if (state.banners.isNotEmpty()) {
                            // Banners takes its arguments by position. The first click and
                            // visibility lambdas tag each event with the same
                            // "troika_replenish_top" placement key. The second lambda draws extra
                            // content for each banner.
                            Banners(
                                DashboardRatio(375, 106),
                                DashboardRatio(343, 106),
                                state.banners,
                                "343\u0445106",
                                true,
                                { response -> onBannerClick(response, "troika_replenish_top") },
                                { response ->
                                    if (response.ordCreative != null) {
                                        // The overlay lambda runs in a box scope, because align()
                                        // is called on it. For a banner that has an ordCreative,
                                        // the creative's column is pinned to the banner's top-end
                                        // corner with 8dp insets. Taps on it are forwarded as
                                        // onOrdCreativeClick. Banners without one get no overlay.
                                        OrdCreativeColumn(
                                            Modifier
                                                .align(Alignment.TopEnd)
                                                .padding(top = 8.dp, end = 8.dp),
                                            response.ordCreative,
                                            4.dp,
                                            onAdClick = onOrdCreativeClick,
                                        )
                                    }
                                },
                                { response, isVisible ->
                                    onBannerVisibilityChange(response, isVisible, "troika_replenish_top")
                                },
                            )
                        }

                        // A fixed 16dp gap separates the banners from the card number field. It is
                        // present even when both banner blocks are hidden.
                        Spacer(
                            modifier = Modifier.height(16.dp),
                        )

                        // The card number field is editable only when troikaNumberEditable is
                        // true. The choose-card arrow needs both troikaChooseAvailable and
                        // troikaNumberEditable to be true. For example, an editable number with
                        // troikaChooseAvailable null shows no arrow.
                        BalanceInput(
                            number = state.troikaNumberInput,
                            iconColor = state.troikaIconColor,
                            balance = state.balance,
                            isEnabled = state.troikaNumberEditable == true,
                            isChooseAvailable = state.troikaChooseAvailable == true &&
                                state.troikaNumberEditable == true,
                            onValueChange = onTroikaNumberChange,
                            onClick = onTroikaNumberClick,
                        )

                        // The service row and its leading 16dp gap exist only when a service is
                        // selected. Whether the row can be tapped is controlled separately by
                        // isServicesAvailable.
                        if (state.service != null) {
                            Spacer(
                                modifier = Modifier.height(16.dp),
                            )
                            // Only the service's name and icon type are passed down. The
                            // serviceError text, when present, is shown under the row's divider.
                            Services(
                                serviceName = state.service.name,
                                serviceTypeIconType = state.service.iconType,
                                enabled = state.isServicesAvailable,
                                serviceError = state.serviceError,
                                onClick = onServiceClick,
                            )
                        }

                        Spacer(
                            modifier = Modifier.height(16.dp),
                        )

                        // hasServicePrice is derived from whether the selected service has a
                        // price. With no service, or with a price of null, the amount stays
                        // editable. The currency comes from the selected payment method, and a
                        // null method makes the field use the non-rouble icon.
                        AmountInput(
                            troikaReplenishAmount = state.amountInput,
                            cashBack = state.cashback,
                            currency = state.paymentMethod?.currency,
                            hasServicePrice = state.service?.price != null,
                            onValueChange = onAmountChange,
                            onClick = onAmountClearClick,
                        )

                        // Quick-amount chips appear only when the state offers at least one
                        // option. Tapping a chip hands the whole option to onAmountChipClick.
                        if (state.chips.isNotEmpty()) {
                            Spacer(
                                modifier = Modifier.height(12.dp),
                            )
                            AmountChips(
                                chips = state.chips,
                                onClick = onAmountChipClick,
                            )
                        }

                        // The bonuses hint appears only when bonusesHelper is set. Its second
                        // value picks a red or grey colour inside BonusesHelper.
                        if (state.bonusesHelper != null) {
                            Spacer(
                                modifier = Modifier.height(12.dp),
                            )
                            BonusesHelper(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                bonusesHelper = state.bonusesHelper,
                            )
                        }

                        Spacer(
                            modifier = Modifier.height(24.dp),
                        )

                        // Null payment-method fields become an empty name and empty agreement
                        // body, so the row can still render. The save-card agreement checkbox
                        // under the row is shown only when requireAgreement is true.
                        PaymentMethods(
                            paymentMethodName = state.paymentMethod?.name ?: "",
                            paymentMethodImageUrl = state.paymentMethod?.logo,
                            requireAgreement = state.requireAgreement,
                            agreementChecked = state.bankAgreementIsChecked,
                            agreementText = state.agreementToSavePaymentMethod?.body ?: "",
                            onClick = onPaymentMethodClick,
                            onAgreementClick = onBankCardAgreementClick,
                            onAgreementLinkClick = onBankCardAgreementLinkClick,
                        )

                        // The phone field is shown only when the current payment method explicitly
                        // requires a phone. A null method or null requirements both hide it. The
                        // title and description fall back to empty strings.
                        if (state.paymentMethod?.requirements?.phone == true) {
                            Spacer(
                                modifier = Modifier.height(24.dp),
                            )
                            PhoneInput(
                                phone = state.phoneInput,
                                title = state.phone?.title ?: "",
                                description = state.phone?.description ?: "",
                                onValueChange = onPhoneChange,
                                onClick = onPhoneClearClick,
                            )
                        }

                        // The same rule applies to email: it is shown only when the method's
                        // requirements.email is true.
                        if (state.paymentMethod?.requirements?.email == true) {
                            Spacer(
                                modifier = Modifier.height(24.dp),
                            )
                            EmailInput(
                                email = state.emailInput,
                                title = state.email?.title ?: "",
                                description = state.email?.description ?: "",
                                onValueChange = onEmailChange,
                                onClick = onEmailClearClick,
                            )
                        }

                        Spacer(
                            modifier = Modifier.height(16.dp),
                        )

                        // The image banner's click handler is an empty lambda here, so tapping the
                        // image currently triggers nothing.
                        if (state.imageBanner != null) {
                            ImageBanner(
                                link = state.imageBanner,
                                onClick = {},
                            )
                        }

                        // This weighted spacer absorbs any leftover height in the min-height
                        // column. The agreement text therefore sits at the bottom of the visible
                        // area on short forms, and directly after the content on long ones.
                        Spacer(
                            modifier = Modifier.weight(1f),
                        )

                        // The replenish agreement is always rendered, even when state.agreement is
                        // null, in which case it is given an empty string.
                        ReplenishAgreement(
                            text = state.agreement ?: "",
                            onLinkClick = onAgreementLinkClick,
                        )
                    }

                    // The gradient is emitted after the scrolling column inside the same box, so
                    // it is drawn on top of the column's bottom edge rather than taking layout
                    // space.
                    ButtonGradient(this)
                }

                // The action button sits outside the scrolling box. Its enabled state comes
                // straight from actionAvailability.
                ActionButton(
                    string = state.btnLabel,
                    action = onActionClick,
                    isEnabled = state.actionAvailability,
                )

                // This 24dp gap under the button is counted outside the weighted box, so it is
                // subtracted from the scroll area's height.
                Spacer(
                    modifier = Modifier.height(24.dp),
                )
            }
        }
    }
}

/**
 * The preview fills every optional section, so all branches render together: bonuses in the top
 * bar, a disabled service with its error text, chips, a red bonuses hint, the save-card agreement,
 * phone and email fields (all three requirement flags true), and a disabled action button.
 */
@GorodPreview
@Composable
private fun ScreenContentPreview() {
    // The payment method and service are built with positional arguments. Here the currency is
    // ROUBLES, so the amount field shows the rouble icon. Requirements of (true, true, true) make
    // both the phone and email inputs visible.
    TroikaReplenishScreen(
        RoublesReplenishScreenState(
            screenState = ScreenState.None,
            title = "Пополнение",
            availableBonuses = "123",
            troikaNumberInput = InputTextFieldState().updateText("12345678"),
            troikaIconColor = "#5725bf",
            balance = 1000f,
            amountInput = InputTextFieldState().updateText("12345678"),
            cashback = "10",
            chips = listOf(
                TroikaReplenishAmountOption("+100", 100, true),
                TroikaReplenishAmountOption("+200", 200, true),
            ),
            bonusesHelper = Pair("Бонусы начисляются от 100 рублей", true),
            service = TroikaPaymentService(
                0L,
                "Кошелек",
                true,
                false,
                TroikaPaymentServiceIconType.WALLET,
                "375",
            ),
            isServicesAvailable = false,
            serviceError = "Данная услуга недоступна.",
            paymentMethod = TroikaReplenishPaymentMethod(
                null,
                TroikaReplenishPaymentMethodType.BANK_CARD,
                TroikaReplenishCurrency.ROUBLES,
                "Карта",
                "",
                null,
                "",
                false,
                false,
                true,
                "",
                "237",
                null,
                TroikaReplenishPaymentMethodRequirement(true, true, true),
                null,
                true,
            ),
            requireAgreement = true,
            bankAgreementIsChecked = true,
            agreementToSavePaymentMethod = Agreement(
                "Согласие",
                true,
                true,
                "Согласие на обработку персональных данных",
                emptyList(),
            ),
            phone = TroikaReplenishPhone(
                "Телефон",
                "Телефон для получения уведомлений",
                "9001234567",
            ),
            phoneInput = InputTextFieldState().updateText("12345678"),
            email = TroikaReplenishEmail(
                "Почта",
                "Почта для получения уведомлений",
                "user@mail.example",
            ),
            emailInput = InputTextFieldState().updateText("12345678"),
            imageBanner = "",
            agreement = "Согласие на обработку персональных данных",
            btnLabel = "Пополнить",
            actionAvailability = false,
        ),
    )
}

/**
 * The placeholder text and the clear icon both depend on hasServicePrice. The clear icon is shown
 * only when there is text and the field is editable. For example, the text "150" with no service
 * price shows the icon, while any text with a service price hides it. Pressing the clear icon
 * calls onClick, which the screen wires to onAmountClearClick.
 */
@Composable
private fun AmountInput(
    troikaReplenishAmount: InputTextFieldState,
    cashBack: String?,
    currency: TroikaReplenishCurrency?,
    hasServicePrice: Boolean,
    onValueChange: (InputTextFieldState) -> Unit,
    onClick: () -> Unit,
) {
    // A service with a fixed price makes the amount read-only
    InputTextField(
        modifier = Modifier.padding(horizontal = 16.dp),
        state = troikaReplenishAmount,
        onValueChange = onValueChange,
        enabled = !hasServicePrice,
        placeholder = stringResource(
            if (hasServicePrice) R.string.troika_replenish_service_hint else R.string.troika_replenish_hint,
        ),
        leadingContent = {
            CashBackBalance(
                cashBack = cashBack,
            )
        },
        leadingIcon = if (currency == TroikaReplenishCurrency.ROUBLES) {
            // Only the ROUBLES currency gets the rouble icon.
            R.drawable.pict_rouble_grey_16
        } else {
            // Every other currency, including a null currency when no payment method is chosen,
            // falls back to the bonus icon.
            R.drawable.pict_bonus_circle_black_14
        },
        trailingIcon = R.drawable.pict_close_black_24,
        onTrailingIconClick = onClick,
        showTrailingIcon = troikaReplenishAmount.value.text.isNotEmpty() && !hasServicePrice,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        ),
        onlyDigits = true,
        errorMessage = troikaReplenishAmount.error,
    )
}

/**
 * Draws the cashback badge inside the amount field's leading content: a 10dp gap, then a rounded
 * grey pill with "+", the cashback value and a bonus icon.
 */
@Composable
private fun CashBackBalance(
    cashBack: String?,
) {
    Spacer(
        modifier = Modifier.width(10.dp),
    )
    // When cashBack is null, the pill is made fully transparent instead of being removed. It keeps
    // its space, so the field's text does not jump when cashback appears or disappears.
    Row(
        modifier = Modifier
            .alpha(if (cashBack == null) 0f else 1f)
            .background(
                color = Grey_F4F5FB,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(
                horizontal = 4.dp,
                vertical = 2.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The "+" and the value are two separate Text nodes with identical styles. The value falls
        // back to an empty string when cashBack is null.
        Text(
            text = "+",
            modifier = Modifier,
            style = TextStyle(
                color = Blue_0033A0,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            ),
        )
        Text(
            text = cashBack ?: "",
            modifier = Modifier,
            style = TextStyle(
                color = Blue_0033A0,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            ),
        )
        Spacer(
            modifier = Modifier.width(3.dp),
        )
        // The icon comes from the core_ui module's resources rather than this module's R, and is
        // tinted in the same blue as the text.
        Icon(
            painter = painterResource(id = ru.drarerex.core_ui.R.drawable.pict_bonus_circle_black_12),
            contentDescription = null,
            tint = Blue_0033A0,
        )
    }
}

/**
 * Lays the amount chips out in one row that scrolls horizontally when they overflow, with 4dp
 * between chips. Padding is applied after the scroll modifier, so the 16dp inset is part of the
 * scrolled content.
 */
@Composable
private fun AmountChips(
    chips: List<TroikaReplenishAmountOption>,
    onClick: (TroikaReplenishAmountOption) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(
                state = rememberScrollState(),
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Each option becomes one chip, in list order. Every chip shares the same click callback
        // and passes its own option back.
        chips.forEach {
            AmountChip(
                option = it,
                onClick = onClick,
            )
        }
    }
}

/**
 * Draws a single rounded chip. The whole padded pill is the tap target, and a tap passes this
 * chip's option to onClick.
 */
@Composable
private fun AmountChip(
    option: TroikaReplenishAmountOption,
    onClick: (TroikaReplenishAmountOption) -> Unit,
) {
    // The background is applied before the padding, so the grey pill covers the padding area. The
    // clickable modifier comes last and covers the same area.
    Box(
        modifier = Modifier
            .background(
                color = Grey_F4F5FB,
                shape = RoundedCornerShape(24.dp),
            )
            .padding(
                horizontal = 12.dp,
                vertical = 10.dp,
            )
            .clickableNoRipple {
                onClick.invoke(option)
            },
    ) {
        Text(
            text = option?.name ?: "",
            style = TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            ),
        )
    }
}

/**
 * Draws the Troika card number field. It uses a ten-slot mask in 4-3-3 groups with a matching
 * placeholder, and accepts digits only. The card image is tinted with iconColor, given as a colour
 * string such as "#5725bf" in the preview. The current balance is shown in the leading content.
 * The trailing arrow appears only when isChooseAvailable is true and calls onClick.
 */
@Composable
private fun BalanceInput(
    number: InputTextFieldState,
    iconColor: String?,
    balance: Float?,
    isEnabled: Boolean,
    isChooseAvailable: Boolean,
    onValueChange: (InputTextFieldState) -> Unit,
    onClick: () -> Unit,
) {

    InputTextField(
        modifier = Modifier.padding(horizontal = 16.dp),
        state = number,
        onValueChange = onValueChange,
        enabled = isEnabled,
        placeholder = stringResource(R.string.troika_replenish_number_troika_hint),
        leadingContent = {
            Balance(
                balance = balance,
            )
        },
        leadingIcon = R.drawable.img_card_troika_32,
        leadingIconTint = iconColor,
        trailingIcon = R.drawable.pict_arrow_right_black_24,
        onTrailingIconClick = onClick,
        showTrailingIcon = isChooseAvailable,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        ),
        mask = "#### ### ###",
        placeholderText = "0000 000 000",
        onlyDigits = true,
        errorMessage = number.error,
    )
}

/**
 * Draws the balance badge next to the card number: a 12dp gap, then a grey pill with the
 * whole-rouble amount and a rouble pictogram.
 */
@Composable
private fun Balance(
    balance: Float?,
) {
    Spacer(
        modifier = Modifier.width(12.dp),
    )
    // A null balance sets alpha to 0, which hides the pill while it keeps its width.
    Row(
        modifier = Modifier
            .alpha(if (balance == null) 0f else 1f)
            .background(
                color = Grey_F4F5FB,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(
                horizontal = 4.dp,
                vertical = 2.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The balance is truncated, not rounded, by toInt(). For example, 1000.9f is shown as
        // "1000".
        Text(
            text = balance?.toInt().toString(),
            style = GorodTextStyle.h8,
        )
        Spacer(
            modifier = Modifier.width(3.dp),
        )
        Image(
            painter = painterResource(id = R.drawable.pict_rouble_circle_fill_black_12),
            contentDescription = null,
        )
    }
}

/**
 * Draws the selected service as a labelled row with an icon, a name, an optional arrow and a
 * divider, followed by an optional error line. The enabled flag controls three things together:
 * whether the column reacts to taps, the name's colour, and whether the arrow is drawn.
 */
@Composable
private fun Services(
    serviceName: String,
    serviceTypeIconType: TroikaPaymentServiceIconType,
    enabled: Boolean,
    serviceError: String?,
    onClick: () -> Unit,
) {
    // When the service is disabled, the column gets a plain Modifier in then(), so taps on it do
    // nothing at all.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .then(
                other = if (enabled) {
                    Modifier.clickableNoRipple {
                        onClick()
                    }
                } else {
                    Modifier
                },
            ),
    ) {
        Text(
            text = stringResource(R.string.troika_replenish_service_type),
            style = GorodTextStyle.h7.copy(
                color = Grey_707c9b,
            ),
        )

        Spacer(modifier = Modifier.height(6.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Maps each service icon type to its 32dp ticket drawable. The mapping is cached by
            // remember and recalculated only when serviceTypeIconType changes.
            val imageResId = remember(serviceTypeIconType) {
                when (serviceTypeIconType) {
                    TroikaPaymentServiceIconType.WALLET -> R.drawable.pict_ticket_wallet_32
                    TroikaPaymentServiceIconType.TAT -> R.drawable.pict_ticket_tat_32
                    TroikaPaymentServiceIconType.BUS -> R.drawable.pict_ticket_bus_32
                    TroikaPaymentServiceIconType.SINGLE -> R.drawable.pict_ticket_single_32
                    TroikaPaymentServiceIconType.DEFAULT -> R.drawable.pict_ticket_default_32
                }
            }

            Icon(
                painter = painterResource(id = imageResId),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Color.Unspecified,
            )

            Spacer(
                modifier = Modifier.width(16.dp),
            )

            // The weighted name text fills the row, pushing the arrow to the end edge. A disabled
            // service is shown in light grey.
            Text(
                text = serviceName,
                modifier = Modifier.weight(1f),
                style = GorodTextStyle.h5.copy(
                    color = if (enabled) {
                        Color.Black
                    } else {
                        Grey_A9B0C3
                    },
                ),
            )

            // The arrow only appears when tapping the row actually does something.
            if (enabled) {
                Image(
                    painter = painterResource(id = R.drawable.pict_arrow_right_black_24),
                    contentDescription = null,
                )
            }
        }

        Spacer(
            modifier = Modifier.height(4.dp),
        )

        HorizontalDivider(
            thickness = 1.dp,
            color = Grey_E2E5EB,
        )

        // The error text goes below the divider in red, and only when serviceError is non-null. In
        // the preview, the disabled service shows "Данная услуга недоступна." here.
        if (serviceError != null) {
            Text(
                text = serviceError,
                style = GorodTextStyle.h10.copy(
                    color = Red_F64E62,
                ),
            )
        }
    }
}

/**
 * Draws the payment method chooser and, when required, the save-card agreement below it. Both are
 * emitted directly into the caller's column as siblings.
 */
@Composable
private fun PaymentMethods(
    paymentMethodName: String,
    paymentMethodImageUrl: String?,
    requireAgreement: Boolean,
    agreementChecked: Boolean,
    agreementText: String,
    onClick: () -> Unit,
    onAgreementClick: () -> Unit,
    onAgreementLinkClick: (String) -> Unit,
) {

    // Only this column, with its label, row and divider, opens the method chooser. The agreement
    // is placed outside it, so tapping the checkbox does not also trigger onClick.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickableNoRipple {
                onClick()
            },
    ) {
        Text(
            text = stringResource(R.string.troika_replenish_payment_method_hint),
            style = TextStyle(
                color = Grey_707c9b,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            ),
        )

        Spacer(
            modifier = Modifier.height(6.dp),
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The method logo is loaded from the URL only when one is given. Without a URL, both
            // the image and its 16dp gap are skipped, and the name starts at the left edge.
            if (paymentMethodImageUrl != null) {
                AsyncImage(
                    model = paymentMethodImageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )

                Spacer(
                    modifier = Modifier.width(16.dp),
                )
            }

            Text(
                text = paymentMethodName,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )

            Image(
                painter = painterResource(id = R.drawable.pict_arrow_right_black_24),
                contentDescription = null,
            )
        }

        Spacer(
            modifier = Modifier.height(4.dp),
        )

        HorizontalDivider(
            thickness = 1.dp,
            color = Grey_E2E5EB,
        )
    }

    // The agreement block appears only when requireAgreement is true. It is preceded by an 8dp
    // gap.
    if (requireAgreement) {
        Spacer(
            modifier = Modifier.height(8.dp),
        )

        BankCardAgreement(
            checked = agreementChecked,
            text = agreementText,
            onClick = onAgreementClick,
            onLinkClick = onAgreementLinkClick,
        )
    }
}

/**
 * Draws a checkbox row with HTML agreement text. The checkbox itself gets only the checked value,
 * so a tap anywhere on the row calls onClick, and the caller must flip bankAgreementIsChecked for
 * the box to change.
 */
@Composable
private fun BankCardAgreement(
    checked: Boolean,
    text: String,
    onClick: () -> Unit,
    onLinkClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            )
            .clickableNoRipple {
                onClick()
            },
    ) {
        BlueCheckBox(
            checked = checked,
        )

        Spacer(
            modifier = Modifier.width(8.dp),
        )

        // The agreement body is parsed as HTML. Links are drawn as black underlined text, and
        // tapping one passes that link's URL to onLinkClick instead of toggling the checkbox.
        Text(
            text = AnnotatedString.fromHtml(
                htmlString = text,
                linkStyles = TextLinkStyles(
                    style = SpanStyle(
                        color = Color.Black,
                        textDecoration = TextDecoration.Underline,
                    ),
                ),
                linkInteractionListener = {
                    onLinkClick.invoke((it as LinkAnnotation.Url).url)
                },
            ),
            style = GorodTextStyle.p6.copy(
                color = Grey_707c9b,
            ),
        )
    }
}

// Fades the scrolling content out above the action button
@Composable
private fun ButtonGradient(
    buttonBoxScope: BoxScope,
) = buttonBoxScope.run {
    // The strip is 16dp tall and aligned to the bottom of the box that holds the scroll area. Its
    // gradient runs from transparent at the top to white at the bottom, matching the white screen
    // background.
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .height(16.dp)
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.White,
                    ),
                ),
            ),
    )
}

/**
 * Wraps the shared stateful button in full width with 16dp side insets. It keeps white text in
 * both states and swaps only the background blue when disabled.
 */
@Composable
private fun ActionButton(
    string: String,
    action: () -> Unit,
    isEnabled: Boolean,
) {
    // The focus manager is read from the composition here, because it cannot be read inside the
    // click lambda.
    val focusManager = LocalFocusManager.current

    // On click, focus is cleared from any text field first, and only then is the action run. The
    // action therefore starts with no field still focused.
    ButtonState(
        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        text = string,
        enabledBackground = Blue_0033A0,
        disabledBackground = Blue_B2C2E3,
        enabledTextColor = Color.White,
        disabledTextColor = Color.White,
        enabled = isEnabled,
        onClick = {
            focusManager.clearFocus()
            action.invoke()
        },
    )
}

/**
 * Shows the bonuses hint text from the pair's first value. The pair's second value set to true
 * makes the text red; false or a null pair makes it grey.
 */
@Composable
private fun BonusesHelper(
    modifier: Modifier,
    bonusesHelper: Pair<String, Boolean>?,
) {
    Text(
        text = bonusesHelper?.first.toString(),
        modifier = modifier,
        style = TextStyle(
            color = if (bonusesHelper?.second == true) Red_F64E62 else Grey_A9B0C3,
            fontSize = 12.sp,
        ),
    )
}

/**
 * Draws the email field, shown only when the payment method requires an email. The title becomes
 * the label and the description becomes the supporting text. The clear icon appears once any text
 * is entered. The Done IME action marks it as a last input in its group.
 */
@Composable
private fun EmailInput(
    email: InputTextFieldState,
    title: String,
    description: String,
    onValueChange: (InputTextFieldState) -> Unit,
    onClick: () -> Unit,
) {
    InputTextField(
        modifier = Modifier.padding(horizontal = 16.dp),
        state = email,
        onValueChange = onValueChange,
        label = title,
        placeholder = stringResource(R.string.troika_replenish_email_label),
        supportingText = description,
        leadingIcon = R.drawable.pict_warning_black_32,
        trailingIcon = R.drawable.pict_close_black_24,
        onTrailingIconClick = onClick,
        showTrailingIcon = email.value.text.isNotEmpty(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done,
        ),
        errorMessage = email.error,
    )
}

/**
 * Draws the phone field. Input is limited to digits and shaped by a mask with a fixed +7 prefix
 * and ten slots grouped 3-3-2-2, with a phone keyboard. Like the email field, it shows a clear
 * icon only while text is present, and pressing it calls onClick.
 */
@Composable
private fun PhoneInput(
    phone: InputTextFieldState,
    title: String,
    description: String,
    onValueChange: (InputTextFieldState) -> Unit,
    onClick: () -> Unit,
) {
    InputTextField(
        modifier = Modifier.padding(horizontal = 16.dp),
        state = phone,
        onValueChange = onValueChange,
        label = title,
        placeholder = stringResource(R.string.troika_replenish_phone_label),
        supportingText = description,
        leadingIcon = R.drawable.pict_warning_black_32,
        trailingIcon = R.drawable.pict_close_black_24,
        onTrailingIconClick = onClick,
        showTrailingIcon = phone.value.text.isNotEmpty(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Done,
        ),
        mask = "+7 (###) ###-##-##",
        onlyDigits = true,
        errorMessage = phone.error,
    )
}

/**
 * Shows a full-width image loaded from the link. FillWidth scales it to the padded width while
 * keeping its aspect ratio. The whole image forwards taps to onClick.
 */
@Composable
private fun ImageBanner(
    link: String,
    onClick: () -> Unit,
) {
    AsyncImage(
        model = link,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickableNoRipple {
                onClick()
            },
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * Draws the replenish agreement from HTML at the bottom of the scroll area. There is 32dp of space
 * above it and 8dp below it. Tapping a link passes its URL to onLinkClick.
 */
@Composable
private fun ReplenishAgreement(
    text: String,
    onLinkClick: (String) -> Unit,
) {
    // The link style matches the one in BankCardAgreement: black underlined links over a lighter
    // grey body text.
    Text(
        text = AnnotatedString.fromHtml(
            htmlString = text,
            linkStyles = TextLinkStyles(
                style = SpanStyle(
                    color = Color.Black,
                    textDecoration = TextDecoration.Underline,
                ),
            ),
            linkInteractionListener = {
                onLinkClick.invoke((it as LinkAnnotation.Url).url)
            },
        ),
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp,
                bottom = 8.dp,
            ),
        style = GorodTextStyle.p6.copy(
            color = Grey_9ba3b9,
        ),
    )
}
