/*
 * Holds an optional id and optional TrainingStyle; unlike its neighbours, it is not Parcelable.
 */
package ru.drarerex.core.model.network

data class TrainingShort(
    val id: Long?,
    val style: TrainingStyle?,
)
