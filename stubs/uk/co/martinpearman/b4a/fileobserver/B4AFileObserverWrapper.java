// Stand-in for Martin Pearman's FileObserver library (B4AFileObserverWrapper): wraps android.os.FileObserver.
package uk.co.martinpearman.b4a.fileobserver;

import android.os.FileObserver;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Each change to the watched file or folder raises <event>_OnEvent(event As Int, path As String) on
 * the main thread: event is FileObserver's mask bit (MODIFY = 2, CLOSE_WRITE = 8, ...), path is
 * relative to the watched path (null for the watched path itself).
 */
public class B4AFileObserverWrapper extends AbsObjectWrapper<FileObserver> {

    /** Watches path (a file or a folder) for every kind of event, once StartWatching is called. */
    public void Initialize(final BA ba, String eventName, String path) {
        final String event = eventName.toLowerCase(BA.cul) + "_onevent";
        final Object sender = this;
        setObject(new FileObserver(path, FileObserver.ALL_EVENTS) {
            @Override
            public void onEvent(int e, String p) {
                ba.raiseEventFromDifferentThread(sender, null, 0, event, false, new Object[] {e, p});
            }
        });
    }

    public void StartWatching() {
        getObject().startWatching();
    }

    public void StopWatching() {
        getObject().stopWatching();
    }
}
