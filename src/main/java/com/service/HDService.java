package com.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.zennorel.main;

/**
 * While it runs, listens to the accelerometer; a shake (an axis beyond SHAKE m/s², at most once a
 * second) opens com.zennorel.main in a new task.
 */
public class HDService extends Service implements SensorEventListener {
	private static final float SHAKE = 15f;
	private SensorManager sensorManager;
	private long lastShake = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null) {
			sensorManager.registerListener(this, accelerometer,
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	public void onSensorChanged(SensorEvent event) {
		float[] v = event.values;
		if (Math.abs(v[0]) > SHAKE || Math.abs(v[1]) > SHAKE || Math.abs(v[2]) > SHAKE) {
			long now = System.currentTimeMillis();
			if (now - lastShake > 1000) {
				lastShake = now;
				Intent it = new Intent(this, main.class);
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(it);
			}
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onDestroy() {
		sensorManager.unregisterListener(this);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
