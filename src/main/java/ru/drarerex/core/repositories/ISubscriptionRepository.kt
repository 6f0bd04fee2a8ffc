package ru.drarerex.core.repositories

import kr.p_2

import ru.drarerex.core.model.network.Subscription
import ru.drarerex.core.model.network.SubscriptionCancel
import ru.drarerex.core.model.network.SubscriptionInformations
import ru.drarerex.core.model.network.SubscriptionManagement
import ru.drarerex.core.model.network.SubscriptionPaymentHistories
import ru.drarerex.core.model.network.SubscriptionPaymentMethodsModal
import ru.drarerex.core.model.network.SubscriptionPaymentResult
import ru.drarerex.core.model.network.SubscriptionPaymentsMethodsResult

interface ISubscriptionRepository {

    fun subscription(): p_2<Subscription>

    /**
     * confirmed defaults to null, a value distinct from an explicit false.
     */
    fun startSubscription(confirmed: Boolean? = null): p_2<SubscriptionInformations>

    fun cancelSubscription(choiceId: String): p_2<SubscriptionInformations>

    /**
     * Without arguments this asks for 15 items and no elementId; limit is nullable, so an explicit
     * null overrides the default of 15.
     */
    fun payments(elementId: Long? = null, limit: Int? = 15): p_2<SubscriptionPaymentHistories>

    fun paymentMethods(): p_2<SubscriptionPaymentMethodsModal>

    fun cancelConfirmation(): p_2<SubscriptionCancel>

    fun settings(): p_2<SubscriptionManagement>

    fun addPayment(): p_2<SubscriptionInformations>

    /**
     * id is nullable here and in changeDefaultPayment, while deletePaymentMethod requires a
     * non-null id.
     */
    fun paymentResult(id: Long?): p_2<SubscriptionPaymentResult>

    fun changeDefaultPayment(id: Long?): p_2<SubscriptionPaymentsMethodsResult>

    fun deletePaymentMethod(id: Long): p_2<SubscriptionPaymentsMethodsResult>

}
