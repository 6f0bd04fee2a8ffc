/*
 * Holds, as one immutable value, everything the roubles replenishment screen shows: load status,
 * card number and amount inputs, amount chips, chosen service and payment method, phone and email
 * inputs, agreements, banners and two modal dialogs. Only screenState must be supplied. Every
 * other field has a default, so a fresh state starts with empty inputs, no options, the action
 * disabled and both modals hidden with null content. As a data class it gets copy(), which builds
 * a changed value while the old one stays as it was.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import kotlin.Pair
import ru.drarerex.core.model.entity.BannerYandex
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ModalData
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.Agreement
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.TroikaPaymentService
import ru.drarerex.core.model.network.TroikaReplenishAmountOption
import ru.drarerex.core.model.network.TroikaReplenishEmail
import ru.drarerex.core.model.network.TroikaReplenishPaymentMethod
import ru.drarerex.core.model.network.TroikaReplenishPhone
import ru.drarerex.troika_replenish.model.ServiceModalData

/**
 * troikaNumberEditable and troikaChooseAvailable are nullable yet default to true, so null is a
 * third case apart from true and false. bankAgreementIsChecked starts true while requireAgreement
 * starts false. bonusesHelper pairs a String with a Boolean and stays null until set.
 */
data class RoublesReplenishScreenState(
    val screenState: ScreenState,
    val title: String = "",
    val bannerYandex: BannerYandex? = null,
    val banners: List<BannerResponse> = listOf(),
    val availableBonuses: String? = null,
    val troikaNumberInput: InputTextFieldState = InputTextFieldState(),
    val troikaNumberEditable: Boolean? = true,
    val troikaIconColor: String? = null,
    val troikaChooseAvailable: Boolean? = true,
    val balance: Float? = null,
    val amountInput: InputTextFieldState = InputTextFieldState(),
    val cashback: String? = null,
    val chips: List<TroikaReplenishAmountOption> = listOf(),
    val bonusesHelper: Pair<String, Boolean>? = null,
    val service: TroikaPaymentService? = null,
    val isServicesAvailable: Boolean = false,
    val serviceError: String? = null,
    val paymentMethod: TroikaReplenishPaymentMethod? = null,
    val requireAgreement: Boolean = false,
    val bankAgreementIsChecked: Boolean = true,
    val agreementToSavePaymentMethod: Agreement? = null,
    val phone: TroikaReplenishPhone? = null,
    val phoneInput: InputTextFieldState = InputTextFieldState(),
    val email: TroikaReplenishEmail? = null,
    val emailInput: InputTextFieldState = InputTextFieldState(),
    val imageBanner: String? = null,
    val agreement: String? = null,
    val btnLabel: String = "",
    val actionAvailability: Boolean = false,
    val isPaymentMethodVisible: Boolean = false,
    val servicesModal: ModalData<ServiceModalData?> = ModalData(null, ModalState.HIDDEN),
    val notEnoughBonusesModal: ModalData<ResultModal?> = ModalData(null, ModalState.HIDDEN),
)
