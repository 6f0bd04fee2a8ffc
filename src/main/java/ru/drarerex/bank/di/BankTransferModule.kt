package ru.drarerex.bank.di

import org.koin.dsl.module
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

/** The transfer presenters of bankModule, apart while their screens are out of the build. */
val bankTransferModule = module {
    factory { TransferWithPhonePresenter() }
    factory { TransferWithPhoneFormPresenter(get(), get()) }
    factory { TransferWithPhoneConfirmPresenter(get(), get()) }
    factory { TransferWithPhoneOtpPresenter(get(), get()) }
    factory { TransferCard2CardPresenter() }
    factory { TransferCard2CardFormPresenter(get(), get()) }
    factory { TransferCard2CardConfirmPresenter(get(), get()) }
    factory { TransferCard2CardOtpPresenter(get(), get()) }
    factory { TransferPhoneEnterPresenter(get(), get(), get(), get()) }
    factory { TransferBankChooserPresenter(get()) }
    factory { TransferCreditCardReplenishPresenter() }
    factory { TransferCreditCardReplenishFormPresenter(get(), get()) }
    factory { TransferCreditCardReplenishConfirmPresenter(get(), get()) }
}
