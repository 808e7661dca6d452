// Stand-in for the B4A FirebaseNotifications library: messages come as extras of the service's start intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * No Firebase server is reachable here: a message is an intent whose extras are its data, and the
 * subscribed topics are kept in a list.
 */
public class FirebaseNotificationsService {
    public static final ArrayList<String> subscribedTopics = new ArrayList<String>();

    public static class FirebaseMessageWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        /** Raises <event>_messagearrived(message) and returns true when the intent carries data. */
        public boolean HandleIntent(Intent intent) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || extras.isEmpty())
                return false;
            RemoteMessageWrapper m = new RemoteMessageWrapper();
            m.setObject(extras);
            ba.raiseEvent(this, eventName + "_messagearrived", m);
            return true;
        }

        public void SubscribeToTopic(String topic) {
            if (!subscribedTopics.contains(topic))
                subscribedTopics.add(topic);
        }

        public void UnsubscribeFromTopic(String topic) {
            subscribedTopics.remove(topic);
        }
    }

    public static class RemoteMessageWrapper extends AbsObjectWrapper<Bundle> {

        public Map GetData() {
            Map m = new Map();
            m.Initialize();
            Bundle b = getObject();
            for (String key : b.keySet())
                m.Put(key, b.get(key));
            return m;
        }
    }
}
