/*
 * Quiz status stages: start, quest and finish, without attached data.
 */
package ru.drarerex.core.model

enum class StatusQuizType {
    START, QUEST, FINISH
}
