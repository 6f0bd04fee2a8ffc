/*
 * Hands each profile-screen request to that screen's own newInstance factory, so code that only
 * knows IProfileRouter can open profile screens without referencing their classes. The router
 * holds no state, and each call builds a new fragment instance.
 */
package ru.drarerex.profile.routers

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.entity.AvatarShopTab
import ru.drarerex.core.model.entity.ProfileTab
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.routers.IProfileRouter
import ru.drarerex.profile.ui.achievements.AchievementsFragment
import ru.drarerex.profile.ui.avatar_shop.AvatarShopFragment
import ru.drarerex.profile.ui.events.history.HistoryFragment
import ru.drarerex.profile.ui.events.notifications.NotificationsFragment
import ru.drarerex.profile.ui.profile.ProfileFragment
import ru.drarerex.profile.ui.quests.QuestsFragment
import ru.drarerex.profile.ui.region_change.RegionChangeDialogFragment
import ru.drarerex.profile.ui.settings.SettingsFragment

class ProfileRouter : IProfileRouter {

    override fun getProfileFragment(tab: ProfileTab): ProfileFragment {
        return ProfileFragment.newInstance(tab)
    }

    override fun getNotificationFragment(): NotificationsFragment {
        return NotificationsFragment.newInstance()
    }

    override fun getHistoryOperationFragment(): HistoryFragment {
        return HistoryFragment.newInstance()
    }

    /**
     * The id is passed through unchanged, including null. Any meaning of null is decided inside
     * QuestsFragment, not here.
     */
    override fun getQuestsFragment(id: Long?): QuestsFragment {
        return QuestsFragment.newInstance(id)
    }

    /**
     * Unlike its siblings, this one is declared as the plain Fragment type, so callers get no
     * AchievementsFragment-specific API through the router.
     */
    override fun getAchievementsFragment(objectId: Long?): Fragment {
        return AchievementsFragment.newInstance(objectId)
    }

    override fun getRegionChangeDialogFragment(
        modal: ResultModal,
        regionId: Long?
    ): RegionChangeDialogFragment {
        // Both the modal payload and the possibly null region id go straight into the dialog
        // factory. Showing the dialog is left to the caller.
        return RegionChangeDialogFragment.newInstance(modal, regionId)
    }

    override fun getSettingsFragment(): SettingsFragment {
        return SettingsFragment.newInstance()
    }

    override fun getAvatarShop(tab: AvatarShopTab): AvatarShopFragment {
        return AvatarShopFragment.newInstance(tab)
    }
}
