package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * Names and strings differ: RECHARHE_CARD carries "recharge_troika" and LE_CLICK carries
 * "leclick".
 */
public enum ShopServiceType {
    @c_2("wifi") WIFI,
    @c_2("auto_recharge_phone") AUTO_RECHARHE_PHONE,
    @c_2("recharge_troika") RECHARHE_CARD,
    @c_2("leclick") LE_CLICK,
    @c_2("insurance") INSURANCE,
    @c_2("showcase") SHOWCASE;
}
