/*
 * Three checkbox states: checked, unchecked, and an error state.
 */
package ru.drarerex.core.model.entity

enum class CheckBoxType {

    CHECKED, UNCHECKED, ERROR

}
