package com.pelmevex.thutamyay.components;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.pelmevex.thutamyay.ThuTaMyayApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners how the device is held, from the accelerometer, in degrees the screen is
 * turned: 0 upright, 90 turned left, 180 upside down, 270 turned right. Listeners hear only
 * changes, on the main thread; the sensor is watched only while someone listens.
 */
public class SensorOrientationChangeNotifier implements SensorEventListener {

    public interface Listener {
        void onOrientationChange(int degrees);
    }

    private static SensorOrientationChangeNotifier instance;

    private final List<Listener> listeners = new ArrayList<>();
    private final SensorManager sensorManager;
    private int orientation = 0;

    private SensorOrientationChangeNotifier() {
        sensorManager = (SensorManager) ThuTaMyayApp.getContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public static SensorOrientationChangeNotifier getInstance() {
        if (instance == null) {
            instance = new SensorOrientationChangeNotifier();
        }
        return instance;
    }

    public void addListener(Listener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (listeners.size() == 1) {
            // Without a handler, sensor events arrive on the main thread.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void remove(Listener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        int degrees;
        // Gravity pulls along the axis that points down; a device lying flat keeps the last value.
        if (Math.abs(x) < 5 && Math.abs(y) < 5) {
            return;
        } else if (Math.abs(y) >= Math.abs(x)) {
            degrees = y > 0 ? 0 : 180;
        } else {
            degrees = x > 0 ? 90 : 270;
        }
        if (degrees != orientation) {
            orientation = degrees;
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onOrientationChange(degrees);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
