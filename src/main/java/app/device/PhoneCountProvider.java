/*
 * Reports the number of SIM slots on the device. SimSlots.getCount is tried first and its result
 * is used when it is positive. Otherwise the base class's getPhoneCount is consulted, and collect
 * returns whichever count results.
 */
package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public class PhoneCountProvider extends BasePhoneCountProvider {

    PhoneCountProvider(@NonNull Context context,
                       @NonNull Cache cache,
                       @Nullable TelephonyManager telephonyManager,
                       @NonNull component.ComponentSource<?> componentSource) {
        super(context, cache, telephonyManager, componentSource);
    }

    @NonNull
    @Override
    protected Integer getPhoneCount() {

        int maxSimCount = SimSlots.getCount(context);

        // A positive count is returned directly; otherwise fall back to the base implementation.
        if (maxSimCount > 0) {
            return maxSimCount;
        }

        // Example: if SimSlots reports 0 and the base call throws, the result is -1. If the base
        // call returns 2, that 2 is returned.
        int compatibleSimCount = -1;
        try {
            compatibleSimCount = super.getPhoneCount();
        } catch (Throwable e) {
            // Keep -1 when the phone count cannot be read.
        }

        return compatibleSimCount;
    }

    @NonNull
    @Override
    protected Serializable collect() throws CollectorException {
        return getPhoneCount();
    }
}
