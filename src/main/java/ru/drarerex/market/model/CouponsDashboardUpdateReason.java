/*
 * Three reasons a coupons dashboard update can carry: initial load, paging, or a change of
 * filters.
 */
package ru.drarerex.market.model;

public enum CouponsDashboardUpdateReason {
    BY_INIT,
    BY_PAGING,
    BY_FILTERS;
}
