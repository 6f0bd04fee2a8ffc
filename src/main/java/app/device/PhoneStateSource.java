/*
 * Contract for a phone-state source: a support check for a context, plus a version and its major
 * and minor parts.
 */
package app.device;

import android.content.Context;

import androidx.annotation.NonNull;

public interface PhoneStateSource {
    boolean isSupported(@NonNull Context context);

    int getVersion();

    int getMajorVersion();

    int getMinorVersion();

}
