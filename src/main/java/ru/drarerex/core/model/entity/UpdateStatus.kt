/*
 * Outcome of an update: either downloaded or an error.
 */
package ru.drarerex.core.model.entity

enum class UpdateStatus {
    DOWNLOADED, ERROR
}
