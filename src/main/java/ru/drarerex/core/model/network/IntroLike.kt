/*
 * Network model for like state, with a nullable liked flag and a nullable like count.
 */
package ru.drarerex.core.model.network

data class IntroLike(
    val liked: Boolean?,
    val likesCount: Int?
)
