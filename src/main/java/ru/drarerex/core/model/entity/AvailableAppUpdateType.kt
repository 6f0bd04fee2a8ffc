/*
 * Lists the five states an update check can report.
 */
package ru.drarerex.core.model.entity

enum class AvailableAppUpdateType {
    UPDATE_AVAILABLE,
    UPDATE_NOT_AVAILABLE,
    DOWNLOADED,
    DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS,
    UNKNOWN
}
