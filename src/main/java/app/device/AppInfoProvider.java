/*
 * Produces one line of text made of the app's label, its version name and the device's primary CPU
 * ABI, joined by single spaces, for example "Notes 2.4.1 arm64-v8a". Label and version are each
 * read once through runOnMainThread and kept in volatile fields, so later collections reuse them.
 * The ABI is read from Build on every call. getDispatcher returns the component source given at
 * construction.
 */
package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

class AppInfoProvider extends BaseCollector<String>
implements MainThreadRunner {
    @NonNull
    private final Context context;
    @NonNull
    private final ComponentSource<?> source;
    private volatile String cachedAgentName;
    /**
     * Stays null when PackageInfo.versionName is null, in which case every call to getVersionName
     * reads the package again.
     */
    private volatile String cachedVersionName;

    AppInfoProvider(@NonNull Context context, @NonNull ComponentSource<?> componentSource) {
        super(DataKey.AgentAppInfo);
        this.context = context;
        this.source = componentSource;
    }

    @NonNull
    private String getAgentName() {
        if (this.cachedAgentName == null) {
            this.cachedAgentName = this.runOnMainThread(() -> this.readAppLabel());
        }
        return this.cachedAgentName;
    }

    private String readVersionName() throws Exception {
        try {
            return this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            // An unknown package name yields an empty version, so the output still has three
            // space-separated parts, e.g. "Notes  arm64-v8a" with two spaces.
            return "";
        }
    }

    @NonNull
    private String getVersionName() {
        if (this.cachedVersionName == null) {
            this.cachedVersionName = this.runOnMainThread(() -> this.readVersionName());
        }
        return this.cachedVersionName;
    }

    @NonNull
    private String getAbi() {
        return Build.CPU_ABI;
    }

    private String readAppLabel() throws Exception {
        ApplicationInfo applicationInfo = this.context.getApplicationInfo();
        // labelRes is 0 when the label is not a string resource, and the package manager's label
        // lookup is used instead.
        if (applicationInfo.labelRes == 0) {
            return this.context.getPackageManager().getApplicationLabel(applicationInfo).toString();
        }
        return this.context.getString(applicationInfo.labelRes);
    }

    @Override
    @NonNull
    protected String fetchValue() throws ProviderException, DataUnavailableException, NotAvailableException {
        return this.getAgentName() + " " + this.getVersionName() + " " + this.getAbi();
    }

    @Override
    @NonNull
    public ComponentSource<?> getDispatcher() {
        return this.source;
    }
}
