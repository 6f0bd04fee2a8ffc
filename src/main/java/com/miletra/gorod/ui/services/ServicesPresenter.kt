/*
 * Drives the services screen: on create it starts three Rx subscriptions, each observed on the
 * main thread and added to disposables, that load the services data, load the profile and follow
 * bonus updates. Results go to the view through mView, which may be null. The profile only decides
 * whether chat is allowed, which later routes feedback taps, and card taps open a screen chosen by
 * card type.
 */
package com.miletra.gorod.ui.services

import com.miletra.gorod.ui.services.code_payment.CodePaymentFragment
import com.miletra.gorod.ui.services.troika.TroikaFragment
import ru.drarerex.core.model.network.Card
import ru.drarerex.core.model.network.CardType
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IServicesRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class ServicesPresenter(
        private val profileRepository: IProfileRepository,
        private val servicesRepository: IServicesRepository
) : BasePresenter<IServicesFragment>() {

    /**
     * Stays false until the profile loads, and also when chatAllowed is null or the load fails, so
     * feedback falls back to mail.
     */
    private var isChatAllowed: Boolean = false

    override fun onCreate(mView: IServicesFragment?) {
        super.onCreate(mView)

        loadAllCardsInfo()
        loadProfile()
        listenBonuses()
    }

    private fun listenBonuses() {
        profileRepository.bonusesSubject
                .observeOnMainThread()
                .subscribe({
                    mView?.updateBonuses(it)
                }, {})
                .putIn(disposables)
    }

    private fun loadAllCardsInfo() {
        servicesRepository.getGorodServices()
                .observeOnMainThread()
                .subscribe({
                    // One response fills the toolbar title, main card and service list in that
                    // order.
                    mView?.initToolbar(it?.title)
                    mView?.initMainCard(it?.card)
                    mView?.initGorodServices(it?.services)
                }, {

                })
                .putIn(disposables)
    }

    private fun loadProfile() {
        profileRepository.getProfileInfo()
                .observeOnMainThread()
                .subscribe({
                    isChatAllowed = it.chatAllowed ?: false
                }, {

                })
                .putIn(disposables)
    }

    fun processFeedbackClick() {
        if (isChatAllowed) {
            mView?.openChat()
        } else {
            mView?.openMail()
        }
    }

    fun openCard(card: Card) {
        // TROIKA and PARTNER cards open their own screen keyed by card id; any other type does
        // nothing.
        when (card.type) {
            CardType.TROIKA -> mView?.showFragment(TroikaFragment.newInstance(card.id))
            CardType.PARTNER ->  mView?.showFragment(CodePaymentFragment.newInstance(card.id))
            else -> Unit
        }
    }
}
