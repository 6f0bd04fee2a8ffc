/*
 * Audit platform values; @Keep retains them through code shrinking for serialized use.
 */
package ru.dorlevan.mbdg.android.core.api.audit.dto

import androidx.annotation.Keep

@Keep
enum class AuditPlatform {
    ANDROID, IOS;

    companion object
}
