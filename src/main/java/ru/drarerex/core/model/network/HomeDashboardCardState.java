package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * Annotation strings are lowercase with underscores, e.g. WAITING_ACTIVATION carries
 * "waiting_activation".
 */
public enum HomeDashboardCardState {

    @c_2("blank")
    BLANK,

    @c_2("waiting_activation")
    WAITING_ACTIVATION,

    @c_2("activated")
    ACTIVATED
}
