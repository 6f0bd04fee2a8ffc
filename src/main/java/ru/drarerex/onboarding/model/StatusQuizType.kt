/*
 * Three quiz status values: START, QUEST and FINISH.
 */
package ru.drarerex.onboarding.model

enum class StatusQuizType {
    START,
    QUEST,
    FINISH
}
