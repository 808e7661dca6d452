// Stand-in for the B4A Phone library's Phone (anywheresoftware.b4a.phone): device facts, shell commands, browser intent, sensors.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

import anywheresoftware.b4a.BA;

public class Phone {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Runs command with args (args null: the command line is split at white space) and waits for it.
     * Its standard output and error are appended to stdOut and stdErr; returns the exit code. A
     * command that cannot be started gives -1, with the reason in stdErr.
     */
    public static int Shell(String command, String[] args, StringBuilder stdOut, StringBuilder stdErr) {
        ArrayList<String> cmd = new ArrayList<String>();
        if (args == null) {
            StringTokenizer st = new StringTokenizer(command);
            while (st.hasMoreTokens())
                cmd.add(st.nextToken());
        } else {
            cmd.add(command);
            cmd.addAll(Arrays.asList(args));
        }
        try {
            ProcessBuilder pb = new ProcessBuilder(cmd);
            // the Java system property getprop.file picks the getprop stand-in's phone (GETPROP_FILE)
            if (System.getProperty("getprop.file") != null)
                pb.environment().put("GETPROP_FILE", System.getProperty("getprop.file"));
            final Process p = pb.start();
            p.getOutputStream().close();
            final ByteArrayOutputStream err = new ByteArrayOutputStream();
            Thread t = new Thread() {
                public void run() {
                    copy(p.getErrorStream(), err);
                }
            };
            t.start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(p.getInputStream(), out);
            int code = p.waitFor();
            t.join();
            if (stdOut != null)
                stdOut.append(new String(out.toByteArray(), StandardCharsets.UTF_8));
            if (stdErr != null)
                stdErr.append(new String(err.toByteArray(), StandardCharsets.UTF_8));
            return code;
        } catch (IOException | InterruptedException e) {
            if (stdErr != null)
                stdErr.append(e.getMessage());
            return -1;
        }
    }

    private static void copy(InputStream in, ByteArrayOutputStream out) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = in.read(buf)) > 0;)
                out.write(buf, 0, n);
        } catch (IOException e) {
            // the process ended; what was read stays
        }
    }

    public static class PhoneIntents {

        /** An intent that opens url in the browser. */
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }

    /** Listens to the device's default sensor of one type and raises <event>_sensorchanged(values). */
    public static class PhoneSensors {
        private int type;
        private SensorEventListener listener;

        /** type is an android.hardware.Sensor TYPE_ constant. */
        public void Initialize(int type) {
            this.type = type;
        }

        /** false when the device has no sensor of the type. */
        public boolean StartListening(final BA ba, String eventName) {
            StopListening(ba);
            SensorManager sm = (SensorManager) ba.context.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sm.getDefaultSensor(type);
            if (sensor == null)
                return false;
            final String ev = eventName.toLowerCase(BA.cul) + "_sensorchanged";
            listener = new SensorEventListener() {
                public void onSensorChanged(SensorEvent event) {
                    ba.raiseEvent(PhoneSensors.this, ev, (Object) event.values.clone());
                }

                public void onAccuracyChanged(Sensor s, int accuracy) {
                }
            };
            return sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

        public void StopListening(BA ba) {
            if (listener == null)
                return;
            ((SensorManager) ba.context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(listener);
            listener = null;
        }
    }
}
