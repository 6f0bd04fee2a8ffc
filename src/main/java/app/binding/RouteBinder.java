/*
 * Static setters that write a logger and an activity launcher directly into the fields of a bottom
 * sheet fragment, one field per call.
 */
package app.binding;

import app.activity.ActivityLauncher;
import logging.Logger;

/** Injects needed dependencies into EcomBottomSheetDialogFragment. */
public final class RouteBinder {
    public static void setCallback(EcomBottomSheetDialogFragment fragment, Logger callback) {
        fragment.logger = callback;
    }

    public static void setListener(EcomBottomSheetDialogFragment fragment, ActivityLauncher listener) {
        fragment.launcher = listener;
    }

}
