package ru.drarerex.core.model.network;

import ma.c_2;

/**
 * Constants are prefixed SEX_ while the strings are plain "male" and "female".
 */
public enum ProfileSex {
    @c_2("male") SEX_MALE,
    @c_2("female") SEX_FEMALE
}
