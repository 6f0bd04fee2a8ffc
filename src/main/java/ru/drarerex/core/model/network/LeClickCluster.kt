/*
 * Wraps a nullable list of cluster elements and nothing else.
 */
package ru.drarerex.core.model.network

data class LeClickCluster(
    val elements: List<LeClickClusterElement>?,
)
