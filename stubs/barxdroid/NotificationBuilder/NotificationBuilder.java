// Stand-in for barxdroid's NotificationBuilder (NotificationBuilder library): wraps Notification.Builder.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** getObject() is the Notification.Builder itself (the caller sets its channel id through it). */
public class NotificationBuilder extends AbsObjectWrapper<Notification.Builder> {
    private Context context;
    private int defaults;
    private Class<?> activity, parentActivity;

    public void Initialize(BA ba) {
        context = ba.context;
        setObject(new Notification.Builder(context));
    }

    /** A drawable resource of the app, by name. */
    public void setSmallIcon(String name) {
        getObject().setSmallIcon(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }

    public void setDefaultLight(boolean on) {
        setDefault(Notification.DEFAULT_LIGHTS, on);
    }

    public void setDefaultSound(boolean on) {
        setDefault(Notification.DEFAULT_SOUND, on);
    }

    public void setDefaultVibrate(boolean on) {
        setDefault(Notification.DEFAULT_VIBRATE, on);
    }

    private void setDefault(int flag, boolean on) {
        defaults = on ? defaults | flag : defaults & ~flag;
        getObject().setDefaults(defaults);
    }

    public void setAutoCancel(boolean on) {
        getObject().setAutoCancel(on);
    }

    public void setOnGoingEvent(boolean on) {
        getObject().setOngoing(on);
    }

    public void setOnlyAlertOnce(boolean on) {
        getObject().setOnlyAlertOnce(on);
    }

    public void setShowTime(boolean on) {
        getObject().setShowWhen(on);
    }

    /** The activity a tap on the notification opens. */
    public void setActivity(BA ba, Class<?> cls) {
        activity = cls;
        updateContentIntent();
    }

    /** The activity Back leads to from the one a tap opens. */
    public void setParentActivity(BA ba, Class<?> cls) {
        parentActivity = cls;
        updateContentIntent();
    }

    private void updateContentIntent() {
        if (activity == null)
            return;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        Intent open = new Intent(context, activity);
        PendingIntent pi;
        if (parentActivity != null) {
            pi = TaskStackBuilder.create(context).addNextIntent(new Intent(context, parentActivity))
                    .addNextIntent(open).getPendingIntent(0, flags);
        } else {
            open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pi = PendingIntent.getActivity(context, 0, open, flags);
        }
        getObject().setContentIntent(pi);
    }

    public void setContentTitle(String title) {
        getObject().setContentTitle(title);
    }

    public void setContentText(String text) {
        getObject().setContentText(text);
    }

    public void setTicker(String text) {
        getObject().setTicker(text);
    }

    public void SetStyle(Notification.Style style) {
        getObject().setStyle(style);
    }

    /** Builds the notification and shows it under the given id. */
    public void Notify(BA ba, int id) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(id, getObject().build());
    }
}
