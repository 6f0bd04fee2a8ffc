/*
 * Drives a city-choice screen in an introduction flow: it takes a screen number and a region list
 * from the extras, offers the region names for picking, and keeps the chosen region id and two
 * checkbox flags. Input counts as valid only once a region id is set. On next it sends the
 * registration token and chosen region to the access repository. On success it resets the
 * checkboxes and hands the view the allowed screen groups of the chosen region. onExtras must run
 * before onCreate, or the view is bound with screen number 0.
 */
package com.miletra.gorod.ui.introduction.choose_city

import android.os.Bundle

import com.miletra.gorod.widgets.CallablePresenter

import ru.drarerex.core.model.IntroductionType
import ru.drarerex.core.model.RegulationType
import ru.drarerex.core.model.network.Region
import ru.drarerex.core.repositories.IAccessRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.core_ui.ui.regulations.RegulationsDialogFragment
import ru.drarerex.core_ui.utils.interceptTimeout

class ChooseCityPresenter(
    private val preferences: IPreferences,
    private val accessRepository: IAccessRepository
) : BasePresenter<IChooseCityFragment>(), CallablePresenter<IChooseCityFragment> {

    override var retryCounter: Int = 0

    private var selectedRegionId: Long? = null
    private var screenNumber: Int = 0
    private var isPrivacyPolicyChecked: Boolean = false
    private var isOfferChecked: Boolean = false
    private var regions: List<Region>? = null

    override fun getCallableView(): IChooseCityFragment? {
        return getMView()
    }

    override fun onExtras(extras: Bundle?) {
        // A missing bundle or key gives 0, which is the case where next() requires both
        // checkboxes.
        screenNumber = extras?.getInt("screen_number") ?: 0
        regions = extras?.getParcelableArrayList("regions")
    }

    override fun onCreate(mView: IChooseCityFragment?) {
        super.onCreate(mView)
        mView?.bind(screenNumber)
        validateInput()
    }

    fun processRegionInputClick() {
        // Names keep the order of regions, so the position the view reports back indexes regions
        // directly; a null name shows as an empty string.
        getMView()?.showRegionSelector(regions?.map { it.name.orEmpty() }.orEmpty())
    }

    fun processRegionSelected(position: Int) {
        // An out-of-range position or a missing list sets the selection back to null, which marks
        // input invalid.
        selectedRegionId = regions?.getOrNull(position)?.id
        validateInput()
    }

    fun openRegulation(type: RegulationType) {
        getMView()?.run {
            showDialogFragment(RegulationsDialogFragment.newInstance(type.tag))
        }
    }

    /**
     * Each call flips the flag and pushes the new state to the view, so it must be called exactly
     * once per tap to stay in sync.
     */
    fun changeCheck(type: RegulationType) {
        when (type) {
            RegulationType.PRIVACY -> {
                isPrivacyPolicyChecked = isPrivacyPolicyChecked.not()
                getMView()?.updateCheckbox(type, isPrivacyPolicyChecked)
            }
            RegulationType.OFFER -> {
                isOfferChecked = isOfferChecked.not()
                getMView()?.updateCheckbox(type, isOfferChecked)
            }
            else -> {
                // Only OFFER and PRIVACY have checkboxes
            }
        }
    }

    private fun validateInput() {
        if (selectedRegionId != null) {
            getMView()?.updateInputValid(true)
        } else {
            getMView()?.updateInputValid(false)
        }
    }

    fun openSignIn() {
        getMView()?.showIntroductionScreen(IntroductionType.SIGN_IN)
    }

    private fun clearForm() {
        isOfferChecked = false
        isPrivacyPolicyChecked = false
        getMView()?.updateCheckbox(RegulationType.OFFER, isOfferChecked)
        getMView()?.updateCheckbox(RegulationType.PRIVACY, isPrivacyPolicyChecked)
    }

    fun next() {
        // For example, screenNumber 0 with only privacy checked shows the conditions message,
        // while screenNumber 1 confirms with no checks at all.
        if (screenNumber <= 0) {
            if (isOfferChecked && isPrivacyPolicyChecked) {
                confirmCity()
            } else {
                getMView()?.showConditionsRequired()
            }
        } else {
            confirmCity()
        }
    }

    private fun confirmCity() {
        onCallStart()
        // Times out after 7000 ms through onCallTimeout, and the subscription is added to
        // disposables so it goes away with the presenter.
        accessRepository
            .confirmRegion(preferences.getRegistrationToken(), selectedRegionId)
            .compose(interceptTimeout(7000L, this::onCallTimeout))
            .observeOnMainThread()
            .subscribe(this::onCityChoosed, this::onCallError)
            .putIn(disposables)
    }

    private fun onCityChoosed(response: Any) {
        onCallSuccess()
        clearForm()
        // The region is looked up again by id; if the list is missing or the id is absent, the
        // view gets null.
        val screenGroups = regions?.firstOrNull { it.id == selectedRegionId }?.allowedScreenGroups
        getMView()?.showNextScreen(screenGroups)
    }

    override fun onDestroy() {
        onCallDestroy()
        super.onDestroy()
    }
}
