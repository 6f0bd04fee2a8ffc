/*
 * Targets an object by a required id and an optional LeClickButtonLinkType.
 */
package ru.drarerex.core.model.network

import ru.drarerex.core.model.LeClickButtonLinkType

data class LeClickButtonLink(
    val objectId: Long,
    val type: LeClickButtonLinkType?
)
