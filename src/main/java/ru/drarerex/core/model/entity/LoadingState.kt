/*
 * Three states for an operation: idle, in progress, or failed.
 */
package ru.drarerex.core.model.entity

enum class LoadingState {
    NONE, LOADING, ERROR
}
