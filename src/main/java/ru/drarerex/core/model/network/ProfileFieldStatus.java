package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * Only one constant, and READ_ONLY carries "readonly" without the underscore.
 */
public enum ProfileFieldStatus {
    @c_2("readonly") READ_ONLY
}
