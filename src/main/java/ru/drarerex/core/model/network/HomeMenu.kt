/*
 * One menu entry with an id, name and image; its link may be null.
 */
package ru.drarerex.core.model.network

data class HomeMenu(

    val id: Long,

    val name: String,

    val image: String,

    val link: Link?
)
