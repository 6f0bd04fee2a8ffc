package ru.drarerex.core.model.network

import kotlinx.serialization.SerialName

/**
 * Only one step type exists. Its wire value is "troika_bind".
 */
enum class TroikaBindingNextStepType {
    @SerialName("troika_bind")
    TROIKA_BIND
}
