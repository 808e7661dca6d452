// Stand-in for the B4A runtime's Timer (Core library): raises <event>_tick every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Ticks are posted on BA.handler (the main looper); disabling drops the pending tick. */
public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private Runnable pending;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        if (value == enabled)
            return;
        enabled = value;
        if (pending != null) {
            BA.handler.removeCallbacks(pending);
            pending = null;
        }
        if (value) {
            pending = new Runnable() {
                public void run() {
                    if (pending != this)
                        return;
                    BA.handler.postDelayed(this, interval);
                    ba.raiseEvent(Timer.this, eventName);
                }
            };
            BA.handler.postDelayed(pending, interval);
        }
    }
}
