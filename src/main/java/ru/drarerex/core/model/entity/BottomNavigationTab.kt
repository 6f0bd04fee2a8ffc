/*
 * Tab label and image, either of which may be null.
 */
package ru.drarerex.core.model.entity

import ru.drarerex.core.model.network.SystemNavBarImage

data class BottomNavigationTab(
    val name: String?,
    val image: SystemNavBarImage?
)
