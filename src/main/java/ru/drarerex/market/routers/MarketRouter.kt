/*
 * Maps each market navigation request to a screen: activity requests return an Intent built by the
 * target activity's makeIntent, and fragment or dialog requests return a new instance from the
 * target's newInstance. Arguments are forwarded unchanged, nulls included. The router keeps no
 * state, so calls can come in any order. Intents are only built here; starting them and showing
 * fragments is left to the caller.
 */
package ru.drarerex.market.routers

import android.content.Context
import android.content.Intent
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.NextStepCombination
import ru.drarerex.core.model.network.NextStepConfirmation
import ru.drarerex.core.model.network.NextStepPaymentMethods
import ru.drarerex.core.model.network.ProductPurchaseSuccess
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.market.ui.coupon_card.CouponCardFragment
import ru.drarerex.market.ui.modal.purchase_success.PurchaseSuccessFragment
import ru.drarerex.market.ui.purchase_history.modal.coupon_order.OrderDialogFragment
import ru.drarerex.market.ui.orders.OrdersFragment
import ru.drarerex.market.ui.orders.order.OrderFragment
import ru.drarerex.market.ui.payment_error.PaymentErrorDialogFragment
import ru.drarerex.market.ui.payment_methods.PaymentMethodsDialogFragment
import ru.drarerex.market.ui.purchase.PurchaseActivity
import ru.drarerex.market.ui.services_subscribe.ServicesSubscribeDialogFragment
import ru.drarerex.market.ui.webservice.WebserviceActivity
import ru.drarerex.market.ui.yookassa.YooKassaActivity

class MarketRouter : IMarketRouter {

    /**
     * Every argument after context is nullable and goes to PurchaseActivity.makeIntent by
     * position. id, orderId and subscriptionPaymentId are all Long?, so swapping any two still
     * compiles but sends the values to the wrong slots.
     */
    override fun getPurchaseActivity(
        context: Context,
        id: Long?,
        combination: NextStepCombination?,
        confirmation: NextStepConfirmation?,
        paymentMethod: String?,
        orderId: Long?,
        paymentResult: Information?,
        subscriptionPaymentId: Long?,
    ): Intent {
        return PurchaseActivity.makeIntent(
            context,
            id,
            combination,
            confirmation,
            paymentMethod,
            orderId,
            paymentResult,
            subscriptionPaymentId,
        )
    }

    override fun getWebServiceActivity(context: Context, id: Long): Intent {
        return WebserviceActivity.makeIntent(context, id)
    }

    /**
     * successUrls and returnUrls have the same type, so only their position tells
     * YooKassaActivity.makeIntent which list is which. Keep this order when changing the
     * signature.
     */
    override fun getYooKassa(
        context: Context,
        confirmationUrl: String,
        successUrls: ArrayList<String>,
        returnUrls: ArrayList<String>,
    ): Intent {
        return YooKassaActivity.makeIntent(
            context,
            confirmationUrl,
            successUrls,
            returnUrls,
        )
    }

    override fun getCouponCardFragment(id: Long): CouponCardFragment {
        return CouponCardFragment.newInstance(id)
    }

    /**
     * Despite the coupon-order name, this returns the full-screen OrderFragment; the
     * purchase-history dialog variant comes from getOrderDialogFragment below.
     */
    override fun getCouponOrderFragment(id: Long): OrderFragment {
        return OrderFragment.newInstance(id)
    }

    /**
     * A null id is passed straight to OrdersFragment.newInstance rather than rejected here.
     */
    override fun getOrdersFragment(id: Long?): OrdersFragment {
        return OrdersFragment.newInstance(id)
    }

    override fun getPaymentErrorDialogFragment(
        modal: ResultModal,
    ): PaymentErrorDialogFragment {
        return PaymentErrorDialogFragment.newInstance(modal)
    }

    override fun getPaymentMethodsDialogFragment(
        paymentMethods: NextStepPaymentMethods,
    ): PaymentMethodsDialogFragment {
        return PaymentMethodsDialogFragment.newInstance(paymentMethods)
    }

    override fun getServicesSubscribeDialogFragment(id: Long): ServicesSubscribeDialogFragment {
        return ServicesSubscribeDialogFragment.newInstance(id)
    }

    override fun getOrderDialogFragment(id: Long): OrderDialogFragment {
        return OrderDialogFragment.newInstance(id)
    }

    /**
     * The success payload becomes the fragment's only argument.
     */
    override fun getPurchaseSuccessModal(modal: ProductPurchaseSuccess): PurchaseSuccessFragment {
        return PurchaseSuccessFragment.newInstance(modal)
    }
}
