/*
 * Registers the SIM feature with Koin: one shared router bound to ISimRouter and a presenter
 * factory for each screen, each resolving its constructor arguments from the graph by type.
 */
package ru.drarerex.sim.di

import org.koin.dsl.module
import ru.drarerex.core.routers.ISimRouter
import ru.drarerex.sim.routers.SimRouter
import ru.drarerex.sim.ui.SimPresenter
import ru.drarerex.sim.ui.activation.ActivationPresenter
import ru.drarerex.sim.ui.activation.barcode_info.BarcodeInfoPresenter
import ru.drarerex.sim.ui.activation.error.ActivationErrorDialogPresenter
import ru.drarerex.sim.ui.activation.scanner.ScannerPresenter
import ru.drarerex.sim.ui.activation.step.ActivationStepPresenter
import ru.drarerex.sim.ui.faq.FaqPresenter
import ru.drarerex.sim.ui.management.ManagementPresenter
import ru.drarerex.sim.ui.order_history.OrderHistoryPresenter
import ru.drarerex.sim.ui.packages.PackagesPresenter
import ru.drarerex.sim.ui.packages.next_step.PackageNextStepPresenter
import ru.drarerex.sim.ui.promo.PromoPresenter
import ru.drarerex.sim.ui.purchase.PurchasePresenter
import ru.drarerex.sim.ui.purchase.payment.PaymentPresenter
import ru.drarerex.sim.ui.purchase.payment_result.PaymentResultPresenter
import ru.drarerex.sim.ui.result.ResultPresenter
import ru.drarerex.sim.ui.tariff.about.TariffAboutPresenter
import ru.drarerex.sim.ui.tariff.list.TariffListPresenter
import ru.drarerex.sim.ui.tariff.next_step.TariffNextStepPresenter
import ru.drarerex.sim.ui.yookassa.YooKassaPresenter

val simModule = module {
    // single gives every consumer of ISimRouter the same SimRouter instance, so any state it holds
    // is shared across screens.
    single<ISimRouter> { SimRouter() }
    // factory builds a fresh presenter on each resolution; each get() is matched to its
    // parameter's type, so a missing binding fails only when that presenter is requested.
    factory { SimPresenter(get(), get(), get()) }
    factory { PromoPresenter(get(), get(), get(), get(), get()) }
    factory { ActivationPresenter(get()) }
    factory { BarcodeInfoPresenter(get(), get()) }
    factory { ScannerPresenter(get(), get()) }
    factory { ActivationStepPresenter(get()) }
    factory { TariffAboutPresenter(get(), get()) }
    factory { TariffListPresenter(get(), get()) }
    factory { TariffNextStepPresenter(get()) }
    factory { FaqPresenter(get(), get()) }
    factory { ActivationErrorDialogPresenter(get()) }
    factory { ManagementPresenter(get()) }
    factory { PackagesPresenter(get(), get()) }
    factory { PackageNextStepPresenter(get()) }
    factory { ResultPresenter(get(), get()) }
    factory { OrderHistoryPresenter(get()) }
    // These presenters take no dependencies; adding a constructor parameter needs a matching get()
    // here.
    factory { PurchasePresenter() }
    factory { PaymentResultPresenter() }
    factory { PaymentPresenter(get()) }
    factory { YooKassaPresenter(get()) }
}
