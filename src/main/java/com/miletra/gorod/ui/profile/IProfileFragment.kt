/*
 * View contract for the profile screen. It renders the status, lounge, quests, levels,
 * achievements and favourite partners, hosts child fragments and dialogs, and switches to offers.
 * It also covers the avatar photo and card binding flows. Errors take separate paths for general
 * messages, photo picking and card confirmation.
 */
package com.miletra.gorod.ui.profile

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.drarerex.core.model.HeaderModalType
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core.model.network.GameLevel
import ru.drarerex.core.model.network.GameQuestGroup
import ru.drarerex.core.model.network.Lounge
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core.model.network.ProfileBlock
import ru.drarerex.core.model.network.ProfileStatus
import ru.drarerex.core_ui.ui.base.BaseView

interface IProfileFragment : BaseView {

    fun showProfileStatus(status: ProfileStatus)

    fun switchToOffers()

    fun showLounge(lounge: Lounge)

    /**
     * Quests, achievements and favourites arrive as ProfileBlock wrappers, while levels come as a
     * plain list.
     */
    fun showQuests(block: ProfileBlock<GameQuestGroup>)

    fun showLevels(levels: List<GameLevel>)

    fun showFragment(fragment: Fragment)

    fun showDialogFragment(dialogFragment: DialogFragment)

    fun showAchievements(block: ProfileBlock<GameAchievement>)

    fun showFavouriteBlock(block: ProfileBlock<PartnerResponse>)

    fun openHeaderInfo(type: HeaderModalType)

    fun showScreenBottom()

    fun showError(message: String)

    fun openCardBinding()

    fun showLevelBuyingSuccess(microNotification: MicroNotification)

    fun showAvatarSourceDialog()

    fun openCameraPhotoPicker()

    fun openGalleryPhotoPicker()

    fun showPhotoPickingError()

    fun showCardConfirmationErrorDialog(cardNumber: String, message: String?, requestkey: String)
}
