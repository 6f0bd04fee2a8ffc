/*
 * Reports whether the screen is being shared by asking the given DisplayInfoSource each time a
 * result is requested.
 */
package app.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class ShareScreenSignal extends BaseCollector<Boolean> {
    final DisplayInfoSource source;

    ShareScreenSignal(DisplayInfoSource source) {
        super(signal.DataKey.ShareScreen);
        this.source = source;
    }

    @Nullable
    @Override
    public Boolean getResult() throws signal.UnsupportedTypeException, CollectorException {
        // Returning collect() directly means every request queries the source again, and the
        // source's exceptions reach the caller unchanged.
        return collect();
    }

    @NonNull
    @Override
    protected Boolean collect() throws ProviderException, DataUnavailableException, NotAvailableException, PermissionNotGrantedException {
        return source.isSharingScreen();
    }
}
