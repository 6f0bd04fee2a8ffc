/*
 * Carries a partner's id plus optional name and logo strings.
 */
package ru.drarerex.core.model.network

data class PartnerMapClusterElementPartner(val id: Long, val name: String?, val logo: String?)
