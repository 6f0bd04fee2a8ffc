/*
 * Lists SIM subscriptions whose radio is in service and exposes their subscription ids. With
 * READ_PHONE_STATE granted, collectSubscriptions builds SlotInfo entries from
 * SubscriptionManager's active list; without it, it builds them from the default subscription id
 * and per-slot id lookups. getActiveSubscriptions drops entries whose ServiceState, from
 * CollectorFactory.createVersionedSource, is missing, powered off or out of service, and
 * getSubscriptionIds maps the rest to ids. Each entry carries its subscription id as its
 * PriorityProvider priority.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class SubscriptionSlotProvider implements SubscriptionSource {

    @NonNull
    private final Context context;

    /**
     * Permissions checked by hasPhoneStatePermission; every entry must be granted for the
     * full-list branch to be taken.
     */
    private static final Set<AndroidPermission> requiredPermissions
        = SetUtils.setOf(new AndroidPermission[]{AndroidPermission.READ_PHONE_STATE});

    SubscriptionSlotProvider(@NonNull final Context context) {
        this.context = context;
    }

    @Nullable
    private SubscriptionManager getSubscriptionManager() {
        return (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    @NonNull
    private List<PriorityProvider> collectSubscriptions() {
        final List<PriorityProvider> result = new ArrayList<>();
        SubscriptionManager subscriptionManager = getSubscriptionManager();
        if (subscriptionManager != null) {
            if (hasPhoneStatePermission(context)) {
                final List<SubscriptionInfo> infoList = subscriptionManager.getActiveSubscriptionInfoList();
                if (infoList != null) {
                    for (final SubscriptionInfo info : infoList) {
                        result.add(SlotInfo.fromSubscriptionInfo(info));
                    }
                }
            }
            else { // Грязный хак для получения списка SubscriptionId при отсутствии разрешений
                // The default subscription is added first; from API 29 its slot comes from
                // getSlotIndex, while older releases assume slot 0. When more than one slot may
                // exist, each other slot's ids are scanned and the first one differing from the
                // default is added, at most one per slot. For example, max 2, default id 5 in slot
                // 0 and slot 1 ids {7} give entries (0,5) and (1,7).
                final int infoCount = subscriptionManager.getActiveSubscriptionInfoCountMax();
                final int magicSubscriptionId = SubscriptionManager.getDefaultSubscriptionId();
                final int magicSlotIndex = 29 <= Build.VERSION.SDK_INT
                    ? SubscriptionManager.getSlotIndex(magicSubscriptionId)
                    : 0;
                result.add(SlotInfo.create(magicSlotIndex, magicSubscriptionId));
                if (29 <= Build.VERSION.SDK_INT && infoCount > 1) {
                    for (int i = 0; i < infoCount; ++i) {
                        if (i != magicSlotIndex) {
                            final int[] subscriptionIds = subscriptionManager.getSubscriptionIds(i);
                            if(subscriptionIds != null) {
                                for (int id : subscriptionIds) {
                                    if (id != magicSubscriptionId) {
                                        result.add(SlotInfo.create(i, id));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * getPriority returns the subscription id, the only value the rest of the class reads from an
     * entry.
     */
    private final static class SlotInfo implements PriorityProvider {
        private final int subscriptionId;

        private SlotInfo(
            int slotIndex,
            int subscriptionId,
            @Nullable String mcc,
            @Nullable String mnc
        ) {
            this.subscriptionId = subscriptionId;
        }

        static SlotInfo create(int slotIndex, int subscriptionId) {
            return new SlotInfo(slotIndex, subscriptionId, null, null);
        }

        static SlotInfo fromSubscriptionInfo(SubscriptionInfo subscriptionInfo) {
            String mcc, mnc;

            if(Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
                mcc = subscriptionInfo.getMccString();
                mnc = subscriptionInfo.getMncString();
            }
            else {
                mcc = String.valueOf(subscriptionInfo.getMcc());
                mnc = String.valueOf(subscriptionInfo.getMnc());
            }

            return new SlotInfo(
                subscriptionInfo.getSimSlotIndex(),
                subscriptionInfo.getSubscriptionId(),
                mcc,
                mnc
            );
        }

        @Override
        public int getPriority() {
            return this.subscriptionId;
        }
    }

    /**
     * True only when every permission in requiredPermissions is granted; with the single
     * READ_PHONE_STATE entry, that is one check.
     */
    private static boolean hasPhoneStatePermission(final Context context) {
        for (final AndroidPermission permission : requiredPermissions) {
            if (!PermissionUtils.isGranted(context, permission.getPermission())) {
                return false;
            }
        }
        return true;
    }


    @NonNull
    public List<PriorityProvider> getActiveSubscriptions() {
        final List<PriorityProvider> result = new ArrayList<>(2);
        for(final PriorityProvider subscription: collectSubscriptions()) {
            // Each entry's ServiceState is looked up by its id, and a null state counts as
            // STATE_POWER_OFF. Such entries are dropped along with powered-off and out-of-service
            // ones, while in-service and emergency-only ones are kept.
            final ServiceState serviceState
                = CollectorFactory.createVersionedSource(context, subscription.getPriority()).getValue();
            final int networkState = serviceState != null
                ? serviceState.getState()
                : ServiceState.STATE_POWER_OFF;
            if (networkState == ServiceState.STATE_POWER_OFF
                || networkState == ServiceState.STATE_OUT_OF_SERVICE
            ) {
                continue;
            }
            result.add(subscription);
        }
        return result;
    }

    @Override
    @NonNull
    public List<Integer> getSubscriptionIds() {
        // Ids keep the order in which collectSubscriptions produced the entries.
        final List<Integer> result = new ArrayList<>(2);
        for(final PriorityProvider subscription: getActiveSubscriptions()) {
            result.add(subscription.getPriority());
        }
        return result;
    }
}
