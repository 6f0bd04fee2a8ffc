package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * A separate type from ShopServiceType despite the near-identical name. It uses "active" where
 * CardButtonStatus uses "default".
 */
public enum ShopServicesType {
    @c_2("active") ACTIVE,
    @c_2("disabled") DISABLED,
    @c_2("important") IMPORTANT
}
