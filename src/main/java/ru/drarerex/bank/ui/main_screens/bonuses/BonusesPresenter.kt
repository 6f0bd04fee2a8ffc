/*
 * Drives the bonuses screen. On first attach it requests loyalty info and bank metadata together,
 * and at once shows a fixed list of four how-to items. When both responses arrive on the main
 * thread, it takes the items of the GOROD program and passes them, the metadata and cardId to the
 * view's bonus banner. cardId is read only when the data arrives, so it must be set by then. The
 * other methods log analytics events or open a fixed PDF.
 */
package ru.drarerex.bank.ui.main_screens.bonuses

import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import io.reactivex.rxkotlin.Singles
import ru.drarerex.bank.model.HowToIcon
import ru.drarerex.bank.model.HowToItem
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.BankMetadata
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyInfo
import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyProgramType

class BonusesPresenter(
    private val analyticsManager: IAnalyticsManager,
    private val bankRepository: IBankRepository
) : BankMvpPresenter<IBonusesActivity>() {

    /**
     * Empty until the caller assigns it; it is passed unchanged to the banner.
     */
    var cardId = ""
    private val howToItems = listOf(
        HowToItem(
            icon = HowToIcon.ARROW,
            name = "Платите картой на общую сумму от 5 000 ₽ ежемесячно"
        ),
        HowToItem(
            icon = HowToIcon.PHONE,
            name = "Копите 1% кешбэка с покупок от 100 ₽"
        ),
        HowToItem(
            icon = HowToIcon.BONUS,
            name = "Получайте до 10 000 бонусов каждый месяц"
        ),
        HowToItem(
            icon = HowToIcon.CLOCK,
            name = "Кешбэк рассчитывается в течение суток после обработки операции"
        )
    )
    private val pdfUrl =
        "https://api.bank.example/doc/cashback-bonus-exclusions.pdf"

    private fun loadData() {
        // zip emits only after both requests succeed; if either fails, the empty error handler
        // runs and no banner is shown. The subscription is kept in disposables.
        Singles
            .zip(
                bankRepository.getLoyalty(),
                bankAuthRepository.getMetadata()
            )
            .observeOnMainThread()
            .subscribe(
                { onLoyaltyLoaded(it) },
                {}
            ).putIn(disposables)
    }

    private fun onLoyaltyLoaded(data: Pair<NetworkResponse<LoyaltyInfo>, BankMetadata>) {
        // Items of the GOROD loyalty program, or null when it is absent
        val orgItems = data.first.body.programs?.find { it.type == LoyaltyProgramType.GOROD }?.items
        viewState.showBonusesBanner(orgItems, data.second, cardId)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        // Shown without waiting for the network, so the static steps appear even when loading
        // fails.
        viewState.showData(howToItems)
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "rd_cashback")
    }

    fun openPdf() {
        analyticsManager.logEvent("click", "block", "rb_cashback_pay", screen = "rd_cashback")
        viewState.openPdf(pdfUrl)
    }
}
