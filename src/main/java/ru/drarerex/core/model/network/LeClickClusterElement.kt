/*
 * Plain value with a required Long id and optional name and logo strings.
 */
package ru.drarerex.core.model.network

data class LeClickClusterElement(
    val id: Long,
    val name: String?,
    val logo: String?,
)
