/*
 * Loads the payment screen for one card id and pushes title, card, footer and bonus balance to the
 * view. It also requests fresh payment tokens, toggles partner favourites and issues navigation
 * actions. Each stream is observed through observeOnMainThread and registered with
 * putIn(disposables). Any favourites change reloads the whole screen.
 */
package ru.drarerex.services.ui.code_payment

import android.os.Bundle
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IServicesRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class CodePaymentPresenter(
    private val profileRepository: IProfileRepository,
    private val servicesRepository: IServicesRepository,
    private val offersRouter: IOffersRouter,
    private val partnerRepository: IPartnersRepository,
) : BasePresenter<ICodePaymentFragment>() {

    /**
     * Null until onExtras runs; loadPaymentData then falls back to 0L.
     */
    private var id: Long? = null

    /**
     * Subscribes to favourites first, then loads the screen data, then the bonus balance.
     */
    override fun onCreate(mView: ICodePaymentFragment?) {
        super.onCreate(mView)
        listenFavorites()
        loadPaymentData()
        loadBonuses()
    }

    /**
     * Every emission reloads the full screen data rather than patching one partner, and errors are
     * swallowed.
     */
    private fun listenFavorites() {
        partnerRepository.favouritesSubject
            .observeOnMainThread()
            .subscribe({
                loadPaymentData()
            }, {

            }).putIn(disposables)
    }

    override fun onExtras(extras: Bundle?) {
        // Null extras leave id null, while a Bundle without "card_id" yields 0 from getLong.
        id = extras?.getLong("card_id")
    }

    private fun loadBonuses() {
        profileRepository.bonusesSubject
            .observeOnMainThread()
            .subscribe({
                mView?.updateBonuses(it)
            }, {

            }).putIn(disposables)
    }

    private fun loadPaymentData() {
        servicesRepository.getPartnerService(id ?: 0L)
            .observeOnMainThread()
            .subscribe({
                mView?.initTitle(it.title)
                mView?.initCard(it.card)
                mView?.initFooter(it.description, it.partners)
            }, {
                mView?.updateError(it.message)
            }).putIn(disposables)
    }

    /**
     * Called by the fragment's refresh path; success goes to updateCode and failure to
     * updateError.
     */
    fun updateTimer() {
        profileRepository.postPaymentToken()
            .observeOnMainThread()
            .subscribe({
                mView?.updateCode(it)
            }, {
                mView?.updateError(it.message)
            }).putIn(disposables)
    }

    fun processFeedbackClick() {
        mView?.makeNavigationAction(MainNavigationAction.OpenCallCenter)
    }

    fun openPartner(id: Long?) {
        id?.let {
            mView?.makeNavigationAction(MainNavigationAction.PushFragment(offersRouter.getPartnerCardFragment(id)))
        }
    }

    fun onLikePartner(item: Partner?) {
        if (item == null) return
        processFavouriteClick(item)
    }

    private fun processFavouriteClick(item: Partner) {
        // The flag is inverted so that favourited null or false requests true, and true requests
        // false.
        val favourite = item.favourited != true

        // The outcome is ignored here, so any visible change relies on listenFavorites reloading
        // the data.
        partnerRepository.setFavourite(item.id, favourite)
            .observeOnMainThread()
            .subscribe({

            }, {

            }).putIn(disposables)
    }
}
