/*
 * A nullable name and value pair held in SimFaq.rows.
 */
package ru.drarerex.core.model.network

data class SimFaqRow(
    val name: String?,
    val value: String?,
)
