package app.identity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Shake detector for AnonymousId's sensor manager: counts shakes, a shake being an acceleration
 * above 2.3 g.
 */
public final class SensorListener implements SensorEventListener {
    public int shakeCount;

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.values.length < 3) {
            return;
        }
        double gX = event.values[0] / 9.80665f;
        double gY = event.values[1] / 9.80665f;
        double gZ = event.values[2] / 9.80665f;
        if (Math.sqrt(gX * gX + gY * gY + gZ * gZ) > 2.3) {
            shakeCount++;
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
