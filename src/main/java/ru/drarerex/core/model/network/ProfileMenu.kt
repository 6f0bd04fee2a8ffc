/*
 * Holds profile menu values; every property is nullable, so any of them may be absent.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileMenu(
    val title: String?,
    val favouritesCount: Int?,
    val hasUnreadNotifications: Boolean?,
    val availableBonuses: ProfileMenuAvailableBonuses?,
    val expiringBonuses: ProfileMenuBurningBonuses?,
    val contactCenter: ProfileMenuContactCenter?
) : Parcelable
