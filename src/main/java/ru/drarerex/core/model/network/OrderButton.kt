/*
 * Button with a nullable label, link and primary flag.
 */
package ru.drarerex.core.model.network

data class OrderButton(
    val label: String?,
    val link: Link?,
    val primary: Boolean?,
)
