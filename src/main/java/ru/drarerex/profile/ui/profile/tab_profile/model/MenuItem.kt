/*
 * Data for one profile menu row: icon, text and click action.
 */
package ru.drarerex.profile.ui.profile.tab_profile.model

data class MenuItem(val iconResId: Int, val textResId: Int, val onClick: () -> Unit)
