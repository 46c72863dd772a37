/*
 * Tests both reading screens, the metal detector (MainActivity) and the EMF meter
 * (Digital_Reading_Act). Each test feeds fake magnetometer events through Robolectric's shadow
 * sensor manager. It then checks the shown values, progress bars, needle angle, banners by band,
 * beeping, and the listener's registration across pause and resume. The setup runs before each
 * test, so every activity built afterwards finds the sensor and the beep.
 */
package com.bratarex.emfRadiationDetector.metalrfdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    private Sensor magnetometer;
    private ShadowSensorManager sensors;

    @Before
    public void addMagnetometerAndBeep() {
        Context context = RuntimeEnvironment.getApplication();
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(magnetometer);
        // The MediaInfo gives the beep resource a 200 ms duration and no preparation delay, so the
        // screens' player can prepare it and play it.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.beep),
                new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /**
     * Delivers one x, y, z reading to every registered listener. The screens act on the vector's
     * length, so (30, 40, 0) reads 50 and (r, 0, 0) reads r.
     */
    private void send(float x, float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[] {x, y, z}).setTimestamp(1).build());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void metalDetectorShowsAReading() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The length of (30, 40, 0) is sqrt(900 + 1600) = 50.
        send(30, 40, 0);

        assertEquals("50 µT", text(activity, R.id.value));
        // 16.67 is 50 / 3 shown to two decimals.
        assertEquals("16.67", text(activity, R.id.value_small));
        assertEquals("WEAK METAL DETECTED", text(activity, R.id.banner_txt));
        // The needle is sampled 1000 ms after a start at 0. The angle is recovered from the matrix
        // as atan2(sin, cos) and must be 50 degrees, the reading itself.
        RotateAnimation needle = (RotateAnimation) activity.iv.getAnimation();
        // initialize must run before getTransformation. Zero sizes are enough because they only
        // move the pivot, and only the rotation part of the matrix is read.
        needle.initialize(0, 0, 0, 0);
        needle.setStartTime(0);
        Transformation turned = new Transformation();
        needle.getTransformation(1000, turned);
        float[] matrix = new float[9];
        turned.getMatrix().getValues(matrix);
        assertEquals(50, Math.toDegrees(Math.atan2(matrix[3], matrix[0])), 0.01);

        // A reading of 0.5 is treated as no sensor: the small text says so and the main value
        // drops to 0.
        send(0.5f, 0, 0);
        assertEquals("Sensor Not Found!", text(activity, R.id.value_small));
        assertEquals("0 µT", text(activity, R.id.value));
    }

    @Test
    public void emfMeterShowsAReading() {
        Digital_Reading_Act activity = Robolectric.buildActivity(Digital_Reading_Act.class).setup().get();
        send(30, 40, 0);

        assertEquals("50 µT", text(activity, R.id.value));
        // 25.00 is 50 / 2 shown to two decimals.
        assertEquals("25.00", text(activity, R.id.value_small));
        assertEquals("25.00", text(activity, R.id.value_small_circle));
        // 16 is 50 / 3 with the fraction dropped.
        assertEquals(16, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        assertEquals(16, ((ProgressBar) activity.findViewById(R.id.circularProgressbar)).getProgress());
        assertEquals("WEAK RADIATION DETECTED", text(activity, R.id.banner_txt));
    }

    private void assertBands(Activity activity, String... banners) {
        // Below 45, 45..60, 60..70 keeps the last text, above 70 to 120, above 120 to 140, above 140.
        float[] readings = {44.9f, 45, 60, 65, 70.5f, 120, 120.5f, 140, 140.5f};
        // band gives the index of each reading's expected banner. 65 expects band 1 only because
        // 60 came just before and the 60..70 range keeps the last text, so the order of readings
        // matters. The boundaries fall as follows: 45 and 120 stay in the lower band, while 70.5,
        // 120.5 and 140.5 move up.
        int[] band = {0, 1, 1, 1, 2, 2, 3, 3, 4};
        for (int i = 0; i < readings.length; i++) {
            send(readings[i], 0, 0);
            // The reading in the message names the step that failed.
            assertEquals("reading " + readings[i], banners[band[i]], text(activity, R.id.banner_txt));
        }
    }

    @Test
    public void bannersFollowTheBands() {
        MainActivity metal = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Band 0 of the metal screen comes from a string resource, so it is read through
        // getString.
        assertBands(metal, metal.getString(R.string.no_potential_camera_detected), "WEAK METAL DETECTED",
                "POTENTIAL METAL DETECTED", "HIGH POTENTIAL METAL DETECTED", "EXTREMELY HIGH METAL DETECTED");
        Digital_Reading_Act emf = Robolectric.buildActivity(Digital_Reading_Act.class).setup().get();
        assertBands(emf, "NO NEED TO WORRY", "WEAK RADIATION DETECTED", "POTENTIAL RADIATION DETECTED",
                "HIGH POTENTIAL RADIATION DETECTED", "EXTREMELY HIGH RADIATIONS DETECTED");
    }

    private void assertBeepsOnlyStrictlyBetween70And140(ActivityController<?> screen, Supplier<MediaPlayer> player) {
        // Readings of 50, 70, 140 and 150 must leave the screen silent, with the player either
        // null or not playing, so both 70 and 140 lie outside the beeping range.
        for (float reading : new float[] {50, 70, 140, 150}) {
            send(reading, 0, 0);
            assertFalse("beeps at " + reading, player.get() != null && player.get().isPlaying());
        }
        send(100, 0, 0);
        MediaPlayer beeping = player.get();
        assertTrue(beeping.isPlaying());
        send(50, 0, 0);
        // Falling back to 50 must release the playing player, which leaves it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(beeping).getState());
        send(100, 0, 0);
        // The player is fetched again here because the one that played before has been released.
        assertTrue(player.get().isPlaying());
        beeping = player.get();
        // Destroying the screen must release the player that is playing.
        screen.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(beeping).getState());
    }

    @Test
    public void bothScreensBeepOnlyStrictlyBetween70And140() {
        ActivityController<MainActivity> metal = Robolectric.buildActivity(MainActivity.class).setup();
        // The supplier reads media_Player again on every call, so a player the screen creates
        // later is still seen.
        assertBeepsOnlyStrictlyBetween70And140(metal, () -> metal.get().media_Player);
        ActivityController<Digital_Reading_Act> emf = Robolectric.buildActivity(Digital_Reading_Act.class).setup();
        assertBeepsOnlyStrictlyBetween70And140(emf, () -> emf.get().media_Player);
    }

    @Test
    public void leavingAScreenStopsItsReadings() {
        for (Class<? extends Activity> screen : java.util.List.of(MainActivity.class, Digital_Reading_Act.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // Each screen is its own SensorEventListener. After pause it must hold no
            // registration, and resume must register it for the magnetometer again.
            SensorEventListener listener = (SensorEventListener) controller.get();
            assertTrue(sensors.hasListener(listener, magnetometer));
            controller.pause();
            assertFalse(sensors.hasListener(listener));
            controller.resume();
            assertTrue(sensors.hasListener(listener, magnetometer));
        }
    }
}
