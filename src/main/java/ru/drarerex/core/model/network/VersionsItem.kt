/*
 * Holds one version string, which defaults to empty when none is given.
 */
package ru.drarerex.core.model.network

data class VersionsItem(
    val version: String = ""
)
