/*
 * Two station fields, FIRST and SECOND, with no attached values.
 */
package ru.drarerex.core.model

enum class StationFieldType {
    FIRST, SECOND;
}
