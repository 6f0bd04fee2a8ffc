package ru.drarerex.core.model.network

import androidx.annotation.Keep
import json.JsonName

@Keep
enum class MetroMapWagon {
    /**
     * Each constant's annotated wire value equals its own name exactly.
     */
    @JsonName("FIRST")
    FIRST,

    @JsonName("NEAR_FIRST")
    NEAR_FIRST,

    @JsonName("CENTER")
    CENTER,

    @JsonName("NEAR_END")
    NEAR_END,

    @JsonName("END")
    END,

    @JsonName("ALL")
    ALL,
}
