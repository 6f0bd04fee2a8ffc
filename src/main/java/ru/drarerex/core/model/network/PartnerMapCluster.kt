/*
 * Holds a nullable list of map cluster elements.
 */
package ru.drarerex.core.model.network

data class PartnerMapCluster(
    val elements: List<PartnerMapClusterElement>?,
)
