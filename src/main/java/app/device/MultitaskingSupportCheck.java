/*
 * Collector that reports multitasking support as a constant true, without querying the device.
 */
package app.device;

import androidx.annotation.NonNull;

class MultitaskingSupportCheck extends BaseCollector<Boolean> {

    MultitaskingSupportCheck() {
        super(signal.DataKey.MultitaskingSupported);
    }

    @NonNull
    @Override
    protected Boolean collect() {
        return Boolean.TRUE;
    }
}
