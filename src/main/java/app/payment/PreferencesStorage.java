package app.payment;

import android.content.SharedPreferences;

/**
 * Key-value storage backed by SharedPreferences, offering boolean and generic reads by key, a
 * string write, and direct access to the underlying preferences.
 */
public interface PreferencesStorage {
    boolean getBoolean(String key);

    SharedPreferences getPreferences();

    Object getValue(String key, String value);

    void putString(String key, String value);
}
