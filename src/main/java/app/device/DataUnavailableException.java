/*
 * Reports unavailable data with the fixed code "-1" and number -1.
 */
package app.device;

import androidx.annotation.Nullable;

class DataUnavailableException extends CollectorException {

    DataUnavailableException(@Nullable String message) {
        super(message, "-1", -1);
    }

}
