/*
 * Declares the subscription management calls as RxJava Singles: reading the subscription and its
 * settings, starting and cancelling it, paging payment history, and listing, adding, defaulting
 * and deleting payment methods. Start, cancel and add-payment all return SubscriptionInformations.
 * The default and delete calls both return SubscriptionPaymentsMethodsResult.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single

import ru.drarerex.core.model.network.Subscription
import ru.drarerex.core.model.network.SubscriptionCancel
import ru.drarerex.core.model.network.SubscriptionInformations
import ru.drarerex.core.model.network.SubscriptionManagement
import ru.drarerex.core.model.network.SubscriptionPaymentHistories
import ru.drarerex.core.model.network.SubscriptionPaymentMethodsModal
import ru.drarerex.core.model.network.SubscriptionPaymentResult
import ru.drarerex.core.model.network.SubscriptionPaymentsMethodsResult

interface ISubscriptionRepository {

    fun subscription(): Single<Subscription>

    /**
     * confirmed is tri-state: null by default, or an explicit true or false.
     */
    fun startSubscription(confirmed: Boolean? = null): Single<SubscriptionInformations>

    fun cancelSubscription(choiceId: String?): Single<SubscriptionInformations>

    /**
     * This is a paged history read: elementId defaults to null and limit to 15. limit is nullable,
     * so a caller may also pass null explicitly.
     */
    fun payments(elementId: Long? = null, limit: Int? = 15): Single<SubscriptionPaymentHistories>

    fun paymentMethods(): Single<SubscriptionPaymentMethodsModal>

    fun cancelConfirmation(): Single<SubscriptionCancel>

    fun settings(): Single<SubscriptionManagement>

    fun addPayment(): Single<SubscriptionInformations>

    fun paymentResult(id: Long?): Single<SubscriptionPaymentResult>

    /**
     * changeDefaultPayment accepts a nullable id, while deletePaymentMethod below requires one.
     */
    fun changeDefaultPayment(id: Long?): Single<SubscriptionPaymentsMethodsResult>

    fun deletePaymentMethod(id: Long): Single<SubscriptionPaymentsMethodsResult>

}
