// Stand-in for the B4A Core library's Common: the static keywords (dialogs, scheduling, modules, math, conversions).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /** The display scale; BALayout.setDeviceScale keeps it current. */
    public static float Density = 1f;

    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final Bit Bit = new Bit();
    public static final Regex Regex = new Regex();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();

    private static ProgressDialog progressDialog;

    /** What a resumable sub returns to its caller: the caller waits for it with WaitFor("complete", ...). */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    // ---- resumable subs -------------------------------------------------------------------

    /**
     * Parks rs until event is raised on ba's module (by sender; any sender when sender is null).
     * For "complete" with a ResumableSubWrapper sender, rs resumes when the wrapped sub returns,
     * also if it has already returned.
     */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        if ("complete".equals(event) && sender instanceof ResumableSubWrapper
                && ((ResumableSubWrapper) sender).IsInitialized()) {
            ((ResumableSubWrapper) sender).getObject().waitForCompletion(ba, rs);
            return;
        }
        ba.addWaiter(event, rs, sender);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                BA.resumeSub(rs, ba, null);
            }
        }, Math.max(0, milliseconds));
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        rs.complete(value);
    }

    // ---- modules: activities, services, subs by name ----------------------------------------

    /** The module class a component names: a Class, a wrapper of one, or a module name. */
    private static Class<?> moduleClass(Object component) {
        if (component instanceof AbsObjectWrapper)
            component = ((AbsObjectWrapper<?>) component).getObjectOrNull();
        if (component instanceof Class)
            return (Class<?>) component;
        String name = String.valueOf(component);
        if (name.length() == 0)
            return null;
        if (name.indexOf('.') < 0)
            name = BA.applicationContext.getPackageName() + "." + name.toLowerCase(BA.cul);
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static Context contextOf(BA ba) {
        Activity a = ba.currentActivity();
        return a != null ? a : BA.applicationContext;
    }

    public static void StartActivity(BA ba, Object activity) {
        if (activity instanceof AbsObjectWrapper)
            activity = ((AbsObjectWrapper<?>) activity).getObject();
        Intent i;
        if (activity instanceof Intent)
            i = (Intent) activity;
        else
            i = new Intent(BA.applicationContext, moduleClass(activity));
        Context c = contextOf(ba);
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        Class<?> cls = moduleClass(service);
        BA.applicationContext.startService(new Intent(BA.applicationContext, cls));
    }

    /** Stops a service module; an empty name stops the service that owns ba. */
    public static void StopService(BA ba, Object service) {
        Class<?> cls = moduleClass(service);
        if (cls == null) {
            BA root = ba.processBA != null ? ba.processBA : ba;
            if (root.service != null) {
                Service s = root.service;
                root.service = null;
                s.stopSelf();
            }
            return;
        }
        BA target = BA.findModule(cls);
        if (target != null)
            target.service = null;
        BA.applicationContext.stopService(new Intent(BA.applicationContext, cls));
    }

    /** True when the module is not running: a paused or never created activity, or a stopped service. */
    public static boolean IsPaused(BA ba, Object component) {
        Class<?> cls = moduleClass(component);
        BA target = cls == null ? null : BA.findModule(cls);
        if (target == null)
            return true;
        if (Service.class.isAssignableFrom(cls))
            return target.service == null;
        return target.isActivityPaused();
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callSubDelayed(ba, component, sub, new Object[] {arg});
    }

    /**
     * Posts the call to the main looper. A module that is not running is started first (service or
     * activity) and the call waits for it; a paused activity gets the call when it resumes.
     */
    private static void callSubDelayed(final BA ba, Object component, final String sub, final Object[] args) {
        final Class<?> cls = moduleClass(component);
        if (cls == null)
            return;
        final String key = sub.toLowerCase(BA.cul);
        BA.handler.post(new Runnable() {
            int tries;

            public void run() {
                BA target = BA.findModule(cls);
                boolean isService = Service.class.isAssignableFrom(cls);
                if (target == null || (isService && target.service == null)) {
                    if (tries == 0) {
                        if (isService)
                            StartService(ba, cls);
                        else
                            StartActivity(ba, cls);
                    }
                    // The module is started on the first try, then the call is retried 20 more
                    // times, 10 ms apart (about 200 ms). After that the call is dropped with a
                    // warning for an activity, or made directly on a service's sub. B4A instead
                    // keeps the call until the started module is ready.
                    if (tries++ < 20) {
                        BA.handler.postDelayed(this, 10);
                    } else if (isService) {
                        // The service was not created (no service host): call its sub directly.
                        callStatic(target, cls, key, args);
                    } else {
                        Log.w("B4A", "CallSubDelayed: " + cls.getName() + " did not start; " + sub + " not called");
                    }
                    return;
                }
                target.raiseEventFromDifferentThread(null, null, 0, key, false, args);
            }
        });
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return callSub(ba, component, sub, new Object[] {arg});
    }

    /** Calls at once; a paused or missing activity is not called (returns null), a stopped service is started. */
    private static Object callSub(BA ba, Object component, String sub, Object[] args) {
        Class<?> cls = moduleClass(component);
        if (cls == null)
            return null;
        String key = sub.toLowerCase(BA.cul);
        BA target = BA.findModule(cls);
        if (Service.class.isAssignableFrom(cls)) {
            if (target == null || target.service == null)
                StartService(ba, cls);
            return callStatic(target, cls, key, args);
        }
        if (target == null || target.isActivityPaused())
            return null;
        return target.raiseEvent2(null, true, key, false, args);
    }

    private static Object callStatic(BA target, Class<?> cls, String key, Object[] args) {
        if (target != null)
            return target.raiseEvent2(null, true, key, false, args);
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().equals("_" + key) && m.getParameterTypes().length == args.length) {
                m.setAccessible(true);
                return BA.invokeSub(m, args);
            }
        }
        return null;
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static void LogImpl(String id, String message, int color) {
        // The id and color arguments are ignored here and the message goes only to logcat under
        // the tag "B4A". In B4A, the color is what LogColor shows in the IDE's log.
        Log.i("B4A", message);
    }

    /** Pending messages are handled once the running sub returns to the looper; there is nothing to run here. */
    public static void DoEvents() {
    }

    // ---- dialogs -------------------------------------------------------------------------------

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /**
     * Shows an AlertDialog and raises msgbox_result(DialogResponse) on ba's module: POSITIVE,
     * CANCEL (the "cancel" button, or Back when cancelable) or NEGATIVE. Empty texts hide buttons.
     */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        final AlertDialog[] holder = new AlertDialog[1];
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                ba.raiseEvent(holder[0], "msgbox_result", which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setMessage(message).setTitle(title)
                .setCancelable(cancelable);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null && icon.IsInitialized())
            b.setIcon(new BitmapDrawable(BA.applicationContext.getResources(), icon.getObject()));
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                ba.raiseEvent(holder[0], "msgbox_result", DialogResponse.CANCEL);
            }
        });
        holder[0] = Msgbox.show(b);
        return holder[0];
    }

    /** Shows the items as a list (with a radio mark on checkedItem when it is >= 0) and raises inputlist_result(index). */
    public static Object InputListAsync(List items, CharSequence title, int checkedItem, final BA ba,
            boolean cancelable) {
        final AlertDialog[] holder = new AlertDialog[1];
        java.util.List<Object> l = items.getObject();
        CharSequence[] texts = new CharSequence[l.size()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(l.get(i));
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                ba.raiseEvent(holder[0], "inputlist_result", which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setCancelable(cancelable);
        if (checkedItem >= 0)
            b.setSingleChoiceItems(texts, checkedItem, click);
        else
            b.setItems(texts, click);
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                ba.raiseEvent(holder[0], "inputlist_result", DialogResponse.CANCEL);
            }
        });
        holder[0] = Msgbox.show(b);
        return holder[0];
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        ProgressDialog pd = new ProgressDialog(ba.currentActivity());
        pd.setMessage(text);
        pd.setCancelable(cancelable);
        Msgbox.register(pd);
        pd.show();
        progressDialog = pd;
    }

    public static void ProgressDialogHide() {
        ProgressDialog pd = progressDialog;
        progressDialog = null;
        if (pd != null) {
            Msgbox.unregister(pd);
            if (pd.isShowing())
                pd.dismiss();
        }
    }

    // ---- layout ------------------------------------------------------------------------------

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    private static BALayout layoutOf(BA ba) {
        if (ba.vg != null)
            return ba.vg;
        WeakReference<BA> w = ba.sharedProcessBA.activityBA;
        BA a = w == null ? null : w.get();
        return a == null ? null : a.vg;
    }

    /** A percentage of the activity's width (of the screen when no activity layout exists). */
    public static int PerXToCurrent(float percentage, BA ba) {
        BALayout l = layoutOf(ba);
        int w = l != null ? l.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels;
        return (int) (w * percentage / 100);
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        BALayout l = layoutOf(ba);
        int h = l != null ? l.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels;
        return (int) (h * percentage / 100);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    // ---- files and bitmaps -----------------------------------------------------------------------

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        Bitmap bmp;
        try (InputStream in = anywheresoftware.b4a.objects.streams.File.openInput(dir, fileName)) {
            bmp = BitmapFactory.decodeStream(in);
        }
        if (bmp == null)
            throw new RuntimeException("Error loading bitmap: " + fileName);
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), bmp);
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        // The array's items are copied into a new resizable ArrayList, so Add and Remove work and
        // later changes to the array do not show in the list; B4A's ArrayToList wraps the array
        // itself, giving a fixed-size list.
        l.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    // ---- numbers and strings ---------------------------------------------------------------------

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static double Abs(double n) {
        return Math.abs(n);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Ceil(double n) {
        return Math.ceil(n);
    }

    public static double Floor(double n) {
        return Math.floor(n);
    }

    public static double Sqrt(double n) {
        return Math.sqrt(n);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static double Round2(double n, int decimalPlaces) {
        double shift = Math.pow(10, decimalPlaces);
        return Math.round(n * shift) / shift;
    }

    /** Formats with the device locale's separators and grouping. */
    public static String NumberFormat(double n, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(n, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double n, int minimumIntegers, int maximumFractions, int minimumFractions,
            boolean groupingUsed) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        nf.setMinimumFractionDigits(minimumFractions);
        nf.setGroupingUsed(groupingUsed);
        return nf.format(n);
    }

    /** The text of a smart-string value: "" gives the plain text (numbers without a needless ".0"). */
    public static String SmartStringFormatter(String format, Object value) {
        if (format.length() == 0)
            return BA.ObjectToString(value);
        // "m.n": at least m integer digits and at most n fraction digits.
        String[] p = format.split("\\.");
        // Only numeric "m.n" formats are handled here: any other format, such as the date, time,
        // datetime or xml formats that B4A smart strings accept, makes Integer.parseInt throw a
        // NumberFormatException.
        return NumberFormat(BA.ObjectToNumber(value), Integer.parseInt(p[0]), p.length > 1 ? Integer.parseInt(p[1]) : 0);
    }
}
