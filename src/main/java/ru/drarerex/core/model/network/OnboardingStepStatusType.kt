/*
 * Lists the onboarding step states that Gson maps from their JSON strings.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class OnboardingStepStatusType {
    @SerializedName("incomplete")
    INCOMPLETE,

    /**
     * The JSON value "completed" maps to the constant COMPLETE.
     */
    @SerializedName("completed")
    COMPLETE,

    @SerializedName("processing")
    PROCESSING
}
