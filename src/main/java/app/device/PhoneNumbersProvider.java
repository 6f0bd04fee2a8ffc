/*
 * Collects the numbers of active SIM subscriptions into an AttributeMap under
 * DataKey.PhoneNumbers. fetchValue returns an empty map below API 28; from API 28 it reads
 * SubscriptionManager and requires READ_PHONE_STATE.
 */
package app.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.annotation.NonNull;

import app.collect.DataKey;
import app.device.AttributeMap;

import java.util.List;

class PhoneNumbersProvider
    extends BaseCollector<AttributeMap> {

    @NonNull
    private final Context context;


    PhoneNumbersProvider(@NonNull final Context context) {
        super(DataKey.PhoneNumbers);
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    private AttributeMap emptyPhoneNumbers() { // Заглушка
        AttributeMap result = new AttributeMap();
        return result;
    }

    @SuppressLint("DefaultLocale")
    private AttributeMap readPhoneNumbers() throws PermissionNotGrantedException {
        AttributeMap result = new AttributeMap();

        SubscriptionManager subscriptionManager
            = (SubscriptionManager) this.context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

        if (null != subscriptionManager) {
            // The permission is checked only after a SubscriptionManager is found; without the
            // service the map comes back empty and nothing is thrown.
            if (!PermissionUtils.isGranted(this.context, Manifest.permission.READ_PHONE_STATE)) {
                throw new PermissionNotGrantedException(AndroidPermission.READ_PHONE_STATE);
            }
            final List<SubscriptionInfo> infoList = subscriptionManager.getActiveSubscriptionInfoList();
            if (null != infoList && !infoList.isEmpty()) {
                // Keys are 1-based positions in the list, so two subscriptions give "1" and "2";
                // each number is stored exactly as getNumber returns it.
                int i = 0;
                for (SubscriptionInfo subscriptionInfo: infoList) {
                    i++;
                    final String rawPhoneNumber = subscriptionInfo.getNumber();
                    result.put(String.valueOf(i), rawPhoneNumber);
                }
            }
        }
        return result;
    }

    @NonNull
    @Override
    protected AttributeMap fetchValue() throws CollectorException {
        if(Build.VERSION_CODES.P > Build.VERSION.SDK_INT) {
            return emptyPhoneNumbers();
        }
        return readPhoneNumbers();
    }
}
