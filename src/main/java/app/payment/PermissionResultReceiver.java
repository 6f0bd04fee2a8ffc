/*
 * Broadcast receiver that turns a permission broadcast into a PermissionCallback call. The action
 * string itself is the value passed to the callback, and the receiver unregisters from the Context
 * the broadcast arrived through.
 */
package app.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PermissionResultReceiver extends BroadcastReceiver {
    public final PermissionCallback callback;

    public PermissionResultReceiver(PermissionCallback permissionCallback) {
        this.callback = permissionCallback;
    }

    // Forwards the permission result once and then unregisters itself.
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast without an action is ignored and leaves the receiver registered.
        if (action != null) {
            // The hashCode switch only narrows the choice; the equals check in each case confirms
            // the match, since different strings can share a hash.
            switch (action.hashCode()) {
                case -3956105:
                    if (action.equals("action_permissions_granted")) {
                        this.callback.invoke("action_permissions_granted");
                        // The callback runs before unregistering, so an exception thrown by the
                        // callback leaves the receiver registered.
                        context.unregisterReceiver(this);
                        return;
                    }
                    // A different string with the same hash is ignored, and the receiver stays
                    // registered.
                    return;
                case 456550495:
                    if (action.equals("action_permissions_denied")) {
                        this.callback.invoke("action_permissions_denied");
                        context.unregisterReceiver(this);
                        return;
                    }
                    return;
                default:
                    // Any other action is ignored, so the receiver keeps waiting for a granted or
                    // denied result.
                    return;
            }
        }
    }
}
