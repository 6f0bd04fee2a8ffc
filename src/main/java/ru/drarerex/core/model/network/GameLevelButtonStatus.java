package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * INFO is a third state besides enabled and disabled, so a boolean cannot stand in for this enum.
 */
public enum GameLevelButtonStatus {

    @c_2("enabled")
    ENABLED,

    @c_2("disabled")
    DISABLED,

    @c_2("info")
    INFO
}
