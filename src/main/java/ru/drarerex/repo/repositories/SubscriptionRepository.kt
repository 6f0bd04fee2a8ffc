/*
 * Wraps the subscription endpoints of GorodService: reading the subscription, its settings and
 * payment history, managing payment methods, and starting or cancelling it. Each method makes one
 * service call and returns the Single that mapResponse gives for it, and no state is kept between
 * calls. addPayment and startSubscription pass SubscriptionInformations as the class argument, and
 * all the others pass BaseResponse.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Subscription
import ru.drarerex.core.model.network.SubscriptionCancel
import ru.drarerex.core.model.network.SubscriptionInformations
import ru.drarerex.core.model.network.SubscriptionManagement
import ru.drarerex.core.model.network.SubscriptionPaymentHistories
import ru.drarerex.core.model.network.SubscriptionPaymentMethodsModal
import ru.drarerex.core.model.network.SubscriptionPaymentResult
import ru.drarerex.core.model.network.SubscriptionPaymentsMethodsResult
import ru.drarerex.core.repositories.ISubscriptionRepository
import ru.drarerex.repo.network.services.GorodService

class SubscriptionRepository(private val retrofit: GorodService) : BaseRepository(), ISubscriptionRepository {

    override fun addPayment(): Single<SubscriptionInformations> {
        return mapResponse(retrofit.subscriptionPaymentMethodsAdd(), SubscriptionInformations::class.java)
    }

    override fun cancelConfirmation(): Single<SubscriptionCancel> {
        return mapResponse(retrofit.cancelSubscriptionConfirmation(), BaseResponse::class.java)
    }

    /**
     * choiceId may be null and is handed to the service unchanged.
     */
    override fun cancelSubscription(choiceId: String?): Single<SubscriptionInformations> {
        return mapResponse(retrofit.cancelSubscription(choiceId), BaseResponse::class.java)
    }

    /**
     * A null id is forwarded as is, with no check here.
     */
    override fun changeDefaultPayment(id: Long?): Single<SubscriptionPaymentsMethodsResult> {
        return mapResponse(retrofit.changeSubscriptionDefaultPaymentMethod(id), BaseResponse::class.java)
    }

    override fun deletePaymentMethod(id: Long): Single<SubscriptionPaymentsMethodsResult> {
        return mapResponse(retrofit.subscriptionPaymentMethodsDelete(id), BaseResponse::class.java)
    }

    override fun paymentMethods(): Single<SubscriptionPaymentMethodsModal> {
        return mapResponse(retrofit.subscriptionPaymentMethods(), BaseResponse::class.java)
    }

    override fun paymentResult(id: Long?): Single<SubscriptionPaymentResult> {
        return mapResponse(retrofit.subscriptionPaymentResult(id), BaseResponse::class.java)
    }

    /**
     * elementId and limit are both optional and passed straight through, so the service sees null
     * for any value the caller leaves out.
     */
    override fun payments(elementId: Long?, limit: Int?): Single<SubscriptionPaymentHistories> {
        return mapResponse(retrofit.getSubscriptionPayments(elementId, limit), BaseResponse::class.java)
    }

    override fun settings(): Single<SubscriptionManagement> {
        return mapResponse(retrofit.getSubscriptionSettings(), BaseResponse::class.java)
    }

    /**
     * Only an explicit true becomes 1. For example, confirmed = false and confirmed = null both
     * call startSubscription(null), the same as never confirming.
     */
    override fun startSubscription(confirmed: Boolean?): Single<SubscriptionInformations> {
        return mapResponse(
            retrofit.startSubscription(
                if (confirmed == true) 1 else null
            ),
            SubscriptionInformations::class.java
        )
    }

    override fun subscription(): Single<Subscription> {
        return mapResponse(retrofit.getSubscription(), BaseResponse::class.java)
    }
}
