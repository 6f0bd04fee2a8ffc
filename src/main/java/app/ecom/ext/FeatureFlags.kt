/*
 * Reads SDK feature switches from the options repository, and lets the tracker log only when the
 * logging flag is active.
 */
package app.ecom.ext

import app.config.Feature
import modern.payments.ecomAndroid.domain.model.feature.EcomFeatureParam
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker

/**
 * Each of the four checks below only asks isFeatureEnabled about one Feature value.
 */
internal fun SdkOptionsRepository.isBindingEnabled(): Boolean = isFeatureEnabled(Feature.BINDING)

internal fun SdkOptionsRepository.isNewCardEnabled(): Boolean = isFeatureEnabled(Feature.NEW_CARD)

internal fun SdkOptionsRepository.isSbpEnabled(): Boolean = isFeatureEnabled(Feature.SBP)

internal fun SdkOptionsRepository.isSpayEnabled(): Boolean = isFeatureEnabled(Feature.SPAY)

// Логирует событие, только если логирование включено мерчантом
internal fun Tracker.trackIfLogging(
    options: SdkOptionsRepository,
    event: String?,
    exception: Throwable? = null,
    priority: Tracker.LogPriority = Tracker.LogPriority.DEBUG,
    tag: String? = "Ecom Tracker",
) {
    if (options.isFeatureActiveBy(Feature.ENABLE_LOGGING, EcomFeatureParam.ENABLED_BY_MERCHANT)) {
        // A null event or tag is sent as an empty string, so a null event with an exception still
        // logs the exception.
        track(event.orEmpty(), exception, priority, tag.orEmpty())
    }
}
