/*
 * Derives the mobile network code from the TelephonyManager's network operator string. It throws
 * NotAvailableException when there is no telephony manager, no SIM, or a suffix that cannot be
 * parsed.
 */
package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class MncProvider extends BaseCollector<String> {
    @NonNull
    private final Context context;
    @Nullable
    private final TelephonyManager telephonyManager;

    MncProvider(@NonNull Context context, @Nullable TelephonyManager telephony) {
        super(api.DataKey.MNC);
        this.context = context;
        this.telephonyManager = telephony;
    }

    @NonNull
    @Override
    protected String fetchValue() throws NotAvailableException {
        if (this.telephonyManager == null) {
            throw new  NotAvailableException("mTelephonyManager == null");
        }
        if (this.telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            throw new  NotAvailableException("Sim card is not inserted");
        }
        String networkOperator = this.telephonyManager.getNetworkOperator();
        // An all-zero operator is answered with two zeros directly, since parsing its suffix would
        // give "0".
        if (networkOperator.equals("00000")) {
            return "00";
        }
        try {
            // The operator string is a three-digit MCC followed by the MNC, so the digits after
            // index 3 are parsed. For example "310260" gives 260, and "26201" gives "1" because
            // parseInt drops the leading zero. Strings of three characters or fewer fall back to
            // the Configuration's mnc.
            return String.valueOf((networkOperator.isEmpty() || networkOperator.length() <= 3) ? this.context.getResources().getConfiguration().mnc : Integer.parseInt(networkOperator.substring(3)));
        } catch (Exception e) {
            // Any parse failure, such as a non-digit suffix, is turned into NotAvailableException
            // carrying the original message.
            throw new NotAvailableException(e.getMessage());
        }
    }
}
