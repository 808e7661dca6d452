// Stand-in for the B4A Phone library's PhoneEvents (anywheresoftware.b4a.phone): system broadcasts as events.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

/** ACTION_BATTERY_CHANGED raises <event>_batterychanged(level, scale, plugged, intent). */
public class PhoneEvents {
    private Context context;
    private BroadcastReceiver receiver;

    /**
     * Only the battery broadcast is registered here, while the Phone library's PhoneEvents also
     * raises events for other system broadcasts, such as connectivity changes and the screen
     * turning on or off.
     */
    public void Initialize(final BA ba, String eventName) {
        StopListening();
        final String ev = eventName.toLowerCase(BA.cul) + "_batterychanged";
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                IntentWrapper iw = new IntentWrapper();
                iw.setObject(intent);
                ba.raiseEvent(PhoneEvents.this, ev, intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                        intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1),
                        intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0, iw);
            }
        };
        context = ba.context.getApplicationContext();
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public void StopListening() {
        if (receiver == null)
            return;
        context.unregisterReceiver(receiver);
        receiver = null;
    }
}
