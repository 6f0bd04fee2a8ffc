/*
 * Merges several child collectors into one AttributeMap, and includes each child only when the
 * constructor's key set asks for it. collect starts from the map produced by the base class and
 * writes each child's result under the name of that child's key. Children run in a fixed order:
 * network type, Wi-Fi RSSI, telephony, then SSID.
 */
package app.device;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class CompositeInfoProvider extends BaseCollector<AttributeMap> {
    private final List<BaseCollector<?>> providers = new ArrayList();

    CompositeInfoProvider(@NonNull Set<DataKey> set, @NonNull NetworkTypeProvider networkTypeProvider, @NonNull WifiRssiProvider wifiRssiProvider, @NonNull TelephonyProvider telephonyProvider, @NonNull WifiSsidProvider wifiSsidProvider) {
        super(DataKey.w);
        if (set.contains((Object)DataKey.x)) {
            this.providers.add(networkTypeProvider);
        }
        if (set.contains((Object)DataKey.y)) {
            this.providers.add(wifiRssiProvider);
        }
        if (set.contains((Object)DataKey.z)) {
            this.providers.add(telephonyProvider);
        }
        if (set.contains((Object)DataKey.SSID)) {
            this.providers.add(wifiSsidProvider);
        }
    }

    @Override
    public AttributeMap collect() throws ProviderException2 {
        String key;
        Serializable serializable;
        BaseCollector<?> baseCollector;
        DataKey dataKey;
        // A null result from the base collect ends the method before any child runs.
        AttributeMap attributeMap = (AttributeMap)super.collect();
        if (attributeMap == null) {
            return null;
        }
        Iterator<BaseCollector<?>> iterator = this.providers.iterator();
        while (iterator.hasNext()) {
            baseCollector = iterator.next();
            dataKey = baseCollector.getDataKey();
            key = dataKey.name();
            try {
                // A child that returns null has its key removed, so the key is absent rather than
                // mapped to null.
                serializable = (Serializable)baseCollector.collect();
                if (serializable != null) {
                    attributeMap.put(key, serializable);
                    continue;
                }
                attributeMap.remove(key);
                continue;
            } catch (ProviderException2 exception) {
                // On failure the key gets the exception's default when the key declares one, and
                // is removed otherwise. For example, a failing SSID child without a default leaves
                // no SSID entry while the other children are still collected.
                if (dataKey.hasDefaultValue()) {
                    attributeMap.put(key, exception.defaultFor(dataKey));
                    continue;
                }
                attributeMap.remove(key);
            }
        }
        return attributeMap;
    }

    @Override
    @NonNull
    protected AttributeMap fetchValue() {
        return new AttributeMap();
    }
}
