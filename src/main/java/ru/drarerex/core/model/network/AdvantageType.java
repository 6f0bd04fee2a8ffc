package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * Annotation strings are lowercase while constant names are uppercase, so renaming a constant
 * leaves its string unchanged.
 */
public enum AdvantageType {
    @c_2("ok") OK,
    @c_2("arrow") ARROW;
}
