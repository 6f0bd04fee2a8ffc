package ru.drarerex.core.model.entity

/** Carries a value that may be null through an Rx stream, which cannot emit null itself. */
data class Optional<T>(val value: T)
