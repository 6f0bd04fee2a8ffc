/*
 * Reports the secondary displays known to DisplayManager as id/name pairs, and whether more than
 * one display exists. A missing DisplayManager yields an empty list and false.
 */
package app.device;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ValuePair;

import java.util.ArrayList;
import java.util.List;

class DisplayInfoProvider implements DisplayInfoSource {

    @Nullable
    private DisplayManager displayManager;


    DisplayInfoProvider(@NonNull final Context context) {
        this.displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }


    @Override
    public List<ValuePair<Integer, String>> getDisplayList() {
        final List<ValuePair<Integer, String>> result = new ArrayList<>(1);
        if (displayManager != null) {
            for (final Display display : displayManager.getDisplays()) {
                final int displayId = display.getDisplayId();
                // The built-in screen and invalid ids are skipped, so a device with only its own
                // screen returns an empty list, while hasMultipleDisplays counts every display,
                // including the default.
                if (displayId != Display.DEFAULT_DISPLAY && displayId != Display.INVALID_DISPLAY) {
                    result.add(new ValuePair<>(displayId, display.getName()));
                }
            }
        }
        return result;
    }
    @Override
    public boolean hasMultipleDisplays() {
        if (displayManager != null) {
            return displayManager.getDisplays().length > 1;
        }
        return false;
    }
}
