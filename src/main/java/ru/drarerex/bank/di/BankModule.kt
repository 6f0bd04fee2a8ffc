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
 * Dependencies passed with get() are looked up by type only when a definition is first resolved,
 * so a missing binding fails at runtime on that screen, not when the module loads.
 */
val bankModule = module {
    // One router instance is kept for the whole Koin context and is exposed only as IBankRouter,
    // so callers resolve it by the interface.
    single<IBankRouter> { BankRouter() }
    // The bank SDK's client and the repositories over it; the app's logout signs out of the bank first.
    single { ApiClientFactory() }
    single<IBankStorage> { BankStorage() }
    single { BankErrorHandler() }
    single<IBankAuthRepository> { BankAuthRepository(androidContext(), get(), get(), get()) }
    single<IBankRepository> { BankRepository(get()) }
    single<IBankChatRepository> { BankChatRepository(get()) }
    factory<ILogoutUseCase> { LogoutUseCase(get(), get()) }
    // Each injection builds a new presenter, so state from a closed screen never carries into the
    // next one that opens.
    factory { BankPresenter(get(), get(), get()) }
    factory { TransferAmountEnterPresenter(get()) }
    factory { TransferResultPresenter(get()) }
    factory { TransferBetweenAccountsPresenter() }
    factory { TransferBetweenAccountsFormPresenter(get(), get()) }
    factory { TransferBetweenAccountsOtpPresenter(get(), get()) }
    // The presenters in the build, through their factories (BankModuleInit lists all of them); the
    // transfer presenters are registered in bankTransferModule (BankTransferModule.kt) until they compile.
    factory { AlreadyHaveTroikaPresenterFactory(this, it) }
    factory { CalculateCommissionErrorPresenterFactory(this, it) }
    factory { CardActivationOtpPresenterFactory(this, it) }
    factory { CardActivationPinCodePresenterFactory(this, it) }
    factory { CardActivationPresenterFactory(this, it) }
    factory { ChangePinErrorPresenterFactory(this, it) }
    factory { ChangePinSuccessPresenterFactory(this, it) }
    factory { ChatDialogPresenterFactory(this, it) }
    factory { CreditAccountTransferDialogPresenterFactory(this, it) }
    factory { CreditCardTransferDialogPresenterFactory(this, it) }
    factory { DetailInfoPresenterFactory(this, it) }
    factory { DkboPresenterFactory(this, it) }
    factory { InstallmentAboutPresenterFactory(this, it) }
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
}
