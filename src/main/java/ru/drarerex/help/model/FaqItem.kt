/*
 * Sealed set of list entry kinds, so a when over FaqItem can cover every kind.
 */
package ru.drarerex.help.model

sealed class FaqItem {

    data object Button : FaqItem()

    data class Heading(
        val id: Long?,
        val name: String?,
        val background: String?
    ) : FaqItem()

    data class Category(
        val id: Long?,
        val name: String?,
        val body: String?
    ) : FaqItem()

    /**
     * Only this kind has a non-null id and var fields; changing isExpand in place also changes
     * equals results.
     */
    data class ExpandableCategory(
        val id: Long,
        val name: String?,
        val body: String?,
        var isExpand: Boolean,
        var expandIsInProgress: Boolean? = false
    ) : FaqItem()

    data class CategoryTitle(
        val id: Long?,
        val title: String?
    ) : FaqItem()

}
