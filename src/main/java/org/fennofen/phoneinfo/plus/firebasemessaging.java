/*
 * Receives Firebase Cloud Messaging pushes in an Android service and turns each message into a
 * stored tip and, when allowed, a notification. The broadcast receiver forwards its intent to the
 * service. onCreate builds the shared process-wide BA once, then raises service_create.
 * onStartCommand raises service_start either at once or from a runnable deferred until layout.
 * service_start hands the intent to the shared message wrapper, which raises xfcm_MessageArrived;
 * that handler either prepends the body to a separator-joined tips file or passes it to the
 * running tips screen, and then stops the service.
 */
package org.fennofen.phoneinfo.plus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class firebasemessaging extends  android.app.Service{
	/**
	 * Wraps the incoming broadcast in an extra of a new intent aimed at this service, so the
	 * service can read the original; a null broadcast still starts the service, just without the
	 * extra.
	 */
	public static class firebasemessaging_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

}
    /**
     * Set on every onCreate, so it points at the newest instance, while the static processBA is
     * built only when null and is shared by later instances.
     */
    static firebasemessaging mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process setup runs once per process: a recreated service reuses the existing BA, its
        // loaded subs and the globals already initialized through main.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "org.fennofen.phoneinfo.plus", "org.fennofen.phoneinfo.plus.firebasemessaging");
            if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Globals are initialized by reflectively calling main.initializeProcessGlobals;
                // any failure is rethrown unchecked, so onCreate fails instead of continuing
                // without globals.
                Class<?> c = Class.forName("" + BA.applicationContext.getPackageName() + ".main");
				c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Loading the sub table here is what lets handleStart find service_start in htSubs
            // later.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "org.fennofen.phoneinfo.plus.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		// service_create is raised here only when the starter helper returns true; otherwise
		// onStartCommand raises it from its deferred runnable before the start.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback is routed through onStartCommand with zero flags and id, so
		// both entry points behave the same.
		onStartCommand(intent, 0, 0);
	}
    @Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // When StarterHelper.onStartCommand returns true it has taken the runnable that calls
        // handleStart; when false, creation and start are queued together until layout, and the
        // wait is removed after handleStart returns.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
                BA.LogInfo("** Service (firebasemessaging) Create **");
                processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not recreate the service on its own after killing
		// it, so only delivered intents trigger work.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * service_start gets an IntentWrapper only when the sub declares a parameter; if no such sub
     * is loaded, the start does nothing beyond logging.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Every push uses this same notification id, so a newer notification replaces one still shown.
 */
public static int _notif_fcm = 0;
public static String _topic_tipntrick = "";
public static String _topic_promotion = "";
public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fcmmessage = null;
public static String _tips_file = "";
/**
 * Separator between tips in the tips file; a tip is matched as a duplicate only when bounded by
 * this separator or by the start or end of the text.
 */
public static String _phan_cach = "";
public static String _notifystatekey = "";
public org.fennofen.phoneinfo.plus.main _main = null;
public org.fennofen.phoneinfo.plus.aanalyze _aanalyze = null;
public org.fennofen.phoneinfo.plus.acode _acode = null;
public org.fennofen.phoneinfo.plus.afirmware _afirmware = null;
public org.fennofen.phoneinfo.plus.alookup _alookup = null;
public org.fennofen.phoneinfo.plus.aother _aother = null;
public org.fennofen.phoneinfo.plus.asamdetail _asamdetail = null;
public org.fennofen.phoneinfo.plus.asensors _asensors = null;
public org.fennofen.phoneinfo.plus.asettings _asettings = null;
public org.fennofen.phoneinfo.plus.aotainfo _aotainfo = null;
public org.fennofen.phoneinfo.plus.atips _atips = null;
public org.fennofen.phoneinfo.plus.mcode _mcode = null;
public org.fennofen.phoneinfo.plus.statemanager _statemanager = null;
public org.fennofen.phoneinfo.plus.httputils2service _httputils2service = null;

/**
 * The topic names, file name, separator and state key come from main.xorWithAppKeys; the message
 * wrapper is created here but only initialized in service_create.
 */
public static String  _process_globals() throws Exception{
firebasemessaging._notif_fcm = (int) (111);
firebasemessaging._topic_tipntrick = main.xorWithAppKeys(new byte[]{},672452);
firebasemessaging._topic_promotion = main.xorWithAppKeys(new byte[]{},791391);
firebasemessaging._fcmmessage = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
firebasemessaging._tips_file = main.xorWithAppKeys(new byte[]{},8781);
firebasemessaging._phan_cach = main.xorWithAppKeys(new byte[]{},50223);
firebasemessaging._notifystatekey = main.xorWithAppKeys(new byte[]{},324741);
return "";
}
public static String  _service_create() throws Exception{
// Binds the wrapper to the xfcm event prefix, so arriving messages raise xfcm_MessageArrived.
firebasemessaging._fcmmessage.Initialize(firebasemessaging.processBA,"xfcm");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// A start without an initialized intent returns without handling anything.
if (_startingintent.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
if (firebasemessaging._fcmmessage.HandleIntent((android.content.Intent)(_startingintent.getObject()))) { 
};
return "";
}
/**
 * Topic calls go through the shared wrapper, so service_create must have initialized it first.
 */
public static String  _subscribetotopics(String _topic) throws Exception{
firebasemessaging._fcmmessage.SubscribeToTopic(_topic);
return "";
}
public static String  _unsubscribefromtopics(String _topic) throws Exception{
firebasemessaging._fcmmessage.UnsubscribeFromTopic(_topic);
return "";
}
/**
 * Builds an auto-cancelling notification that opens atips with main as its parent, using title and
 * body from the data map both as normal and as big-text content.
 */
public static String  _xfcm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _data) throws Exception{
barxdroid.NotificationBuilder.NotificationBuilder _nb = null;
barxdroid.NotificationBuilder.NotificationBigTextStyle _nbts = null;
String _ss = "";
String _sf = "";
boolean _duplicate = false;
String _s = "";
int _sdk = 0;
String _importance = "";
String _channelid = "";
anywheresoftware.b4j.object.JavaObject _notificationmanager = null;
anywheresoftware.b4j.object.JavaObject _channel = null;
anywheresoftware.b4j.object.JavaObject _cs = null;
anywheresoftware.b4j.object.JavaObject _b = null;
anywheresoftware.b4a.keywords.Common.LogImpl("", "Message data: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_data.GetData().getObject())), 0);
_nb = new barxdroid.NotificationBuilder.NotificationBuilder();
_nb.Initialize(firebasemessaging.processBA);
_nb.setSmallIcon("icon");
_nb.setDefaultLight(anywheresoftware.b4a.keywords.Common.True);
_nb.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
_nb.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_nb.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
_nb.setOnlyAlertOnce(anywheresoftware.b4a.keywords.Common.True);
_nb.setShowTime(anywheresoftware.b4a.keywords.Common.False);
_nb.setActivity(firebasemessaging.processBA,atips.getObject());
_nb.setParentActivity(firebasemessaging.processBA,main.getObject());
_nb.setContentTitle(BA.ObjectToString(_data.GetData().Get((Object)("title"))));
_nb.setContentText(BA.ObjectToString(_data.GetData().Get((Object)("body"))));
_nbts = new barxdroid.NotificationBuilder.NotificationBigTextStyle();
_nbts.Initialize(firebasemessaging.processBA);
_nbts.setBigContentTitle(BA.ObjectToString(_data.GetData().Get((Object)("title"))));
_nbts.setBigText(BA.ObjectToString(_data.GetData().Get((Object)("body"))));
// subtitle and ticker are applied only when not empty, leaving the builder's defaults otherwise.
if ((_data.GetData().Get((Object)("subtitle"))).equals((Object)("")) == false) { 
_nbts.setSummaryText(BA.ObjectToString(_data.GetData().Get((Object)("subtitle"))));};
_nb.SetStyle((android.app.Notification.Style)(_nbts.getObject()));
if ((_data.GetData().Get((Object)("ticker"))).equals((Object)("")) == false) { 
_nb.setTicker(BA.ObjectToString(_data.GetData().Get((Object)("ticker"))));};
// _ss is the tip text that is stored and checked for duplicates; _sf is the topic that decides
// sound, channel and whether to notify.
_ss = BA.ObjectToString(_data.GetData().Get((Object)("body")));
_sf = BA.ObjectToString(_data.GetData().Get((Object)("topic")));
// While atips is paused, the tip goes to the file and a notification may be posted; while it is
// running, the body goes to its AddTip sub instead.
if (anywheresoftware.b4a.keywords.Common.IsPaused(firebasemessaging.processBA,atips.getObject())) { 
_duplicate = anywheresoftware.b4a.keywords.Common.False;
_s = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tips_file)) { 
_s = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tips_file);
 // drop an existing copy of this tip so it moves to the front of the list
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_s.startsWith(_ss+_phan_cach),_s.contains(_phan_cach+_ss+_phan_cach),_s.endsWith(_phan_cach+_ss))) {
case 0: {
_s = _s.substring((int) (_ss.length()+_phan_cach.length()));
_duplicate = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
_s = _s.replace(_phan_cach+_ss+_phan_cach,_phan_cach);
_duplicate = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 2: {
// Cuts off the trailing separator and body: for A|B, length 3 minus 1 minus 1 gives
// substring(0,1), which is A.
_s = _s.substring((int) (0),(int) (_s.length()-_ss.length()-_phan_cach.length()));
_duplicate = anywheresoftware.b4a.keywords.Common.True;
 break; }
default: {
_duplicate = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
// The tip is always prepended, so the file stays newest-first whether or not it was a duplicate.
_s = _ss+_phan_cach+_s;
 }else {
// With no tips file yet, the file starts with the new tip followed by atips' default tip.
_s = _ss+_phan_cach+atips._default_tip;
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tips_file,_s);
// Only promotion pushes play the default sound.
if ((_sf).equals(_topic_promotion)) { 
_nb.setDefaultSound(anywheresoftware.b4a.keywords.Common.True);
 }else {
_nb.setDefaultSound(anywheresoftware.b4a.keywords.Common.False);
 };
_sdk = (int) (anywheresoftware.b4a.phone.Phone.getSdkVersion());
if (_sdk>=26) { 
 // Android 8+ needs a notification channel; promotions get one of their own with a higher importance,
 // as a channel's importance cannot be raised once it exists
_b = new anywheresoftware.b4j.object.JavaObject();
_notificationmanager = new anywheresoftware.b4j.object.JavaObject();
_channel = new anywheresoftware.b4j.object.JavaObject();
// _cs wraps the same builder object as _nb, so the channel id set through it applies to the
// notification that Notify posts later.
_cs = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_nb.getObject());
_importance = (_sf).equals(_topic_promotion) ? "IMPORTANCE_DEFAULT" : "IMPORTANCE_LOW";
_channelid = (_sf).equals(_topic_promotion) ? "PROMOTIONS" : "TIPSNTRICKS";
_b.InitializeContext(firebasemessaging.processBA);
_notificationmanager.InitializeStatic("android.app.NotificationManager");
// The importance constant is read by name from NotificationManager, so the string chosen above
// must match a real field name.
_channel.InitializeNewInstance("android.app.NotificationChannel",new Object[]{(Object)(_channelid),(Object)((_sf).equals(_topic_promotion) ? "Promotions" : "Tips and Tricks"),_notificationmanager.GetField(_importance)});
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_b.RunMethod("getSystemService",new Object[]{(Object)("notification")}))).RunMethod("createNotificationChannel",new Object[]{_channel.getObject()});
_cs.RunMethod("setChannelId",new Object[]{(Object)(_channelid)});
 };
// Case 0 is the promotion topic and case 1 tips and tricks; any other topic posts nothing.
// Duplicates never notify, and tips notify only while the state under the notify key is "0", which
// is also the default when it is unset.
switch (BA.switchObjectToInt(_sf,_topic_promotion,_topic_tipntrick)) {
case 0: {
if (_duplicate==anywheresoftware.b4a.keywords.Common.False) { 
_nb.Notify(firebasemessaging.processBA,_notif_fcm);
 };
 break; }
case 1: {
if ((statemanager.getValueOrDefault(firebasemessaging.processBA,_notifystatekey,"0")).equals("0") && _duplicate==anywheresoftware.b4a.keywords.Common.False) { 
_nb.Notify(firebasemessaging.processBA,_notif_fcm);
 };
 break; }
}
;
 }else {
// With atips running, its AddTip sub gets the body directly and nothing is written or posted.
anywheresoftware.b4a.keywords.Common.CallSubNew2(firebasemessaging.processBA,(Object)(atips.getObject()),"AddTip",(Object)(_ss));
 };
// The service is stopped after every message, whichever branch ran.
anywheresoftware.b4a.keywords.Common.StopService(firebasemessaging.processBA,"");
return "";
}
}
