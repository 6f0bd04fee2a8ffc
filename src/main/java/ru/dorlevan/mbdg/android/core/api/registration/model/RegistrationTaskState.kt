/*
 * Lists the states a registration task can be in, with a lenient lookup by name.
 */
package ru.dorlevan.mbdg.android.core.api.registration.model

import androidx.annotation.Keep

@Keep
enum class RegistrationTaskState {
    NONE,
    CREATED,
    CONFIRMED,
    PENDING,
    SUSPEND,
    PROCESSING,
    COMPLETED,
    REFUSED,
    FAILED;

    companion object {
        fun fromName(name: String): RegistrationTaskState {
            // Builds the name map on every call; an unknown name yields NONE instead of throwing.
            return values().associateBy(RegistrationTaskState::name)[name] ?: NONE
        }
    }
}
