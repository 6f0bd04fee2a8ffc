/*
 * Registers the bank feature's dependencies into a Koin module that the caller supplies. It adds
 * one router, shared behind the IBankRouter interface, and a factory for each screen presenter
 * imported above. The caller owns the Module and invokes this object on it, so nothing is
 * registered until invoke runs. Each definition is a lambda that Koin stores and runs only when
 * that type is resolved, so the order of the lines inside invoke does not change which objects can
 * be obtained.
 */
package ru.drarerex.bank.di

import org.koin.core.module.Module
import ru.drarerex.bank.routers.BankRouter
import ru.drarerex.bank.ui.bank.BankPresenter
import ru.drarerex.bank.ui.bank.no_bound_card.NoBoundCardPresenter
import ru.drarerex.bank.ui.bank.session_end.SessionEndPresenter
import ru.drarerex.bank.ui.card_activation.CardActivationPresenter
import ru.drarerex.bank.ui.card_activation.otp.CardActivationOtpPresenter
import ru.drarerex.bank.ui.card_activation.pin_code.CardActivationPinCodePresenter
import ru.drarerex.bank.ui.chat.ChatPresenter
import ru.drarerex.bank.ui.chat.chat_dialog.ChatDialogPresenter
import ru.drarerex.bank.ui.dkbo.DkboPresenter
import ru.drarerex.bank.ui.landing.LandingPresenter
import ru.drarerex.bank.ui.landing.web_card_binding.WebCardBindingPresenter
import ru.drarerex.bank.ui.main_screens.accounts.AccountsPresenter
import ru.drarerex.bank.ui.main_screens.bonuses.BonusesPresenter
import ru.drarerex.bank.ui.main_screens.credit_account.CreditAccountPresenter
import ru.drarerex.bank.ui.main_screens.credit_account.transer_dialog.CreditAccountTransferDialogPresenter
import ru.drarerex.bank.ui.main_screens.credit_card.CreditCardPresenter
import ru.drarerex.bank.ui.main_screens.credit_card.transfer_dialog.CreditCardTransferDialogPresenter
import ru.drarerex.bank.ui.main_screens.current_account.CurrentAccountPresenter
import ru.drarerex.bank.ui.main_screens.current_account.transfer_dialog.CurrentAccountTransferDialogPresenter
import ru.drarerex.bank.ui.main_screens.installment.current_installment.CurrentInstallmentPresenter
import ru.drarerex.bank.ui.main_screens.installment.current_installment.detail.CurrentInstallmentDetailPresenter
import ru.drarerex.bank.ui.main_screens.installment.current_installment.installments.CurrentInstallmentsPresenter
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.InstallmentPresenter
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about.InstallmentAboutPresenter
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.InstallmentPdfPresenter
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.InstallmentStepOnePresenter
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.InstallmentStepTwoPresenter
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.hard_error.InstallmentHardErrorPresenter
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.not_enough_money.InstallmentNotEnoughMoneyPresenter
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.soft_error.InstallmentSoftErrorPresenter
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two.success.InstallmentExecutedSuccessPresenter
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.sum_info.InstallmentSumInfoPresenter
import ru.drarerex.bank.ui.main_screens.installment.purchases.InstallmentPurchasesPresenter
import ru.drarerex.bank.ui.main_screens.operation_detail.OperationDetailsPresenter
import ru.drarerex.bank.ui.main_screens.product_details.ProductDetailsPresenter
import ru.drarerex.bank.ui.main_screens.product_details.card_info.CardInfoPresenter
import ru.drarerex.bank.ui.main_screens.product_details.detail_info.DetailInfoPresenter
import ru.drarerex.bank.ui.main_screens.product_details.tariff_details.TariffDetailsPresenter
import ru.drarerex.bank.ui.main_screens.settings.SettingsPresenter
import ru.drarerex.bank.ui.main_screens.settings.change_pin.ChangePinPresenter
import ru.drarerex.bank.ui.main_screens.settings.change_pin.error.ChangePinErrorPresenter
import ru.drarerex.bank.ui.main_screens.settings.change_pin.otp.ChangePinOtpPresenter
import ru.drarerex.bank.ui.main_screens.settings.change_pin.pin_code_confirm.PinCodeConfirmPresenter
import ru.drarerex.bank.ui.main_screens.settings.change_pin.pin_code_enter.PinCodeEnterPresenter
import ru.drarerex.bank.ui.main_screens.settings.change_pin.success.ChangePinSuccessPresenter
import ru.drarerex.bank.ui.main_screens.settings.requisites.RequisitesPresenter
import ru.drarerex.bank.ui.otp_login.OtpLoginPresenter
import ru.drarerex.bank.ui.result.ResultPresenter
import ru.drarerex.bank.ui.transfer.amount_enter.TransferAmountEnterPresenter
import ru.drarerex.bank.ui.transfer.bank_chooser.TransferBankChooserPresenter
import ru.drarerex.bank.ui.transfer.between_accounts.TransferBetweenAccountsPresenter
import ru.drarerex.bank.ui.transfer.between_accounts.form.TransferBetweenAccountsFormPresenter
import ru.drarerex.bank.ui.transfer.between_accounts.otp.TransferBetweenAccountsOtpPresenter
import ru.drarerex.bank.ui.transfer.calculate_commission_error.CalculateCommissionErrorPresenter
import ru.drarerex.bank.ui.transfer.card2card.TransferCard2CardPresenter
import ru.drarerex.bank.ui.transfer.card2card.confirm.TransferCard2CardConfirmPresenter
import ru.drarerex.bank.ui.transfer.card2card.form.TransferCard2CardFormPresenter
import ru.drarerex.bank.ui.transfer.card2card.otp.TransferCard2CardOtpPresenter
import ru.drarerex.bank.ui.transfer.credit_card_replenish.TransferCreditCardReplenishPresenter
import ru.drarerex.bank.ui.transfer.credit_card_replenish.confirm.TransferCreditCardReplenishConfirmPresenter
import ru.drarerex.bank.ui.transfer.credit_card_replenish.form.TransferCreditCardReplenishFormPresenter
import ru.drarerex.bank.ui.transfer.credit_card_replenish.web_view.TransferCreditCardReplenishWebViewPresenter
import ru.drarerex.bank.ui.transfer.phone_enter.TransferPhoneEnterPresenter
import ru.drarerex.bank.ui.transfer.result_dialog.TransferResultPresenter
import ru.drarerex.bank.ui.transfer.with_phone.TransferWithPhonePresenter
import ru.drarerex.bank.ui.transfer.with_phone.confirm.TransferWithPhoneConfirmPresenter
import ru.drarerex.bank.ui.transfer.with_phone.form.TransferWithPhoneFormPresenter
import ru.drarerex.bank.ui.transfer.with_phone.otp.TransferWithPhoneOtpPresenter
import ru.drarerex.bank.ui.troika_bind.TroikaBindPresenter
import ru.drarerex.bank.ui.troika_bind.already_have_troika.AlreadyHaveTroikaPresenter
import ru.drarerex.core.routers.IBankRouter

/**
 * Implementing Function1 lets the object be called like a function, as BankModuleInit(module), or
 * be passed wherever a (Module) -> Unit is expected. Being internal, it is visible only inside the
 * same compilation module.
 */
internal object BankModuleInit : Function1<Module, Unit> {

    /**
     * Each call adds the full set of definitions to the given module. Calling it twice on the same
     * module registers every type a second time, which clashes with the definitions from the first
     * call.
     */
    override fun invoke(module: Module) {
        // The router is the only singleton; every presenter is created anew per request.
        module.single<IBankRouter> { BankRouter() }
        // Without a type argument, factory binds the lambda's return type, here the concrete
        // BankPresenter. Each get or inject runs the lambda again, so two resolutions give two
        // separate presenters with no shared state. The lambdas ignore the Koin scope and
        // parameters. A presenter that gains constructor arguments needs its lambda changed to
        // pass them, for example with get().
        module.factory { BankPresenter() }
        module.factory { TroikaBindPresenter() }
        module.factory { OtpLoginPresenter() }
        module.factory { CardActivationPinCodePresenter() }
        module.factory { CardActivationOtpPresenter() }
        module.factory { CardActivationPresenter() }
        module.factory { CreditCardPresenter() }
        module.factory { CreditCardTransferDialogPresenter() }
        // From here to the credit card replenish web view presenter, the registrations come from
        // the ui.transfer packages. Each class is bound under its own concrete type, so similar
        // names, such as the form, confirm and otp presenters of different transfer kinds, never
        // collide.
        module.factory { TransferWithPhonePresenter() }
        module.factory { TransferWithPhoneFormPresenter() }
        module.factory { TransferWithPhoneConfirmPresenter() }
        module.factory { TransferWithPhoneOtpPresenter() }
        module.factory { TransferCard2CardPresenter() }
        module.factory { TransferCard2CardFormPresenter() }
        module.factory { TransferCard2CardConfirmPresenter() }
        module.factory { TransferCard2CardOtpPresenter() }
        module.factory { TransferBetweenAccountsPresenter() }
        module.factory { TransferBetweenAccountsFormPresenter() }
        module.factory { TransferBetweenAccountsOtpPresenter() }
        module.factory { TransferPhoneEnterPresenter() }
        module.factory { TransferBankChooserPresenter() }
        module.factory { TransferAmountEnterPresenter() }
        module.factory { TransferResultPresenter() }
        module.factory { TransferCreditCardReplenishPresenter() }
        module.factory { TransferCreditCardReplenishFormPresenter() }
        module.factory { TransferCreditCardReplenishConfirmPresenter() }
        module.factory { TransferCreditCardReplenishWebViewPresenter() }
        // These two dialog presenters come from the main_screens packages even though they sit
        // among the transfer registrations. Their position has no effect on lookup.
        module.factory { CreditAccountTransferDialogPresenter() }
        module.factory { CurrentAccountTransferDialogPresenter() }
        module.factory { AccountsPresenter() }
        module.factory { CreditAccountPresenter() }
        module.factory { CurrentAccountPresenter() }
        module.factory { OperationDetailsPresenter() }
        module.factory { CardInfoPresenter() }
        module.factory { ProductDetailsPresenter() }
        module.factory { DetailInfoPresenter() }
        module.factory { TariffDetailsPresenter() }
        // The installment presenters are split between this pair and the later run starting at
        // InstallmentPresenter. Lookup is by type, so the split is harmless, but a class listed in
        // both places would be a duplicate definition.
        module.factory { InstallmentStepOnePresenter() }
        module.factory { InstallmentStepTwoPresenter() }
        module.factory { LandingPresenter() }
        module.factory { WebCardBindingPresenter() }
        module.factory { AlreadyHaveTroikaPresenter() }
        module.factory { SettingsPresenter() }
        module.factory { ChatDialogPresenter() }
        module.factory { RequisitesPresenter() }
        // The change PIN presenters are separate factories, so each screen that resolves one gets
        // a fresh instance. Any data these steps pass to each other cannot live in a shared
        // presenter object created here.
        module.factory { ChangePinPresenter() }
        module.factory { PinCodeEnterPresenter() }
        module.factory { PinCodeConfirmPresenter() }
        module.factory { ChangePinOtpPresenter() }
        module.factory { ChangePinSuccessPresenter() }
        module.factory { ChangePinErrorPresenter() }
        module.factory { ChatPresenter() }
        module.factory { InstallmentPresenter() }
        module.factory { InstallmentAboutPresenter() }
        module.factory { InstallmentPurchasesPresenter() }
        module.factory { InstallmentHardErrorPresenter() }
        module.factory { InstallmentSoftErrorPresenter() }
        module.factory { InstallmentExecutedSuccessPresenter() }
        module.factory { InstallmentNotEnoughMoneyPresenter() }
        module.factory { CurrentInstallmentDetailPresenter() }
        module.factory { CurrentInstallmentsPresenter() }
        module.factory { CurrentInstallmentPresenter() }
        module.factory { InstallmentPdfPresenter() }
        // ResultPresenter and TransferResultPresenter are different classes bound to different
        // types. Both registrations coexist, and asking for one never returns the other.
        module.factory { ResultPresenter() }
        module.factory { DkboPresenter() }
        module.factory { SessionEndPresenter() }
        module.factory { InstallmentSumInfoPresenter() }
        module.factory { BonusesPresenter() }
        module.factory { NoBoundCardPresenter() }
        // This is the last registration. A bank presenter left out of this list cannot be resolved
        // through Koin. The failure shows up only when something first asks for that type, not
        // when the module is built or this method runs.
        module.factory { CalculateCommissionErrorPresenter() }
    }
}
