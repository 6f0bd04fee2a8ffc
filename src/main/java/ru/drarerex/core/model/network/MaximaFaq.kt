/*
 * Holds a FAQ title, a subtitle and a category id, each of which may be null.
 */
package ru.drarerex.core.model.network

data class MaximaFaq(
    val title: String?,
    val subtitle: String?,
    val categoryId: Long?,
)
