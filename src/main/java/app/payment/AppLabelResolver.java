/*
 * Looks up the user-visible label of an installed application by package name, using the
 * PackageManager of the stored Context.
 */
package app.payment;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppLabelResolver {
    public final Context context;

    public AppLabelResolver(Context context) {
        this.context = context;
    }

    public final String getAppLabel(String packageName) {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            // The label comes from getApplicationLabel and is cast from CharSequence to String.
            return (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives null instead of an exception.
            return null;
        }
    }
}
