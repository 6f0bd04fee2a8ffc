/*
 * Two event categories, operations and notifications, carrying no extra data.
 */
package ru.drarerex.core.model

enum class EventType {
    OPERATIONS, NOTIFICATIONS;
}
