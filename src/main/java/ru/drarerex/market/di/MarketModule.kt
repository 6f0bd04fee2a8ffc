package ru.drarerex.market.di

import org.koin.dsl.module
import ru.drarerex.market.ui.orders.OrdersPresenter
import ru.drarerex.market.ui.orders.order.OrderPresenter
import ru.drarerex.market.ui.orders.order.booking_cancelling_success.BookingCancellingSuccessPresenter
import ru.drarerex.market.ui.orders.order.code.CodePresenter
import ru.drarerex.market.ui.payment_error.PaymentErrorPresenter
import ru.drarerex.market.ui.payment_methods.PaymentMethodsPresenter
import ru.drarerex.market.ui.purchase.PurchasePresenter
import ru.drarerex.market.ui.purchase.payment.PaymentPresenter
import ru.drarerex.market.ui.purchase.payment_result.PaymentResultPresenter
import ru.drarerex.market.ui.services_subscribe.ServicesSubscribeDialogPresenter
import ru.drarerex.market.ui.webservice.WebservicePresenter
import ru.drarerex.market.ui.yookassa.YooKassaPresenter

/**
 * The market screens' presenters, one new instance per screen; each get() is resolved by its
 * constructor parameter's type. MarketRouter (IMarketRouter) joins here once it compiles.
 */
val marketModule = module {
    factory { OrdersPresenter(get(), get()) }
    factory { OrderPresenter(get(), get(), get()) }
    factory { CodePresenter() }
    factory { BookingCancellingSuccessPresenter() }
    factory { PaymentErrorPresenter() }
    factory { PaymentMethodsPresenter(get()) }
    factory { PurchasePresenter() }
    factory { PaymentPresenter(get(), get()) }
    factory { PaymentResultPresenter(get(), get(), get()) }
    factory { ServicesSubscribeDialogPresenter(get()) }
    factory { WebservicePresenter(get(), get()) }
    factory { YooKassaPresenter(get()) }
}
