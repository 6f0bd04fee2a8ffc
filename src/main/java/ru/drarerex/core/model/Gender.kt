/*
 * Two gender constants without attached values; MALE has ordinal zero.
 */
package ru.drarerex.core.model

enum class Gender {
    MALE, FEMALE;
}
