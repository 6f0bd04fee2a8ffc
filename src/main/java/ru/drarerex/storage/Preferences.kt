/*
 * Persists app flags and values in the default shared preferences, one key per property, and each
 * setter applies its own edit. Absent values are encoded differently per field. Strings store
 * null, the version code uses 0, the biometric flag uses -1, and the last visited time removes its
 * key. clear drops only the authentication, update-time, version-code and location keys. The
 * installation id, metro map hash, intro, biometric, widget, visit and push values survive it.
 */
package ru.drarerex.storage

import android.content.Context
import androidx.core.content.edit
import android.preference.PreferenceManager
import ru.drarerex.core.storage.IPreferences

class Preferences(context: Context) : IPreferences {

    /**
     * SecurePreferences uses this same default file; each class's clear removes only its own keys.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    override var installationId: String? get() = prefs.getString(INSTALLATION_ID, null)

    set(value) {
        prefs.edit { putString(INSTALLATION_ID, value) }
    }

    override var isAuthenticated: Boolean get() = prefs.getBoolean(IS_AUTHENTICATED, false)

    set(value) {
        prefs.edit { putBoolean(IS_AUTHENTICATED, value) }
    }

    override var metroMapHash: String? get() = prefs.getString(METRO_MAP, null)

    set(value) {
        prefs.edit { putString(METRO_MAP, value) }
    }

    override var isIntroScreensShown: Boolean get() = prefs.getBoolean(IS_INTRO_SCREENS_SHOWN, false)

    set(value) {
        prefs.edit { putBoolean(IS_INTRO_SCREENS_SHOWN, value) }
    }

    override var lastUpdateTime: String? get() = prefs.getString(LAST_UPDATE_TIME, null)

    set(value) {
        prefs.edit { putString(LAST_UPDATE_TIME, value) }
    }

    /**
     * 0 means unset both ways: storing null writes 0, and a stored 0 reads back as null.
     */
    override var lastVersionCode: Int? get() = prefs.getInt(LAST_VERSION_CODE, 0).takeIf { it != 0 }

    set(value) {
        prefs.edit { putInt(LAST_VERSION_CODE, value ?: 0) }
    }

    // Stored as 1 (true), 0 (false) or -1 (unset).
    override var hasBiometricAgreement: Boolean? get() {
        // A missing key defaults to -1 and reads as null; any value above 0, not just 1, reads as
        // true.
        val value = prefs.getInt(BIOMETRIC_AGREEMENT, -1)
        return if (value > 0) {
            true
        } else if (value == 0) {
            false
        } else {
            null
        }
    }

    set(value) {
        if (value == true) {
            prefs.edit { putInt(BIOMETRIC_AGREEMENT, 1) }
        } else if (value == false) {
            prefs.edit { putInt(BIOMETRIC_AGREEMENT, 0) }
        } else {
            prefs.edit { putInt(BIOMETRIC_AGREEMENT, -1) }
        }
    }

    override var lastAllowedLocation: Boolean get() = prefs.getBoolean(LAST_ALLOWED_LOCATION, false)

    set(value) {
        prefs.edit { putBoolean(LAST_ALLOWED_LOCATION, value) }
    }

    override var lastEnabledLocation: Boolean get() = prefs.getBoolean(LAST_ENABLED_LOCATION, false)

    set(value) {
        prefs.edit { putBoolean(LAST_ENABLED_LOCATION, value) }
    }

    override var isAppWidgetPlaced: Boolean get() {
        return prefs.getBoolean(IS_APP_WIDGET_PLACED, false)
    }

    set(value) {
        prefs.edit { putBoolean(IS_APP_WIDGET_PLACED, value) }
    }

    /**
     * Presence of the key marks the value as set, so a stored 0L reads back as 0, not null.
     */
    override fun getLastVisitedTime(): Long? =
        if (prefs.contains(LAST_VISITED_TIME)) prefs.getLong(LAST_VISITED_TIME, 0L) else null

    /**
     * Removing the key on null makes the getter return null again.
     */
    override fun setLastVisitedTime(time: Long?) =
        prefs.edit { if (time == null) remove(LAST_VISITED_TIME) else putLong(LAST_VISITED_TIME, time) }

    override fun getPushCount(): Int = prefs.getInt(PUSH_COUNT, 0)

    override fun setPushCount(count: Int) = prefs.edit { putInt(PUSH_COUNT, count) }

    /**
     * All removals share one editor and are applied together.
     */
    override fun clear() {
        prefs.edit {
            remove(IS_AUTHENTICATED)
                .remove(LAST_UPDATE_TIME)
                .remove(LAST_VERSION_CODE)
                .remove(LAST_ALLOWED_LOCATION)
                .remove(LAST_ENABLED_LOCATION)
        }
    }

    companion object {

        /**
         * These strings are the stored keys; changing one leaves values already saved under the
         * old key unread.
         */
        private const val INSTALLATION_ID = "INSTALLATION_ID"
        private const val IS_AUTHENTICATED = "is_authenticated"
        private const val METRO_MAP = "metro_map"
        private const val IS_INTRO_SCREENS_SHOWN = "is_intro_screens_shown"
        private const val LAST_UPDATE_TIME = "LAST_UPDATE_TIME"
        private const val LAST_VERSION_CODE = "LAST_VERSION_CODE"
        private const val BIOMETRIC_AGREEMENT = "biometric_agreement"
        private const val LAST_ALLOWED_LOCATION = "LAST_ALLOWED_LOCATION"
        private const val LAST_ENABLED_LOCATION = "LAST_ENABLED_LOCATION"
        private const val IS_APP_WIDGET_PLACED = "is_app_widget_placed"
        private const val LAST_VISITED_TIME = "last_visited_time"
        private const val PUSH_COUNT = "push_count"

    }

}
