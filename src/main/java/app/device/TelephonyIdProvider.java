/*
 * Reads telephony identifiers (IMEI, IMSI and SIM ICCID) and returns them in an AttributeMap keyed
 * by name, including only the kinds listed in identifierTypes. Each read goes through
 * getIdOrDefault, which turns a thrown error, a null or an empty value into "-1", so every
 * requested kind gets an entry. The TelephonyManager comes from the application context, while the
 * subscription lookup uses the context given at construction.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Set;

public class TelephonyIdProvider extends BaseCollector<app.device.AttributeMap> {

    @NonNull
    private final Set<signal.DataKey> identifierTypes;

    private final Context context;

    private final TelephonyManager telephonyManager;

    TelephonyIdProvider(@NonNull Set<signal.DataKey> identifierTypes, @NonNull Context context) {
        super(signal.DataKey.TelephonyIds);
        // The manager is fetched once here and reused by every identifier read for this instance.
        this.telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        this.identifierTypes = identifierTypes;
        this.context = context;
    }

    private String getIdOrDefault(TelephonyIdProvider.ValueSupplier supplier) {
        final String defaultValue = "-1";
        String result = defaultValue;
        try {
            result = supplier.get();
        } catch (Throwable e) {
            // Any failure falls back to the "-1" marker below.
        }

        if (result == null || result.isEmpty()) {
            // "-1" marks a value that could not be read from its source.
            return defaultValue;
        }

        return result;
    }

    @SuppressLint("MissingPermission")
    private String getSimIccId() {
        List<SubscriptionInfo> infoList;
        SubscriptionManager sman = SubscriptionManager.from(context);
        infoList = sman.getActiveSubscriptionInfoList();
        // The ICCID of the first active subscription is used when the list has entries; otherwise
        // the value falls back to the TelephonyManager's SIM serial number.
        if (!infoList.isEmpty()) {
            return infoList.get(0).getIccId();
        }
        return telephonyManager.getSimSerialNumber();
    }

    @SuppressLint("MissingPermission")
    public String getImsi() {
        return telephonyManager.getSubscriberId();
    }

    @SuppressLint("MissingPermission")
    public String getImei() {
        // Only a phone count of exactly 2 asks for slot 0 explicitly. Counts of 1, 3 or more use
        // the no-argument getImei.
        boolean isDualSimCapable = telephonyManager.getPhoneCount() == 2;
        String imei1;
        if (isDualSimCapable) {
            imei1 = telephonyManager.getImei(0);
        } else {
            imei1 = telephonyManager.getImei();
        }
        return imei1;
    }

    @SuppressLint("MissingPermission")
    @Override
    @NonNull
    protected app.device.AttributeMap collect() throws CollectorException {
        final app.device.AttributeMap attributes = new app.device.AttributeMap();

        // Keys are added only for requested types, so an empty identifierTypes yields an empty
        // map. Each key present maps to a read value or "-1".
        if (identifierTypes.contains(signal.DataKey.IMEI)) {
            attributes.put("IMEI", getIdOrDefault(this::getImei));
        }
        if (identifierTypes.contains(signal.DataKey.IMSI)) {
            attributes.put("IMSI", getIdOrDefault(this::getImsi));
        }
        if (identifierTypes.contains(signal.DataKey.SIM)) {
            attributes.put("SIM", getIdOrDefault(this::getSimIccId));
        }

        return attributes;
    }

    private interface ValueSupplier {
        String get();
    }
}
