/*
 * Enum of event kinds, either OPERATIONS or NOTIFICATIONS.
 */
package ru.drarerex.core.model.entity;

public enum EventType {
    OPERATIONS,
    NOTIFICATIONS
}
