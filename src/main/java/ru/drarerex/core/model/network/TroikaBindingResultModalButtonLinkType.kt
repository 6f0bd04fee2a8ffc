package ru.drarerex.core.model.network

import kotlinx.serialization.SerialName

/**
 * Shares the "troika_bind" wire value with TroikaBindingNextStepType but is a separate enum.
 */
enum class TroikaBindingResultModalButtonLinkType {
    @SerialName("troika_bind")
    TROIKA_BIND
}
