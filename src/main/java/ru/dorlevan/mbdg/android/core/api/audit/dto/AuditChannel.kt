/*
 * Audit channel values; the empty companion lets other files add extension functions.
 */
package ru.dorlevan.mbdg.android.core.api.audit.dto

import androidx.annotation.Keep

@Keep
enum class AuditChannel {
    MOBILE, SYSTEM, WEB;

    companion object
}
