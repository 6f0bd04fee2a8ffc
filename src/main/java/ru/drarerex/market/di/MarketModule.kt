/*
 * Declares the market screens' dependencies for Koin in three kinds: a single router, a view model
 * tied to its owner's ViewModelStore, and factories for the presenters. Nothing is built when the
 * module loads. Each lambda runs when its type is first requested (single) or on every request
 * (factory). A lambda fails then if any type its get() calls ask for has no definition in a loaded
 * module.
 */
package ru.drarerex.market.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.market.routers.MarketRouter
import ru.drarerex.market.ui.coupon_card.CouponCardViewModel
import ru.drarerex.market.ui.map.MapPresenter
import ru.drarerex.market.ui.map.product_info.ProductInfoDialogPresenter
import ru.drarerex.market.ui.modal.purchase_success.PurchaseSuccessPresenter
import ru.drarerex.market.ui.purchase_history.PurchaseHistoryPresenter
import ru.drarerex.market.ui.purchase_history.modal.booking_order.BookingOrderPresenter
import ru.drarerex.market.ui.purchase_history.modal.coupon_order.OrderDialogPresenter
import ru.drarerex.market.ui.purchase_history.modal.delivery_order.DeliveryOrderPresenter
import ru.drarerex.market.ui.purchase_history.modal.insurance_order.InsuranceOrderPresenter
import ru.drarerex.market.ui.purchase_history.modal.moneta_order.MonetaOrderDialogPresenter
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
import ru.drarerex.market.ui.coupons_dashboard.categories.CouponsCategoriesPresenter
import ru.drarerex.market.ui.coupons_dashboard.payment_methods.CouponsPaymentMethodsPresenter
import ru.drarerex.market.ui.product_details.ProductDetailsPresenter
import ru.drarerex.market.ui.product_details.condtions.ProductDetailsConditionsPresenter
import ru.drarerex.market.ui.product_details.purchase.ProductDetailsPurchasePresenter

/**
 * The market screens' presenters, one new instance per screen; each get() is resolved by its
 * constructor parameter's type; one shared MarketRouter; the coupon card's view model takes the coupon id.
 */
val marketModule = module {
    // Bound as IMarketRouter, so consumers inject the interface, as CouponCardFragment does;
    // asking for MarketRouter itself finds no definition.
    single<IMarketRouter> { MarketRouter() }
    // params.get() takes the value the caller passes through parametersOf, here the Long from
    // CouponCardFragment's arguments; the other five come from the container. Koin's viewModel
    // keeps one instance per owner, so it outlives the fragment's view and configuration changes.
    viewModel { params -> CouponCardViewModel(params.get(), get(), get(), get(), get(), get()) }
    // Four constructor arguments, each looked up by its parameter type; two parameters of the same
    // type would both be resolved from one definition.
    factory { MapPresenter(get(), get(), get(), get()) }
    factory { ProductInfoDialogPresenter() }
    factory { PurchaseSuccessPresenter() }
    factory { PurchaseHistoryPresenter(get(), get()) }
    factory { OrderDialogPresenter(get()) }
    factory { BookingOrderPresenter(get(), get(), get(), get()) }
    factory { DeliveryOrderPresenter(get()) }
    factory { InsuranceOrderPresenter(get()) }
    factory { MonetaOrderDialogPresenter(get()) }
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
    factory { CouponsCategoriesPresenter(get()) }
    factory { CouponsPaymentMethodsPresenter() }
    factory { ProductDetailsPresenter(get(), get(), get(), get()) }
    factory { ProductDetailsConditionsPresenter(get()) }
    factory { ProductDetailsPurchasePresenter(get()) }
    // Fully qualified because an imported PaymentResultPresenter already uses the short name; Koin
    // keys definitions by class, so the two do not clash.
    factory { ru.drarerex.market.ui.product_details.success.PaymentResultPresenter() }
    // Same reason: a second ServicesSubscribeDialogPresenter class in another package.
    factory { ru.drarerex.market.ui.modal.services_subscribe.ServicesSubscribeDialogPresenter(get()) }
    // Distinct from the imported purchase.payment PaymentPresenter; each factory answers requests
    // for its own class only.
    factory { ru.drarerex.market.ui.product_details.payment.PaymentPresenter(get(), get()) }
    factory { ru.drarerex.market.ui.product_details.confirm.ConfirmPresenter(get()) }
    factory { ru.drarerex.market.ui.coupons_heading.CouponsHeadingPresenter(get(), get(), get()) }
}
