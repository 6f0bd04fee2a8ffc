/*
 * Holds two optional lists: headings and category entries keyed by heading.
 */
package ru.drarerex.core.model.network

data class Faq(
    val headings: List<FaqHeading>?,
    val categoriesByHeading: List<FaqCategoryHeading>?,
)
