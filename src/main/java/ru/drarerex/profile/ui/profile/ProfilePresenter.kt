/*
 * Drives the profile screen. On first attach it subscribes to favourite and card-change streams
 * and starts independent loads of profile status, levels, favourite partners, lounge, quests and
 * achievements, passing each result to the view. Favourite partners are kept in a local list that
 * positional clicks index into; it is patched in place from favouritesSubject emissions or rebuilt
 * by loading the block again. User actions become navigation actions, dialogs, or repository calls
 * whose success triggers reloads, as with buying a level or replacing the avatar. Every
 * subscription is added to disposables.
 */
package ru.drarerex.profile.ui.profile

import android.net.Uri
import java.io.File
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.model.entity.HeaderModalType
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core.model.network.GameLevel
import ru.drarerex.core.model.network.GameQuestGroup
import ru.drarerex.core.model.network.Intro
import ru.drarerex.core.model.network.IntroScreen
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.ProfileBlock
import ru.drarerex.core.model.network.ProfileStatus
import ru.drarerex.core.repositories.IIntroRepository
import ru.drarerex.core.repositories.ILoungeRepository
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.routers.IOnboardingRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.profile.ui.achievements.AchievementsFragment
import ru.drarerex.profile.ui.achievements.achievement.AchievementDialogFragment
import ru.drarerex.profile.ui.favourite_partners.FavouritePartnersFragment
import ru.drarerex.profile.ui.quests.QuestsFragment
import ru.drarerex.profile.ui.quests.modal.QuestInfoDialogFragment
import ru.drarerex.profile.ui.settings.SettingsFragment

class ProfilePresenter(
    private val profileRepository: IProfileRepository,
    private val loungeRepository: ILoungeRepository,
    private val troikaRepository: ITroikaRepository,
    private val analyticsManager: IAnalyticsManager,
    private val fileManager: IFileManager,
    private val offersRouter: IOffersRouter,
    private val onboardingRouter: IOnboardingRouter,
    private val introRepository: IIntroRepository,
    private val partnerRepository: IPartnersRepository
) : BaseMvpPresenter<IProfileFragment>() {

    /**
     * Cached copy of the last loaded status, read only by processHeaderLevelClick; it stays null
     * until the first status load succeeds.
     */
    private var profileStatus: ProfileStatus? = null
    /**
     * Same list object that is passed to showFavouriteBlock, so positions from onLikeCLick and
     * openPartner index into it. Entries are mutated in place when a favourite flag changes.
     */
    private var favouriteItems: MutableList<Partner> = ArrayList()

    /**
     * Reloads only the favourites block, with isReload set so the list is replaced rather than
     * merged.
     */
    fun processRefresh() {
        loadFavouritePartners(isReload = true)
    }

    /**
     * A null change yields a null id. If a partner with the id is in the list, its flag is set in
     * place and the view only redraws. Example: (42, false) with partner 42 present sets
     * favourited to false with no fetch. An unknown id such as 7 triggers a non-reload load that
     * merges the fresh block into the list.
     */
    fun onFavouritesChanged(change: Pair<Long, Boolean>?) {
        val (id, isFavourite) = change ?: Pair(null, null)

        val item = favouriteItems.firstOrNull { it.id == id }

        if (item != null) {
            item.favourited = isFavourite
            viewState.showFavouriteBlocksChanges()
        } else {
            loadFavouritePartners()
        }
    }

    /**
     * Only a ClientException message reaches the view; any other error passes null.
     */
    fun handleError(e: Throwable) {
        viewState.showError(if (e is ClientException) e.message else null)
    }

    /**
     * The error handler is empty, so a failure in favouritesSubject ends this subscription without
     * notice.
     */
    private fun listenFavorites() {
        partnerRepository.favouritesSubject
            .observeOnMainThread()
            .subscribe(
                { onFavouritesChanged(it) },
                {}
            )
            .putIn(disposables)
    }

    /**
     * Each card change reloads the profile status.
     */
    private fun listenTroikaChange() {
        troikaRepository.troikaChangeSubject
            .observeOnMainThread()
            .subscribe { loadProfileStatus() }
            .putIn(disposables)
    }

    private fun loadAchievements() {
        profileRepository.achievementBlock
            .observeOnMainThread()
            .subscribe(
                { viewState.showAchievements(it) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    private fun loadFavouritePartners(isReload: Boolean = false) {
        profileRepository.favouriteBlock
            .observeOnMainThread()
            .subscribe(
                { onFavoriteLoaded(it, isReload) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    /**
     * Only the elements of the levels block reach the view.
     */
    private fun loadLevels() {
        profileRepository.levels
            .map { it.elements }
            .observeOnMainThread()
            .subscribe(
                { viewState.showLevels(it) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    private fun loadLounge() {
        loungeRepository.lounge
            .observeOnMainThread()
            .subscribe(
                { viewState.showLounge(it) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    private fun loadQuests() {
        profileRepository.questBlock
            .observeOnMainThread()
            .subscribe(
                { viewState.showQuests(it) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    /**
     * With isReload the list is replaced. Otherwise the old items come first and distinctBy keeps
     * the first occurrence of each id, so existing objects win. Example: old [A(1), B(2)] and
     * loaded [B'(2), C(3)] give [A, B, C], keeping B's current flag. Null elements count as an
     * empty list.
     */
    private fun onFavoriteLoaded(block: ProfileBlock<Partner>, isReload: Boolean) {
        if (isReload) {
            favouriteItems.clear()
            favouriteItems.addAll(block.elements ?: emptyList())
        } else {
            val items = favouriteItems + (block.elements ?: emptyList())
            favouriteItems.clear()
            favouriteItems.addAll(items.distinctBy { it.id })
        }
        viewState.showFavouriteBlock(block, favouriteItems)
    }

    /**
     * Opens the intro only when it has a splash screen. Otherwise nothing happens.
     */
    fun onIntroLoaded(intro: Intro) {
        val splashScreen = intro.splashScreen
        if (splashScreen != null) {
            viewState.makeNavigationAction(
                MainNavigationAction.OpenIntro(splashScreen)
            )
        }
    }

    /**
     * Buying a level changes both the status and the level list, so both are loaded again after
     * the alert is shown.
     */
    private fun onLevelBought(notification: MicroNotification) {
        viewState.showLevelBuyingSuccess(notification)
        loadProfileStatus()
        loadLevels()
    }

    /**
     * After a successful upload the profile status is reloaded. Upload errors go through
     * handleError.
     */
    fun onUpdateAvatar(avatar: File) {
        profileRepository.updateAvatar(avatar)
            .observeOnMainThread()
            .subscribe(
                { loadProfileStatus() },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    private fun processFavouriteClick(partner: Partner) {
        // A null favourited counts as not favourite, so the click sets it to true. A failure shows
        // the error. favouriteItems changes only when favouritesSubject emits.
        partnerRepository.setFavourite(partner.id, partner.favourited != true)
            .observeOnMainThread()
            .subscribe({}, { handleError(it) })
            .putIn(disposables)
    }

    /**
     * Only the microalert from the purchase response is kept and shown.
     */
    fun buyLevel(level: GameLevel) {
        profileRepository.buyLevel(level.id)
            .map { it.microalert }
            .observeOnMainThread()
            .subscribe(
                { onLevelBought(it) },
                { handleError(it) },
            )
            .putIn(disposables)
    }

    /**
     * Errors are ignored, so a failed intro load shows nothing.
     */
    fun loadIntro() {
        introRepository.getMainIntro(IntroScreen.PROFILE)
            .observeOnMainThread()
            .subscribe(
                { onIntroLoaded(it) },
                {}
            )
            .putIn(disposables)
    }

    /**
     * doOnSuccess stores the status before the hop to the main thread, so the cache is set before
     * the view is updated.
     */
    fun loadProfileStatus() {
        profileRepository.getProfileStatus()
            .doOnSuccess {
                profileStatus = it
            }
            .observeOnMainThread()
            .subscribe(
                { viewState.showProfileStatus(it) },
                { handleError(it) }
            )
            .putIn(disposables)
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "profile")
    }

    /**
     * The two listeners are attached before the loads start. The loads run independently, so their
     * results can reach the view in any order.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        listenFavorites()
        listenTroikaChange()
        loadProfileStatus()
        loadLevels()
        loadFavouritePartners()
        loadLounge()
        loadQuests()
        loadAchievements()
    }

    /**
     * A position outside the list is ignored.
     */
    fun onLikeCLick(position: Int) {
        val item = favouriteItems.getOrNull(position) ?: return
        processFavouriteClick(item)
    }

    /**
     * An achievement without an id opens nothing.
     */
    fun openAchievement(achievement: GameAchievement) {
        achievement.id?.let { id ->
            viewState.showDialogFragment(
                AchievementDialogFragment.newInstance(id)
            )
        }
    }

    fun openAchievements() {
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(AchievementsFragment.newInstance())
        )
    }

    fun openCardBinding() {
        viewState.makeNavigationAction(
            MainNavigationAction.OpenTroikaConfirmation
        )
    }

    fun openFavouritePartners() {
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(FavouritePartnersFragment.newInstance())
        )
    }

    fun openOffers() {
        viewState.makeNavigationAction(MainNavigationAction.OpenOffers())
    }

    fun openOnboarding() {
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(onboardingRouter.getOnboardingFragment())
        )
    }

    /**
     * The click is logged with the partner id before navigating. A position outside the list does
     * neither.
     */
    fun openPartner(pos: Int) {
        val item = favouriteItems.getOrNull(pos) ?: return

        analyticsManager.logEvent("click", "partner", null, item.id.toString(), "profile")
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(offersRouter.getPartnerCardFragment(item.id))
        )
    }

    fun openSettings() {
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(SettingsFragment.newInstance())
        )
    }

    fun processAllQuestsClick() {
        viewState.makeNavigationAction(
            MainNavigationAction.PushFragment(QuestsFragment.newInstance())
        )
    }

    fun processAvatarClick() {
        viewState.showAvatarSourceDialog()
    }

    /**
     * Index 0 opens the gallery. Any other index, including unexpected values, goes to the camera
     * permission request.
     */
    fun processAvatarSourceChoice(which: Int) {
        when (which) {
            0 -> viewState.openGallery()
            else -> viewState.requestCameraPermission()
        }
    }

    /**
     * A denied permission does nothing. When it is granted, the temp Uri from fileManager is
     * handed to the camera, and a failure shows the image processing error instead.
     */
    fun processCameraPermissionResult(granted: Boolean) {
        if (!granted) return

        fileManager.getCameraTempUri()
            .observeOnMainThread()
            .subscribe(
                { viewState.openCamera(it) },
                { viewState.showImageProcessingError() }
            )
            .putIn(disposables)
    }

    /**
     * Reads the temp file the camera wrote to and uploads it as the avatar. Cancelled or failed
     * captures are ignored.
     */
    fun processCameraResult(success: Boolean) {
        if (!success) return

        fileManager.getCameraTempFile()
            .observeOnMainThread()
            .subscribe(
                { onUpdateAvatar(it) },
                { viewState.showImageProcessingError() }
            )
            .putIn(disposables)
    }

    fun processHeaderBonusesClick() {
        viewState.openHeaderInfo(HeaderModalType.BONUS)
    }

    fun processHeaderJettonClick() {
        viewState.openHeaderInfo(HeaderModalType.EXPERIENCE)
    }

    /**
     * A booster in the cached status selects the booster modal. A missing status, game or booster
     * selects the level modal.
     */
    fun processHeaderLevelClick() {
        viewState.openHeaderInfo(
            when (profileStatus?.game?.booster) {
                null -> HeaderModalType.LEVEL
                else -> HeaderModalType.BOOSTER
            }
        )
    }

    /**
     * A null Uri, such as a cancelled picker, is ignored. Otherwise the image is copied to a temp
     * file and uploaded.
     */
    fun processImagePickerResult(uri: Uri?) {
        uri ?: return

        fileManager.saveToTempFile(uri)
            .observeOnMainThread()
            .subscribe(
                { onUpdateAvatar(it) },
                { viewState.showImageProcessingError() }
            )
            .putIn(disposables)
    }

    fun processLoungeClick() {
        viewState.showScreenBottom()
    }

    /**
     * Only the first quest of the group is shown. A null or empty quest list opens nothing.
     */
    fun processQuestGroupClick(group: GameQuestGroup) {
        val quest = group.quests
            ?.firstOrNull()
            ?: return

        viewState.showDialogFragment(QuestInfoDialogFragment.newInstance(quest))
    }

}
