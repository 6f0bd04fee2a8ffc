package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * Same strings as CardActionStatus plus "important", but the two enums are separate types.
 */
public enum CardButtonStatus {
    @c_2("default") DEFAULT,
    @c_2("important") IMPORTANT,
    @c_2("disabled") DISABLED;
}
