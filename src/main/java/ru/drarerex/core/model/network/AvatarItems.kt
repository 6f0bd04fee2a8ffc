/*
 * Holds a list of avatar items plus a flag saying whether more exist.
 */
package ru.drarerex.core.model.network

data class AvatarItems(val elements: List<AvatarItem>, val hasMore: Boolean)
