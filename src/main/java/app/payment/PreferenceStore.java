/*
 * Static helpers that read and write one string preference through the storage's
 * SharedPreferences. They throw UninitializedPreferencesException when the storage has no
 * preferences.
 */
package app.payment;

import android.content.SharedPreferences;

import kotlin.Unit;

/** Reads and writes string preferences, throwing when the preferences are unavailable. */
public abstract class PreferenceStore {
    public static Object getString(PreferencesStorage storage, String key, String defaultValue) {
        SharedPreferences prefs;
        Object value;
        prefs = storage.getPreferences();
        if (prefs != null) {
            value = prefs.getString(key, defaultValue);
            // Returns the stored value or the default. Throws when preferences are missing, or
            // when there is no stored value and the default is null.
            if (value != null) {
                return value;
            }
        }
        throw UninitializedPreferencesException.INSTANCE;
    }

    public static void putString(PreferencesStorage storage, String preferences, String newValue) {
        SharedPreferences prefs;
        Unit unit;
        prefs = storage.getPreferences();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            // A null newValue writes no entry, but the editor is still applied.
            if (newValue != null) {
                editor.putString(preferences, newValue);
            } else {
                if (newValue != null) {
                    throw ValueRequiredException.INSTANCE;
                }
            }
            editor.apply();
            editor.apply();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit stays null only when the preferences were missing, and that case becomes the
        // uninitialized exception.
        if (unit == null) {
            throw UninitializedPreferencesException.INSTANCE;
        }
    }
}
