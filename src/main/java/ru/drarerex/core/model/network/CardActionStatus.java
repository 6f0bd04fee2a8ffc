package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * Only two states, and each annotation string is the lowercase constant name.
 */
public enum CardActionStatus {
    @c_2("default") DEFAULT,
    @c_2("disabled") DISABLED;
}
