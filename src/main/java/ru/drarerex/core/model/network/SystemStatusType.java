package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * MAINTENANCE is the only value other than active.
 */
public enum SystemStatusType {
    @c_2("active") ACTIVE,
    @c_2("maintenance") MAINTENANCE;
}
