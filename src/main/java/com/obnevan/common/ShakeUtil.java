package com.obnevan.common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Detects shakes with the accelerometer and reports how many came in a row. */
public class ShakeUtil implements SensorEventListener {

    public interface OnShakeListener {
        void onShake(int count);
    }

    /** Acceleration (in g) above which a movement counts as a shake. */
    static final float SHAKE_THRESHOLD_G = 2.7f;
    /** Shakes closer together than this are one. */
    static final long MIN_INTERVAL_MS = 500;
    /** After this pause the count starts again. */
    static final long RESET_MS = 3000;

    private SensorManager sensorManager;
    private OnShakeListener listener;
    private long lastShakeTime;
    private int shakeCount;

    public void startListening(Context context, OnShakeListener listener) {
        this.listener = listener;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) return;
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stopListening() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        listener = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        onAcceleration(event.values[0], event.values[1], event.values[2], System.currentTimeMillis());
    }

    /** Counts a shake when the acceleration, in g, passes the threshold. */
    void onAcceleration(float x, float y, float z, long now) {
        float gX = x / SensorManager.GRAVITY_EARTH;
        float gY = y / SensorManager.GRAVITY_EARTH;
        float gZ = z / SensorManager.GRAVITY_EARTH;
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce <= SHAKE_THRESHOLD_G || now - lastShakeTime < MIN_INTERVAL_MS) return;
        if (now - lastShakeTime > RESET_MS) shakeCount = 0;
        lastShakeTime = now;
        shakeCount++;
        if (listener != null) listener.onShake(shakeCount);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
