package ru.drarerex.troika_replenish.ui.troika_replenish

class TroikaReplenishViewModel : ComposeViewModel<RoublesReplenishScreenState, RoublesReplenishSideEffect>(
    initialState = RoublesReplenishScreenState(
        troikaNumberInput = RoublesReplenishState.TroikaNumberInput(),
        congratulationsDialog = RoublesReplenishState.CongratulationsDialog(),
        warningDialog = RoublesReplenishState.WarningDialog(),
        agreementToSavePaymentMethod = null,
        amounts = RoublesReplenishState.Amounts(),
    )
) {

    private fun processStoreBankCardAgreementLinkClick(
        url: String,
    ) = b {
        // The link key follows a two-character prefix in the url
        val key = url.substring(2)
        val links = b().agreementToSavePaymentMethod?.links
        // When there is no agreement or no link matches the key, nothing is posted.
        val link = links?.find { it.key == key }?.link

        link?.let {
            this@TroikaReplenishViewModel.b {
                post(openAgreementLink(it))
            }
        }
    }

    private fun validate() = b {
        // The cleared card number must be exactly ten characters long, with no input error
        // recorded.
        val isCardNumberValid =
            b().troikaNumberInput.value.clear().length == 10
                    && b().troikaNumberInput.error == null
        val isAmountValid = b().amountInput.value.clear().isNotBlank()
                && b().amountInput.error == null
        // Email and phone are judged only by their error field, so an empty value still passes.
        val isEmailValid = b().emailInput.error == null
        val isPhoneValid = b().phoneInput.error == null

        val isValid = isCardNumberValid && isAmountValid && isEmailValid && isPhoneValid

        d {
            a().copy(
                isValid = isValid
            )
        }
    }
}
