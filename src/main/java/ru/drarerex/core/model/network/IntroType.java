package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * Only two values, and the annotation strings are the lowercase constant names.
 */
public enum IntroType {
    @c_2("regular") REGULAR,
    @c_2("tutorial") TUTORIAL
}
