/*
 * Stores cache entries in a named SharedPreferences file. Each DataKey name holds the value, and a
 * companion entry with "_time" appended holds the entry's time. The key's value type picks the
 * typed getter or putter, and only String, Integer, Long, Boolean and Float are handled.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

class SharedPreferencesCache extends Cache {
    private final SharedPreferences preferences;

    SharedPreferencesCache(@NonNull Context context, String storeName) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        this.preferences = context.getSharedPreferences(storeName, 0);
    }

    @Nullable
    @Override
    protected <T extends Serializable> CacheEntry<T> read(@NonNull api.DataKey key) {
        Object data;
        Class<?> valueClass = key.getValueType();
        // Presence is checked on the value entry, so a key with only a "_time" entry still reads
        // as absent, and the typed defaults below are never returned for a stored key.
        if (!this.preferences.contains(key.getName())) {
            return null;
        }
        if (valueClass == String.class) {
            data = this.preferences.getString(key.getName(), null);
        } else if (valueClass == Integer.class) {
            data = this.preferences.getInt(key.getName(), -1);
        } else if (valueClass == Long.class) {
            data = this.preferences.getLong(key.getName(), -1);
        } else if (valueClass == Boolean.class) {
            data = this.preferences.getBoolean(key.getName(), false);
        } else if (valueClass == Float.class) {
            data = this.preferences.getFloat(key.getName(), -1.0f);
        } else {
            // Reading a key of any other value type throws instead of returning null.
            throw new api.UnsupportedTypeException("unknown value class for SharedPreferencesCacheStore: " + valueClass.getCanonicalName());
        }
        // A missing time entry reads as 0.
        return new CacheEntry((Serializable) Objects.requireNonNull(data), this.preferences.getLong(key.getName() + "_time", 0));
    }

    @Override
    protected <T extends Serializable> void write(@NonNull api.DataKey key, @Nullable CacheEntry<T> object) {
        // A null entry removes only the value entry; read then treats the key as absent because it
        // checks the value name.
        if (object == null) {
            this.preferences.edit().remove(key.getName()).apply();
            return;
        }
        Class<?> valueClass = key.getValueType();
        if (valueClass == String.class) {
            this.preferences.edit().putString(key.getName(), (String) object.getValue()).apply();
        } else if (valueClass == Integer.class) {
            this.preferences.edit().putInt(key.getName(), (Integer) object.getValue()).apply();
        } else if (valueClass == Long.class) {
            this.preferences.edit().putLong(key.getName(), (Long) object.getValue()).apply();
        } else if (valueClass == Boolean.class) {
            this.preferences.edit().putBoolean(key.getName(), (Boolean) object.getValue()).apply();
        } else if (valueClass == Float.class) {
            this.preferences.edit().putFloat(key.getName(), (Float) object.getValue()).apply();
        }
        // Each put uses its own editor and apply(), so the value and its time are saved as two
        // separate asynchronous writes.
        this.preferences.edit().putLong(key.getName() + "_time", object.getTime()).apply();
    }
}
