/*
 * One landing section: its type, heading, item entries and links, all nullable.
 */
package ru.drarerex.core.model.network

data class LandingBlock(
    val type: LandingBlockType?,
    val name: String?,
    val items: List<LandingBlockItem>?,
    val links: List<SimLinks>?
)
