/*
 * Reads the display metrics from the context's resources and returns an AttributeMap holding only
 * the metrics whose keys appear in the given set, under the names Density, DensityDpi and
 * ScaledDensity.
 */
package app.device;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.util.Set;

public class DisplayMetricsProvider
extends BaseCollector<AttributeMap> {
    @NonNull
    private final Set<DataKey> infoTypes;
    @NonNull
    private final Context context;

    DisplayMetricsProvider(@NonNull Set<DataKey> set, @NonNull Context context) {
        super(DataKey.F);
        this.infoTypes = set;
        this.context = context;
    }

    @Override
    @NonNull
    protected AttributeMap fetchValue() throws ProviderException2 {
        // An empty set yields an empty map rather than an error.
        AttributeMap attributeMap = new AttributeMap();
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        if (this.infoTypes.contains((Object)DataKey.G)) {
            attributeMap.put("Density", displayMetrics.density);
        }
        if (this.infoTypes.contains((Object)DataKey.H)) {
            attributeMap.put("DensityDpi", displayMetrics.densityDpi);
        }
        if (this.infoTypes.contains((Object)DataKey.ScaledDensity)) {
            attributeMap.put("ScaledDensity", displayMetrics.scaledDensity);
        }
        return attributeMap;
    }
}
