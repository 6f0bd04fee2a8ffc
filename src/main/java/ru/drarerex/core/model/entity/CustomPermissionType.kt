/*
 * Enumerates permission kinds, with READ_CONTACTS as the only one.
 */
package ru.drarerex.core.model.entity

enum class CustomPermissionType {
    READ_CONTACTS
}
