/*
 * Holds profile header data; only image and favouriteStation may be null.
 */
package ru.drarerex.core.model.network

data class ProfileBasicTop(
    val image: String?,
    val username: String,
    val regionName: String,
    val registeredAt: String,
    val favouriteStation: FavouriteStation?,
    val account: ProfileBasicTopAccount
)
