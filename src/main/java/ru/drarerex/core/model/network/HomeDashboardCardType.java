package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * Each annotation string is the lowercase constant name, e.g. TROIKA carries "troika".
 */
public enum HomeDashboardCardType {
    @c_2("troika") TROIKA,
    @c_2("gorod") GOROD,
    @c_2("bank") BANK,
    @c_2("sim") SIM,
    @c_2("subscription") SUBSCRIPTION;
}
