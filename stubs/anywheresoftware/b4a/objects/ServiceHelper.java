// Stand-in for the B4A runtime's ServiceHelper (Core library): service start-up plumbing of the generated modules.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/**
 * The app has no Starter service, so nothing waits for one: activities and services go on at
 * once, and a service start runs its start code now.
 */
public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    /** Process-wide set-up B4A does once per service module; nothing is left to set up here. */
    public static void init() {
    }

    public static class StarterHelper {

        /** true: the activity need not wait for a Starter service and posts its layout wait itself. */
        public static boolean startFromActivity(Activity activity, BA ba, Runnable waitForLayout, boolean dontWait) {
            return true;
        }

        /** true: the service raises service_create itself. */
        public static boolean startFromServiceCreate(BA ba, boolean dontWait) {
            return true;
        }

        /** Runs the start code now. */
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            BA.handler.post(r);
        }

        public static void removeWaitForLayout() {
        }

        /** The intent the service was started with (a receiver's intent travels in the extra b4a_internal_intent). */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            if (intent != null)
                iw.setObject(intent);
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }
    }
}
