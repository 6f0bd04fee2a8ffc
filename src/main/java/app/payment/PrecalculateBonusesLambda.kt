/*
 * Computes the bonus amount shown for a payment tool. It returns the precalculated response value
 * when bonuses and the tool's precalculation flag are on; otherwise it returns the tool's own
 * precalculateBonuses when S bonuses are allowed and the strategy is not payment account;
 * otherwise 0.
 */
package app.payment

import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.domain.model.response.spasibo.SpasiboBonusesResponseBody

class PrecalculateBonusesLambda(
    private val viewModel: BnplViewModel2,
    private val store: PaymentState
) {
    
    operator fun invoke(
        tool: ListOfCardsResponseBody.PaymentToolInfo.Tool?,
        bonusesResponse: SpasiboBonusesResponseBody?,
        useBonuses: Boolean,
        cardsResponse: ListOfCardsResponseBody?
    ): Int {
        val settings = viewModel.settings
        val orderAmount = cardsResponse?.orderInfo?.orderAmount
        val amountValue = orderAmount?.amount ?: 0L
        // A missing order amount counts as zero, and a zero amount makes the result 0 whatever the
        // flags say.
        val isZeroAmount = amountValue == 0L
        val precalculateEnabled = viewModel.isBonusesEnabled() && NumberUtils.orZero(tool?.precalculateBonuses) != 0
        val isSBonusesAllowed = PayChecks.isAllowed(settings, PaymentFeature.S_BONUSES, null)
        val orderScreenVm = store as OrderScreenViewModel
        val payStrategyState = orderScreenVm.payStrategyStateFlow.value
        val bonusesAllowed = isSBonusesAllowed && payStrategyState != PayStrategy.PayWithPaymentAccount
        
        val deductedValue = if (!useBonuses) {
            bonusesResponse?.precalculateBonusesInfo?.bonusesWithoutDeduction
        } else {
            bonusesResponse?.precalculateBonusesInfo?.bonusesIsDeducted
        }
        
        val valueFromApi = if (precalculateEnabled && !isZeroAmount) {
            // Example: with precalculation on, useBonuses true and bonusesIsDeducted null, this
            // yields 0, and that 0 still wins over the tool value.
            deductedValue ?: 0
        } else {
            null
        }
        
        val valueFromTool = if (bonusesAllowed && !isZeroAmount) {
            NumberUtils.orZero(tool?.precalculateBonuses)
        } else {
            null
        }
        
        // The precalculated response value wins over the tool's own estimate.
        return valueFromApi ?: valueFromTool ?: 0
    }
}
