package app.payment;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppLabelResolver {
    public final Context context;

    public AppLabelResolver(Context context) {
        this.context = context;
    }

    /**
     * Returns null when no installed package has the given name.
     */
    public final String getAppLabel(String str) {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            // 128 is PackageManager.GET_META_DATA.
            return (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(str, 128));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
