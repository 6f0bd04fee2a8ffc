/*
 * Loads the profile, card data and bonus values for the code payment screen and passes the results
 * to the view, keeping every subscription in disposables. onExtras must store the card id before
 * onCreate starts loadPaymentData, because that request reads id only once. The view then calls
 * back into processFeedbackClick, updateTimer and openPartner.
 */
package com.miletra.gorod.ui.services.code_payment

import android.os.Bundle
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
) : BasePresenter<ICodePaymentFragment>() {

    private var id: Long? = null
    /**
     * Starts as false and stays false if the profile request fails, because its error handler does
     * nothing; feedback then opens mail.
     */
    private var isChatAllowed = false

    override fun onCreate(mView: ICodePaymentFragment?) {
        super<BasePresenter>.onCreate(mView)
        loadProfile()
        loadPaymentData()
        loadBonuses()
    }

    override fun onExtras(extras: Bundle?) {
        // Bundle.getLong returns 0 when the key is absent; null extras leave id null.
        id = extras?.getLong("card_id")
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

    private fun loadBonuses() {
        // Each value emitted here replaces the balance shown in the toolbar.
        profileRepository.bonusesSubject
            .observeOnMainThread()
            .subscribe({
                mView?.updateBonuses(it)
            }, {

            })
            .putIn(disposables)
    }

    private fun loadPaymentData() {
        // A null id is sent as 0. On success the title, card and footer are filled in that order,
        // and initCard starts the first countdown; a failure goes to updateError.
        servicesRepository.getPartnerService(id ?: 0)
            .observeOnMainThread()
            .subscribe({
                mView?.initTitle(it.title)
                mView?.initCard(it.card)
                mView?.initFooter(it.description, it.partners)
            }, {
                mView?.updateError(it.message)
            })
            .putIn(disposables)
    }

    fun processFeedbackClick() {
        if (isChatAllowed)
            mView?.openChat()
        else
            mView?.openMail()
    }

    /**
     * Called by the view when the code expires or is refreshed by hand; the result reaches
     * updateCode or updateError, either of which ends the timer's updating state.
     */
    fun updateTimer() {
        profileRepository.postPaymentToken()
            .observeOnMainThread()
            .subscribe({
                mView?.updateCode(it)
            }, {
                // This request reports failure to the view, so the timer can leave its
                // updating state.
                mView?.updateError(it.message)
            })
            .putIn(disposables)
    }

    fun openPartner(id: Long?) {
        // A partner without an id is ignored.
        id ?: return

        mView?.showFragment(offersRouter.getPartnerDetailsFragment(id))
    }

}
