/*
 * A partner list result with a hasMore flag and a search id.
 */
package ru.drarerex.core.model.network

class Partners(val elements: List<Partner>?, val hasMore: Boolean?, val searchId: Long?)
