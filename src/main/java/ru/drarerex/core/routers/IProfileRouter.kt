/*
 * Declares factories for profile-area screens. getProfileFragment opens ProfileTab.PROFILE unless
 * another tab is given, and the achievements and quests screens take an optional id that defaults
 * to null.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.drarerex.core.model.entity.AvatarShopTab
import ru.drarerex.core.model.entity.ProfileTab
import ru.drarerex.core.model.network.ResultModal

interface IProfileRouter {
    fun getNotificationFragment(): Fragment
    fun getProfileFragment(tab: ProfileTab = ProfileTab.PROFILE): Fragment
    /**
     * Neither argument has a default, so a null regionId must be passed explicitly.
     */
    fun getRegionChangeDialogFragment(modal: ResultModal, regionId: Long?): DialogFragment
    fun getHistoryOperationFragment(): Fragment
    fun getAchievementsFragment(objectId: Long? = null): Fragment
    fun getQuestsFragment(id: Long? = null): Fragment
    fun getAvatarShop(tab: AvatarShopTab): Fragment
    fun getSettingsFragment(): Fragment
}
