package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * PARTNERS_NEAR carries "partners_nearby", so a constant name and its string can differ. Renaming
 * one leaves the other as it is.
 */
public enum HomeDashboardBlockType {
    @c_2("menu") MENU,
    @c_2("banners") BANNERS,
    @c_2("shop_coupon_orders") SHOP_COUPON_ORDERS,
    @c_2("stories") STORIES,
    @c_2("shop_coupons") SHOP_COUPONS,
    @c_2("wallet") WALLET,
    @c_2("partners_nearby") PARTNERS_NEAR,
    @c_2("partners") PARTNERS,
    @c_2("shop_coupons_custom") SHOP_COUPONS_CUSTOM
}
