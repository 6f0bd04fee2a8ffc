package app.payment;

import android.hardware.SensorEvent;
import android.widget.Toast;

/**
 * Turns accelerometer readings into shake events that open the logger dialog on the listener's
 * fragment and show a short toast. The shake time is kept as state to debounce repeats. No work is
 * done until a listener is assigned.
 */
public final class ShakeDetector implements android.hardware.SensorEventListener {
    public ShakeListener listener;
    public long lastShakeTime;

    @Override
    public final void onAccuracyChanged(android.hardware.Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (this.listener != null) {
            float[] values = sensorEvent.values;
            float x = values[0];
            float y = values[1];
            float z = values[2];
            // Dividing by standard gravity converts m/s² to g: a reading (20, 20, 10) gives about
            // (2.04, 2.04, 1.02), a magnitude near 3.06, so it counts as a shake.
            float gX = x / 9.80665f;
            float gY = y / 9.80665f;
            float gZ = z / 9.80665f;
            // A shake is a total acceleration above 2.7 g, reported at most once per 500 ms.
            boolean isShake = ((float) Math.sqrt((gZ * gZ) + ((gY * gY) + (gX * gX)))) > 2.7f;
            long now = System.currentTimeMillis();
            if (isShake) {
                long last = this.lastShakeTime;
                // With last shake at 1000 ms, a shake at 1400 is dropped because 1500 > 1400; at
                // 1500 it passes because the comparison is strict.
                if (last + 500 > now) {
                    return;
                }
                this.lastShakeTime = now;
                ShakeListener shakeListener = this.listener;
                shakeListener.fragment.showLoggerDialog();
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(shakeListener.fragment.requireContext(), "Shake", 0).show();
            }
        }
    }
}
