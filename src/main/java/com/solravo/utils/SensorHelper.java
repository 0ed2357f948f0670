/*
 * Rotates every registered view so it points like a compass needle, using the accelerometer and
 * magnetometer. The constructor observes the activity lifecycle. ON_CREATE fetches the sensor
 * manager and sensors. ON_RESUME registers the shared listener and starts a 20 ms animation loop
 * on the main thread. ON_PAUSE unregisters the listener and stops the loop. SensorListener turns
 * each sensor event into a target angle, and the loop eases the shown angle toward it each frame.
 */
package com.solravo.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

public class SensorHelper {
    /**
     * One listener receives both sensors and drives all registered views.
     */
    private final SensorListener listener;
    private Sensor magnetometer, accelerometer;
    private SensorManager mSensorManager;

    public SensorHelper(final AppCompatActivity activity) {
        listener = new SensorListener();
        activity.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void onCreate() {
                // onPause and onResume use these fields, so they rely on ON_CREATE having run
                // first.
                mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
                accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                magnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void onPause() {
                // Unregistering stops new target updates, and stop removes the pending frame so
                // the loop ends.
                mSensorManager.unregisterListener(listener);
                listener.stop();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                mSensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI);
                mSensorManager.registerListener(listener, magnetometer, SensorManager.SENSOR_DELAY_UI);
                // The first frame is posted 20 ms later; each frame then reposts itself.
                listener.start();
            }
        });
    }

    public void registerView(View view) {
        listener.register(view);
    }

    public void unregisterView(View view) {
        listener.unregister(view);
    }

    public static final class SensorListener implements SensorEventListener {
        private final List<View> viewList;
        /**
         * A 3x3 rotation matrix as 9 floats. values receives azimuth, pitch and roll in radians.
         */
        private final float[] rotationMatrix;
        private final float[] values;
        private final int MSG_ROTATION = 100;
        private final AccelerateInterpolator mInterpolator;
        private final Handler mainHandler;
        /**
         * Zero-filled until the first event of each sensor type replaces the array with that
         * event's values.
         */
        private float[] accelerometerValues, magneticFieldValues;
        /**
         * The displayed rotation and the target, both kept in degrees within [0, 360).
         */
        private float mCurrentCompassImgDirection;
        private float mTargetCompassImgDirection;

        private SensorListener() {
            viewList = new ArrayList<>();
            rotationMatrix = new float[9];
            values = new float[3];
            accelerometerValues = new float[3];
            magneticFieldValues = new float[3];

            mInterpolator = new AccelerateInterpolator();
            // The handler is bound to the main looper, so setRotation runs on the UI thread.
            mainHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == MSG_ROTATION) {
                        if (mCurrentCompassImgDirection != mTargetCompassImgDirection) {
                            // Picks the shorter way round the circle. Example: current 350, target
                            // 10 gives a difference of -340, which is below -180, so realTarget
                            // becomes 370 and the view turns +20 instead of -340.
                            float realTarget = mTargetCompassImgDirection;
                            if (realTarget - mCurrentCompassImgDirection > 180) {
                                realTarget -= 360;
                            } else if (realTarget - mCurrentCompassImgDirection < -180) {
                                realTarget += 360;
                            }

                            // Moves a fixed share of the remaining gap each frame.
                            // AccelerateInterpolator with its default factor returns t*t, so 0.5
                            // gives 0.25 and 0.4 gives 0.16. Example: 350 toward 370 gives 350 +
                            // 0.25*20 = 355.
                            float diff = realTarget - mCurrentCompassImgDirection;
                            // change direction
                            mCurrentCompassImgDirection =
                                    normalizeDegree(
                                            mCurrentCompassImgDirection
                                                    + mInterpolator.getInterpolation(Math.abs(diff) > 1 ? 0.5f : 0.4f)
                                                    * (realTarget - mCurrentCompassImgDirection)
                                    );

                            for (View view1 : viewList) {
                                view1.setRotation(mCurrentCompassImgDirection);
                            }
                        }
                        // Reposted even when nothing changed, so the loop keeps running until stop
                        // removes it.
                        sendEmptyMessageDelayed(MSG_ROTATION, 20);
                    }
                }
            };
        }

        /**
         * Adding 720 first keeps the % result non-negative for inputs down to -720. Example: -30
         * becomes 690 % 360 = 330.
         */
        private float normalizeDegree(float degree) {
            return (degree + 720.0F) % 360.0F;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                accelerometerValues = event.values;
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticFieldValues = event.values;
            }

            // Combines gravity and magnetic readings into the rotation matrix; null skips the
            // inclination matrix.
            SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticFieldValues);
            //这里得到的values[0，1，2]分别代表的是Z轴（方向角），X轴（倾斜角），Y轴（翻滚角）
            SensorManager.getOrientation(rotationMatrix, values);
            // Azimuth comes in radians in [-π, π]; in degrees, negative values are shifted into
            // [0, 360).
            float degree = (float) Math.toDegrees(values[0]);
            if (degree < 0F) {
                degree += 360F;
            }
            // Negated so the view turns against the device heading. Example: a heading of 90 gives
            // a target of 270.
            mTargetCompassImgDirection = normalizeDegree(0F - degree);
        }

        /**
         * A view that is already registered is not added again.
         */
        public void register(final View view) {
            if (viewList.contains(view)) {
                return;
            }

            viewList.add(view);
        }

        public void start() {
            mainHandler.sendEmptyMessageDelayed(MSG_ROTATION, 20);
        }

        public void stop() {
            mainHandler.removeMessages(MSG_ROTATION);
        }

        /**
         * Removing a view that was never registered has no effect.
         */
        public void unregister(final View view) {
            viewList.remove(view);
        }
    }
}
