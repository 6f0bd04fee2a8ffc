/*
 * Holds one map cluster entry: an id and an optional partner summary.
 */
package ru.drarerex.core.model.network

data class PartnerMapClusterElement(val id: Long, val partner: PartnerMapClusterElementPartner?)
