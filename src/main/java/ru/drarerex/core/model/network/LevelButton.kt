/*
 * Button with a required label and a state taken from a fixed set.
 */
package ru.drarerex.core.model.network

data class LevelButton(
    val label: String,
    val state: LevelButtonStateType,
)
