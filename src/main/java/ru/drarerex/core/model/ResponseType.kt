/*
 * Two response kinds, common and registration, without any attached data.
 */
package ru.drarerex.core.model

enum class ResponseType {
    COMMON, REGISTRATION;
}
