/*
 * Drives the profile screen: on creation it logs the screen opening and starts six independent
 * loads. They cover the profile status, levels, favourite partners, lounge, quests and
 * achievements. Each load observes on the main thread, passes its result to the view if one is
 * attached, sends failures to handleError and keeps its subscription in the inherited disposables.
 * Click handlers mostly only route to view navigation. The last loaded profile status is cached
 * for the header click. Buying a level, uploading an avatar and a successful card confirmation
 * each reload the profile status.
 */
package com.miletra.gorod.ui.profile

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.os.Bundle
import androidx.activity.result.ActivityResult
import com.miletra.gorod.ui.achievements.AchievementsFragment
import com.miletra.gorod.ui.achievements.achievement.AchievementDialogFragment
import com.miletra.gorod.ui.favourite_partners.FavouritePartnersFragment
import com.miletra.gorod.ui.quests.QuestsFragment
import com.miletra.gorod.ui.quests.modal.QuestInfoDialogFragment
import com.miletra.gorod.ui.settings.SettingsFragment
import java.io.File
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.HeaderModalType
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core.model.network.GameLevel
import ru.drarerex.core.model.network.GameQuestGroup
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core.model.network.ProfileStatus
import ru.drarerex.core.repositories.ILoungeRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.routers.IOnboardingRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class ProfilePresenter(
    private val profileRepository: IProfileRepository,
    private val loungeRepository: ILoungeRepository,
    private val analyticsManager: IAnalyticsManager,
    private val offersRouter: IOffersRouter,
    private val onboardingRouter: IOnboardingRouter,
) : BasePresenter<IProfileFragment>() {

    /**
     * Stays null until the first status load succeeds and is overwritten on every later reload;
     * only processHeaderLevelClick reads it.
     */
    private var profileStatus: ProfileStatus? = null

    /**
     * The six loads are not ordered and do not wait for each other, so blocks can appear in any
     * order, and each failure reports its own error.
     */
    override fun onCreate(mView: IProfileFragment?) {
        super.onCreate(mView)
        analyticsManager.logOpenScreenProfile()

        loadProfileStatus()
        loadLevels()
        loadFavouritePartners()
        loadLounge()
        loadQuests()
        loadAchievements()
    }

    fun loadProfileStatus() {
        // The cache is set in doOnSuccess, before the main-thread switch, so it is also updated
        // when no view is attached to receive the result.
        profileRepository.getProfileStatus()
            .doOnSuccess { profileStatus = it }
            .observeOnMainThread()
            .subscribe({ mView?.showProfileStatus(it) }, ::handleError)
            .putIn(disposables)
    }

    private fun loadLevels() {
        profileRepository.getLevels()
            .map { it.elements }
            .observeOnMainThread()
            .subscribe({ mView?.showLevels(it) }, ::handleError)
            .putIn(disposables)
    }

    private fun loadFavouritePartners() {
        profileRepository.getFavouriteBlock()
            .observeOnMainThread()
            .subscribe({ mView?.showFavouriteBlock(it!!) }, ::handleError)
            .putIn(disposables)
    }

    private fun loadLounge() {
        loungeRepository.getLounge()
            .observeOnMainThread()
            .subscribe({ mView?.showLounge(it) }, ::handleError)
            .putIn(disposables)
    }

    private fun loadQuests() {
        profileRepository.getQuestBlock()
            .observeOnMainThread()
            .subscribe({ mView?.showQuests(it!!) }, ::handleError)
            .putIn(disposables)
    }

    private fun loadAchievements() {
        profileRepository.getAchievementBlock()
            .observeOnMainThread()
            .subscribe({ mView?.showAchievements(it!!) }, ::handleError)
            .putIn(disposables)
    }

    fun buyLevel(level: GameLevel) {
        // Only the response's microalert is kept and shown to the user.
        profileRepository.buyLevel(level.id)
            .map { it.microalert }
            .observeOnMainThread()
            .subscribe({ onLevelBought(it!!) }, ::handleError)
            .putIn(disposables)
    }

    private fun onLevelBought(microNotification: MicroNotification) {
        mView?.showLevelBuyingSuccess(microNotification)
        // Status and levels are both reloaded after a purchase so the header and the level list
        // reflect it.
        loadProfileStatus()
        loadLevels()
    }

    fun openCardBinding() {
        mView?.openCardBinding()
    }

    fun openPartner(partner: PartnerResponse) {
        // A partner without an id opens nothing.
        partner.id?.let {
            mView?.showFragment(offersRouter.getPartnerDetailsFragment(it))
        }
    }

    fun openFavouritePartners() {
        mView?.showFragment(FavouritePartnersFragment.newInstance())
    }

    fun openOffers() {
        mView?.switchToOffers()
    }

    fun openOnboarding() {
        mView?.showFragment(onboardingRouter.getOnboardingFragment())
    }

    fun openSettings() {
        mView?.showFragment(SettingsFragment.newInstance())
    }

    fun openAchievements() {
        mView?.showFragment(AchievementsFragment.newInstance())
    }

    fun openAchievement(achievement: GameAchievement) {
        achievement.id?.let {
            mView?.showDialogFragment(AchievementDialogFragment.newInstance(it))
        }
    }

    fun processAvatarClick() {
        mView?.showAvatarSourceDialog()
    }

    fun processHeaderLevelClick() {
        // A status with a booster opens the BOOSTER modal; no booster, or no status loaded yet,
        // opens LEVEL.
        mView?.openHeaderInfo(if (profileStatus?.game?.booster == null) HeaderModalType.LEVEL else HeaderModalType.BOOSTER)
    }

    fun processHeaderBonusesClick() {
        mView?.openHeaderInfo(HeaderModalType.BONUS)
    }

    fun processHeaderJettonClick() {
        mView?.openHeaderInfo(HeaderModalType.EXPERIENCE)
    }

    fun processLoungeClick() {
        mView?.showScreenBottom()
    }

    fun processAllQuestsClick() {
        mView?.showFragment(QuestsFragment.newInstance())
    }

    fun processQuestGroupClick(group: GameQuestGroup) {
        // Only the group's first quest is opened; a null or empty quest list shows no dialog.
        group.quests?.firstOrNull()?.let {
            mView?.showDialogFragment(QuestInfoDialogFragment.newInstance(it))
        }
    }

    // Index 0 is the gallery, any other choice is the camera
    fun processAvatarSourceChoice(index: Int) {
        if (index == 0) {
            mView?.openGalleryPhotoPicker()
        } else {
            mView?.openCameraPhotoPicker()
        }
    }

    fun processAvatarPickingSuccess(file: File) {
        // The upload's result value is ignored; success only triggers a status reload so the new
        // avatar is shown.
        profileRepository.updateAvatar(file.path)
            .observeOnMainThread()
            .subscribe({ loadProfileStatus() }, ::handleError)
            .putIn(disposables)
    }

    fun processAvatarPickingError() {
        mView?.showPhotoPickingError()
    }

    private fun handleError(throwable: Throwable) {
        // Only a ClientException's message reaches the view; any other error passes null.
        mView?.showError(if (throwable is ClientException) throwable.message else null)
    }

    fun processCardConfirmationCreateResult(activityResult: ActivityResult) {
        // Result codes other than OK and CANCELED are ignored.
        when (activityResult.resultCode) {
            RESULT_OK -> {
                loadProfileStatus()
            }
            RESULT_CANCELED -> {
                // Either extra may be missing, in which case null is passed on to the dialog.
                val cardNumber = activityResult.data?.getStringExtra("card_number")
                val text = activityResult.data?.getStringExtra("text")
                // This request key is the one processDialogResult matches, so answering the dialog
                // brings the user back to card binding.
                mView?.showCardConfirmationErrorDialog(cardNumber, text, "card_confirmation_create_error")
            }
        }
    }

    fun processDialogResult(requestKey: String, data: Bundle) {
        // Any other request key is ignored.
        when (requestKey) {
            "card_confirmation_create_error" -> {
                openCardBinding()
            }
        }
    }

}
