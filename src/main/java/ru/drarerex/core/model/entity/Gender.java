/*
 * Enum with two gender values, MALE and FEMALE.
 */
package ru.drarerex.core.model.entity;

public enum Gender {
    MALE,
    FEMALE
}
