/*
 * Four states a choice can hold: NONE, SELECTED, CORRECT, WRONG.
 */
package ru.drarerex.core.model

enum class ChoiceStatus {
    NONE, SELECTED, CORRECT, WRONG;
}
