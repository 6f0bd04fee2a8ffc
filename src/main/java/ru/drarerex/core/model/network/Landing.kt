/*
 * Landing page payload with title, icon, buttons and content blocks, each possibly absent.
 */
package ru.drarerex.core.model.network

data class Landing(
    val title: String?,
    val name: String?,
    val icon: String?,
    val buttons: List<SimButton>?,
    val blocks: List<LandingBlock>?
)
