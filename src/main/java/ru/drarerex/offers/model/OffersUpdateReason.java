/*
 * Four constants naming the cause of an offers list update: init, paging, query or filters.
 */
package ru.drarerex.offers.model;

public enum OffersUpdateReason {

    BY_INIT,
    BY_PAGING,
    BY_QUERY,
    BY_FILTERS

}
