// Stand-in for the B4A runtime's BA (Core library): the per-module hub that dispatches events to the module's static subs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * A module (activity or service) owns a process BA built on the application or service context; an
 * activity instance adds an activity BA built with that process BA as parent. Both share one
 * SharedProcessBA, so subs, waiting resumable subs, the paused flag and the last exception are the
 * same whichever of the two an event is raised through.
 */
public class BA {
    public static Application applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static String packageName;

    /** The process BA of each module class that called loadHtSubs: the target of CallSub / IsPaused. */
    private static final HashMap<Class<?>, BA> modules = new HashMap<Class<?>, BA>();

    public final Context context;
    public final Activity activity;
    public Service service;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public final BALayout vg;

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.activity = context instanceof Activity ? (Activity) context : null;
        if (context instanceof Service)
            this.service = (Service) context;
        if (context != null) {
            Context app = context.getApplicationContext();
            if (app instanceof Application)
                applicationContext = (Application) app;
            if (applicationContext != null)
                packageName = applicationContext.getPackageName();
        }
        if (processBA != null) {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        } else {
            sharedProcessBA = new SharedProcessBA();
        }
    }

    private BA root() {
        return processBA != null ? processBA : this;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isActivityPaused;
        public Exception lastException;
        final HashMap<String, ArrayList<Waiter>> waiting = new HashMap<String, ArrayList<Waiter>>();
        final ArrayList<Runnable> pausedQueue = new ArrayList<Runnable>();
    }

    static final class Waiter {
        final ResumableSub sub;
        final BA ba;
        final Object sender;

        Waiter(ResumableSub sub, BA ba, Object sender) {
            this.sub = sub;
            this.ba = ba;
            this.sender = sender;
        }
    }

    /** A resumable sub: a state machine that resume() runs from its current state until it waits or ends. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        boolean completed;
        Object returnValue;
        Waiter completeWaiter;

        public abstract void resume(BA ba, Object[] result) throws Exception;

        /** Marks the sub complete with its return value and resumes (posted) whoever waits for it. */
        public void complete(Object value) {
            completed = true;
            returnValue = value;
            handler.post(new Runnable() {
                public void run() {
                    deliverCompletion();
                }
            });
        }

        /** Registers the sub that waits for this one; delivered now (posted) if this one already ended. */
        public void waitForCompletion(BA ba, ResumableSub waiter) {
            completeWaiter = new Waiter(waiter, ba, this);
            if (completed) {
                handler.post(new Runnable() {
                    public void run() {
                        deliverCompletion();
                    }
                });
            }
        }

        void deliverCompletion() {
            Waiter w = completeWaiter;
            if (w == null || !completed)
                return;
            completeWaiter = null;
            resumeSub(w.sub, w.ba, new Object[] {returnValue});
        }
    }

    /** Runs sub.resume; an exception escaping the sub is logged, not thrown into the looper. */
    public static void resumeSub(ResumableSub sub, BA ba, Object[] result) {
        try {
            sub.resume(ba, result);
        } catch (Throwable e) {
            Log.e("B4A", "Error in resumable sub " + sub.getClass().getName(), e);
            e.printStackTrace();
        }
    }

    /** Parks sub until event is raised on this BA's module by sender (any sender when sender is null). */
    public void addWaiter(String event, ResumableSub sub, Object sender) {
        HashMap<String, ArrayList<Waiter>> w = sharedProcessBA.waiting;
        String key = event.toLowerCase(cul);
        ArrayList<Waiter> list = w.get(key);
        if (list == null) {
            list = new ArrayList<Waiter>();
            w.put(key, list);
        }
        // A sub waits in one place at a time.
        for (Iterator<Waiter> it = list.iterator(); it.hasNext();) {
            if (it.next().sub == sub)
                it.remove();
        }
        list.add(new Waiter(sub, this, sender));
    }

    private Waiter takeWaiter(String event, Object sender) {
        ArrayList<Waiter> list = sharedProcessBA.waiting.get(event);
        if (list == null)
            return null;
        for (Iterator<Waiter> it = list.iterator(); it.hasNext();) {
            Waiter w = it.next();
            if (w.sender == null || w.sender == sender || w.sender.equals(sender)) {
                it.remove();
                return w;
            }
        }
        return null;
    }

    public void loadHtSubs(Class<?> cls) {
        HashMap<String, Method> subs = htSubs != null ? htSubs : new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            String name = m.getName();
            if (name.startsWith("_") && Modifier.isStatic(m.getModifiers()) && !m.isSynthetic()) {
                String key = name.substring(1).toLowerCase(cul);
                if (!subs.containsKey(key)) {
                    m.setAccessible(true);
                    subs.put(key, m);
                }
            }
        }
        htSubs = subs;
        BA r = root();
        r.htSubs = subs;
        modules.put(cls, r);
    }

    /** The process BA of a module class, or null when the module has not been created yet. */
    public static BA findModule(Class<?> cls) {
        return modules.get(cls);
    }

    /** The activity on show for this module: its own, or the one its process BA points to. */
    public Activity currentActivity() {
        if (activity != null)
            return activity;
        WeakReference<BA> w = sharedProcessBA.activityBA;
        BA a = w == null ? null : w.get();
        return a == null ? null : a.activity;
    }

    public boolean subExists(String sub) {
        HashMap<String, Method> subs = root().htSubs;
        return subs != null && subs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        if (sharedProcessBA.isActivityPaused && !allowDuringPause) {
            Log.i("B4A", "ignoring event (activity is paused): " + event);
            return null;
        }
        String key = event.toLowerCase(cul);
        Waiter w = takeWaiter(key, sender);
        if (w != null) {
            resumeSub(w.sub, w.ba, params);
            return null;
        }
        HashMap<String, Method> subs = root().htSubs;
        Method m = subs == null ? null : subs.get(key);
        if (m == null)
            return null;
        return invokeSub(m, params);
    }

    /** Calls a sub by reflection; its exception is rethrown unchecked, as B4A reports an error in a sub. */
    public static Object invokeSub(Method m, Object[] params) {
        try {
            int n = m.getParameterTypes().length;
            if (params == null)
                params = new Object[0];
            if (params.length != n) {
                Object[] p = new Object[n];
                System.arraycopy(params, 0, p, 0, Math.min(n, params.length));
                params = p;
            }
            return m.invoke(null, params);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException)
                throw (RuntimeException) c;
            if (c instanceof Error)
                throw (Error) c;
            throw new RuntimeException(c);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    /** Posts the event; while the activity is paused it waits in a queue that setActivityPaused(false) replays. */
    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                if (sharedProcessBA.isActivityPaused) {
                    sharedProcessBA.pausedQueue.add(this);
                    return;
                }
                raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
            }
        });
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
        if (!paused && !sharedProcessBA.pausedQueue.isEmpty()) {
            for (Runnable r : sharedProcessBA.pausedQueue)
                handler.post(r);
            sharedProcessBA.pausedQueue.clear();
        }
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return Long.toString((long) value);
        return Double.toString(value);
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        String s = String.valueOf(o);
        if (s.equalsIgnoreCase("true"))
            return true;
        if (s.equalsIgnoreCase("false"))
            return false;
        throw new RuntimeException("Cannot parse: " + s + " as boolean");
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character)
            return (Character) o;
        if (o instanceof Number)
            return (char) ((Number) o).intValue();
        return String.valueOf(o).charAt(0);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        if (o instanceof Boolean)
            throw new RuntimeException("Cannot cast type: boolean to: Number");
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        if (o instanceof Character)
            return (Character) o;
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    /** Index of the first value equal to test (numbers by value, others by equals), -1 when none is. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (test == null ? v == null : test.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    /** B4A's text for a Type: its public fields as [name=value, ...]. */
    public static String TypeToString(Object o, boolean nested) {
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        for (Field f : o.getClass().getDeclaredFields()) {
            int mod = f.getModifiers();
            if (!Modifier.isPublic(mod) || Modifier.isStatic(mod) || f.isSynthetic())
                continue;
            if (!first)
                sb.append(", ");
            first = false;
            Object v;
            try {
                v = f.get(o);
            } catch (IllegalAccessException e) {
                v = null;
            }
            sb.append(f.getName()).append('=').append(ObjectToString(v));
        }
        return sb.append(']').toString();
    }
}
