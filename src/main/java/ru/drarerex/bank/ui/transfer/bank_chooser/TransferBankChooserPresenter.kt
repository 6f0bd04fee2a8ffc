/*
 * Loads the bank list and the payee's phone info together, then marks the bank matching the
 * phone's bankId as favourite. It keeps the full list in banks and the current filter result in
 * foundBanks. Each query goes through searchSubject, which filters banks off the main thread.
 * listenQuery must subscribe before loadMetadata, because a PublishSubject drops values that
 * arrive with no subscriber.
 */
package ru.drarerex.bank.ui.transfer.bank_chooser

import ru.dorlevan.mbdg.android.instantpay.dto.BankListResponse
import ru.dorlevan.mbdg.android.instantpay.dto.PhoneInfo
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.drarerex.bank.model.Bank
import ru.drarerex.bank.model.BankItem
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.utils.replaceWith

internal class TransferBankChooserPresenter(
        private val bankRepository: IBankRepository,
) : BankMvpPresenter<ITransferBankChooserActivity>() {

    /**
     * Set by the activity; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var phoneNumber: String

    private val searchSubject = PublishSubject.create<String>()

    private val banks = mutableListOf<BankItem>()
    private val foundBanks = mutableListOf<BankItem>()

    /**
     * Kept so that a later or retried load re-applies the text already typed.
     */
    private var queryInput = ""

    private fun toItems(
            response: Pair<NetworkResponse<BankListResponse>, NetworkResponse<PhoneInfo>>,
    ): List<BankItem> {
        // Null items give an empty list; sortedBy puts false before true, so [A fav, B] becomes
        // [B, A fav].
        return response.first.data.items.orEmpty().map {
            BankItem(
                    bank = it,
                    isFavourite = it.id == response.second.data.phoneInfo?.bankId
            )
        }.sortedBy { it.isFavourite }
    }

    private fun listenQuery() {
        searchSubject
                .switchMapSingle { query ->
                    Single.fromCallable {
                        // The trimmed query is matched without case against shortName or name; an
                        // empty query matches everything.
                        banks.filter {
                            it.bank.shortName?.contains(query.trim(), true) == true ||
                                    it.bank.name.contains(query.trim(), true)
                        }
                    }
                }
                .observeOnMainThread()
                .subscribe(::onSearchSuccess) { }
                .putIn(disposables)
    }

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING)

        // zip succeeds only when both requests succeed; either failure goes to
        // onMetadataLoadingError.
        io.reactivex.rxkotlin.Singles.zip(
                bankRepository.getBankList(),
                bankRepository.getPhoneInfoBy("7$phoneNumber")
        )
                .map(::toItems)
                .observeOnMainThread()
                .subscribe(::onMetadataLoadingSuccess, ::onMetadataLoadingError)
                .putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(list: List<BankItem>) {
        // Re-running the current query refreshes foundBanks and the screen from the new list.
        banks.replaceWith(list)
        searchSubject.onNext(queryInput)
        viewState.showMetadataLoadingState(LoadingState.NONE)
    }

    private fun onMetadataLoadingError(t: Throwable) {
        viewState.showMetadataLoadingState(LoadingState.ERROR)
    }

    private fun onSearchSuccess(list: List<BankItem>) {
        foundBanks.replaceWith(list)
        viewState.showBanks(foundBanks, banks.isEmpty())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        listenQuery()
        loadMetadata()
    }

    fun processBankClick(position: Int) {
        // A position outside foundBanks is ignored by getOrNull.
        foundBanks.getOrNull(position)?.bank?.let {
            viewState.showSuccess(
                    Bank(
                            it.bic,
                            it.shortName,
                            it.name,
                            it.logo
                    )
            )
        }
    }

    /**
     * Called on every text change from the watcher.
     */
    fun processQueryInput(queryInput: String) {
        this.queryInput = queryInput
        searchSubject.onNext(queryInput)
        viewState.showClearAvailability(queryInput.isNotEmpty())
    }

    fun processRetryClick() {
        // The old banks stay until a new load succeeds.
        loadMetadata()
    }
}
