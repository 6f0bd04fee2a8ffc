/*
 * Holds the packages screen data: a title and its list of tabs.
 */
package ru.drarerex.core.model.network

data class Packages(
    val tabs: List<PackagesTab>?,
    val title: String?,
)
