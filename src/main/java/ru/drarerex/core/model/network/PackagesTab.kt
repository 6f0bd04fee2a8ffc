/*
 * Holds one package tab: its name, type, counters, offered packages and description text.
 */
package ru.drarerex.core.model.network

data class PackagesTab(
    val name: String?,
    val type: SimPackageType?,
    val counters: List<PackagesCounter>?,
    val packages: List<PackageItem>?,
    val packagesDescription: String?,
)
