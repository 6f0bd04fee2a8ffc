package ru.drarerex.core.model.network

/**
 * Four states a quiz choice can hold; QuizChoice parcels them by constant name.
 */
enum class QuizChoiceStatus {
    NONE,
    SELECTED,
    CORRECT,
    WRONG
}
