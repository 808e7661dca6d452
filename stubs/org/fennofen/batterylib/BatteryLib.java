// Stand-in for the maker's BatteryLib (org.fennofen.batterylib): battery technology and design capacity.
package org.fennofen.batterylib;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import anywheresoftware.b4a.BA;

public class BatteryLib {

    public static class BattLib {

        /** The battery technology ("Li-ion", ...) from the sticky battery broadcast; "" when unknown. */
        public static String Technology(BA ba) {
            Intent i = ba.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            String t = i == null ? null : i.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            return t == null ? "" : t;
        }

        /** The design capacity in mAh from the system power profile ("battery.capacity"); 0 when unknown. */
        public static double Capacity(BA ba) {
            try {
                Class<?> c = Class.forName("com.android.internal.os.PowerProfile");
                Object profile = c.getConstructor(android.content.Context.class).newInstance(ba.context);
                return (Double) c.getMethod("getAveragePower", String.class).invoke(profile, "battery.capacity");
            } catch (Throwable e) {
                return 0;
            }
        }
    }
}
