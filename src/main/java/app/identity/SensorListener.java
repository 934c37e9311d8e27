/*
 * Counts accelerometer readings whose total acceleration exceeds 2.3 g: the three axes of each
 * event are divided by standard gravity and combined into one magnitude.
 */
package app.identity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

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
        double gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        double gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        double gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // At rest the magnitude is near 1 g; every event above the threshold counts, so one hard
        // shake can add several.
        if (Math.sqrt(gX * gX + gY * gY + gZ * gZ) > 2.3) {
            shakeCount++;
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
