/*
 * Declares the Koin module that wires up the bank feature. The router, SDK client factory,
 * storage, error handler and repositories are singletons. The logout use case, the presenters and
 * the presenter factories are factory definitions, built anew on every request. Constructor
 * arguments come from get(), which Koin resolves lazily by the parameter's type when the object is
 * first requested, so the order of definitions here does not matter. Screens therefore get fresh
 * presenters but share the repositories and storage.
 */
package ru.drarerex.bank.di

import client.ApiClientFactory
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.drarerex.bank.routers.BankRouter
import ru.drarerex.bank.ui.bank.BankPresenter
import ru.drarerex.bank.ui.transfer.between_accounts.TransferBetweenAccountsPresenter
import ru.drarerex.bank.ui.transfer.between_accounts.form.TransferBetweenAccountsFormPresenter
import ru.drarerex.bank.ui.transfer.between_accounts.otp.TransferBetweenAccountsOtpPresenter
import ru.drarerex.bank.ui.transfer.amount_enter.TransferAmountEnterPresenter
import ru.drarerex.bank.ui.transfer.bank_chooser.TransferBankChooserPresenter
import ru.drarerex.bank.ui.transfer.card2card.TransferCard2CardPresenter
import ru.drarerex.bank.ui.transfer.card2card.confirm.TransferCard2CardConfirmPresenter
import ru.drarerex.bank.ui.transfer.card2card.form.TransferCard2CardFormPresenter
import ru.drarerex.bank.ui.transfer.card2card.otp.TransferCard2CardOtpPresenter
import ru.drarerex.bank.ui.transfer.credit_card_replenish.TransferCreditCardReplenishPresenter
import ru.drarerex.bank.ui.transfer.credit_card_replenish.confirm.TransferCreditCardReplenishConfirmPresenter
import ru.drarerex.bank.ui.transfer.credit_card_replenish.form.TransferCreditCardReplenishFormPresenter
import ru.drarerex.bank.ui.transfer.phone_enter.TransferPhoneEnterPresenter
import ru.drarerex.bank.ui.transfer.with_phone.TransferWithPhonePresenter
import ru.drarerex.bank.ui.transfer.with_phone.confirm.TransferWithPhoneConfirmPresenter
import ru.drarerex.bank.ui.transfer.with_phone.form.TransferWithPhoneFormPresenter
import ru.drarerex.bank.ui.transfer.with_phone.otp.TransferWithPhoneOtpPresenter
import ru.drarerex.bank.ui.transfer.result_dialog.TransferResultPresenter
import ru.drarerex.core.repositories.IBankAuthRepository
import ru.drarerex.core.repositories.IBankChatRepository
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.routers.IBankRouter
import ru.drarerex.core.storage.IBankStorage
import ru.drarerex.core.use_cases.ILogoutUseCase
import ru.drarerex.repo.handlers.BankErrorHandler
import ru.drarerex.repo.repositories.BankAuthRepository
import ru.drarerex.repo.repositories.BankChatRepository
import ru.drarerex.repo.repositories.BankRepository
import ru.drarerex.repo.use_cases.LogoutUseCase
import ru.drarerex.storage.BankStorage

/**
 * The module only holds definitions; nothing is constructed until a consumer asks Koin for one of
 * these types.
 */
val bankModule = module {
    // Bound under the interface type only, so asking Koin for the concrete BankRouter finds no
    // definition; the same holds for each other single<I...> line.
    single<IBankRouter> { BankRouter() }
    // The bank SDK's client and the repositories over it; the app's logout signs out of the bank first.
    single { ApiClientFactory() }
    single<IBankStorage> { BankStorage() }
    single { BankErrorHandler() }
    // androidContext() throws unless the Koin start supplied a context. Each get() resolves by the
    // declared constructor parameter type, not by its position in this call.
    single<IBankAuthRepository> { BankAuthRepository(androidContext(), get(), get(), get()) }
    // One repository per container, so any state it holds is seen by every object that receives
    // it.
    single<IBankRepository> { BankRepository(get()) }
    single<IBankChatRepository> { BankChatRepository(get()) }
    // A factory, so each injection point gets its own use case while any singletons it receives
    // stay shared.
    factory<ILogoutUseCase> { LogoutUseCase(get(), get()) }
    // Each get of a presenter returns a new instance, so two screens that request one never
    // receive the same object.
    factory { BankPresenter(get(), get(), get()) }
    factory { TransferAmountEnterPresenter(get()) }
    factory { TransferResultPresenter(get()) }
    // Takes no dependencies, so Koin only calls the constructor; the other argument-free transfer
    // presenters below are built the same way.
    factory { TransferBetweenAccountsPresenter() }
    factory { TransferBetweenAccountsFormPresenter(get(), get()) }
    factory { TransferBetweenAccountsOtpPresenter(get(), get()) }
    factory { TransferWithPhonePresenter() }
    factory { TransferWithPhoneFormPresenter(get(), get()) }
    factory { TransferWithPhoneConfirmPresenter(get(), get()) }
    factory { TransferWithPhoneOtpPresenter(get(), get()) }
    factory { TransferCard2CardPresenter() }
    factory { TransferCard2CardFormPresenter(get(), get()) }
    factory { TransferCard2CardConfirmPresenter(get(), get()) }
    factory { TransferCard2CardOtpPresenter(get(), get()) }
    // Each of the four get() calls must match a definition by type; a type with no definition
    // fails when this presenter is requested, not when the module loads.
    factory { TransferPhoneEnterPresenter(get(), get(), get(), get()) }
    factory { TransferBankChooserPresenter(get()) }
    factory { TransferCreditCardReplenishPresenter() }
    factory { TransferCreditCardReplenishFormPresenter(get(), get()) }
    factory { TransferCreditCardReplenishConfirmPresenter(get(), get()) }
    // The presenters in the build, through their factories (BankModuleInit lists all of them).
    factory { AlreadyHaveTroikaPresenterFactory(this, it) }
    factory { CalculateCommissionErrorPresenterFactory(this, it) }
    factory { CardActivationOtpPresenterFactory(this, it) }
    factory { CardActivationPinCodePresenterFactory(this, it) }
    factory { CardActivationPresenterFactory(this, it) }
    factory { ChangePinErrorPresenterFactory(this, it) }
    factory { ChangePinSuccessPresenterFactory(this, it) }
    factory { ChatDialogPresenterFactory(this, it) }
    factory { CreditAccountPresenterFactory(this, it) }
    factory { CreditAccountTransferDialogPresenterFactory(this, it) }
    factory { CreditCardTransferDialogPresenterFactory(this, it) }
    factory { CreditCardPresenterFactory(this, it) }
    factory { DetailInfoPresenterFactory(this, it) }
    factory { DkboPresenterFactory(this, it) }
    factory { InstallmentAboutPresenterFactory(this, it) }
    factory { CurrentInstallmentPresenterFactory(this, it) }
    factory { CurrentInstallmentsPresenterFactory(this, it) }
    factory { CurrentInstallmentDetailPresenterFactory(this, it) }
    factory { InstallmentPresenterFactory(this, it) }
    factory { InstallmentStepOnePresenterFactory(this, it) }
    factory { InstallmentStepTwoPresenterFactory(this, it) }
    factory { ProductDetailsPresenterFactory(this, it) }
    factory { InstallmentExecutedSuccessPresenterFactory(this, it) }
    factory { InstallmentPdfPresenterFactory(this, it) }
    factory { InstallmentPurchasesPresenterFactory(this, it) }
    factory { InstallmentSoftErrorPresenterFactory(this, it) }
    factory { InstallmentSumInfoPresenterFactory(this, it) }
    factory { LandingPresenterFactory(this, it) }
    factory { OtpLoginPresenterFactory(this, it) }
    factory { ResultPresenterFactory(this, it) }
    factory { SessionEndPresenterFactory(this, it) }
    factory { TroikaBindPresenterFactory(this, it) }
    factory { WebCardBindingPresenterFactory(this, it) }
    factory { AccountsPresenterFactory(this, it) }
    factory { ChatPresenterFactory(this, it) }
    factory { NoBoundCardPresenterFactory(this, it) }
    factory { InstallmentNotEnoughMoneyPresenterFactory(this, it) }
    factory { InstallmentHardErrorPresenterFactory(this, it) }
    factory { CurrentAccountTransferDialogPresenterFactory(this, it) }
    factory { CurrentAccountPresenterFactory(this, it) }
    factory { RequisitesPresenterFactory(this, it) }
    factory { SettingsPresenterFactory(this, it) }
    factory { ChangePinPresenterFactory(this, it) }
    factory { ChangePinOtpPresenterFactory(this, it) }
    factory { PinCodeEnterPresenterFactory(this, it) }
    factory { PinCodeConfirmPresenterFactory(this, it) }
    factory { OperationDetailsPresenterFactory(this, it) }
    factory { CardInfoPresenterFactory(this, it) }
    factory { TariffDetailsPresenterFactory(this, it) }
    factory { BonusesPresenterFactory(this, it) }
    // Like the entries above, this is resolved only when requested, so the factory's own lookups
    // through the handed scope happen then.
    factory { TransferCreditCardReplenishWebViewPresenterFactory(this, it) }
}
