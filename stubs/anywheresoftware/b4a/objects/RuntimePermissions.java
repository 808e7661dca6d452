// Stand-in for the B4A RuntimePermissions library (anywheresoftware.b4a.objects.RuntimePermissions): Android 6+ permission checks.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;


import anywheresoftware.b4a.BA;

/**
 * CheckAndRequest ends in activity_permissionresult(permission, granted) on ba's module: posted at
 * once when the permission is held, otherwise through the system request and the activity's
 * onRequestPermissionsResult.
 */
public class RuntimePermissions {

    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void CheckAndRequest(BA ba, String permission) {
        Activity activity = ba.currentActivity();
        boolean granted = Check(permission);
        if (granted || activity == null) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
                    new Object[] {permission, granted});
            return;
        }
        activity.requestPermissions(new String[] {permission}, 1);
    }
}
