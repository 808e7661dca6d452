package org.fennofen.phoneinfo.plus;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Code module: helpers shared by the activities (colours, file checks, views, secret codes, OTA list, texts). */
public class mcode {
	public static final String _secret_code_action = "android.provider.Telephony.SECRET_CODE";
	/** Factory code (2nd and 3rd characters of a Samsung serial number) -> country of the plant. */
	public static HashMap<String, String> _factory_country = null;

	/** A firmware entry of the FOTA version list: Order 0 is the latest build, AP_CSC_CP is "AP/CSC/CP". */
	public static class _ota_upgrade {
		public boolean IsInitialized;
		public int Order;
		public String AP_CSC_CP;
		public void Initialize() {
			IsInitialized = true;
			Order = 0;
			AP_CSC_CP = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static String _process_globals() throws Exception {
		_factory_country = new HashMap<String, String>();
		_factory_country.put("F1", "South Korea");
		_factory_country.put("F8", "South Korea");
		_factory_country.put("28", "Vietnam");
		_factory_country.put("38", "Vietnam");
		_factory_country.put("52", "Vietnam");
		_factory_country.put("58", "Vietnam");
		_factory_country.put("Z8", "India");
		return "";
	}

	/** "RRGGBB" (or "#RRGGBB", or 8-digit "AARRGGBB") -> colour int; 6 digits give an opaque colour. A malformed value gives gray. */
	public static int _colorfromhex(BA ba, String hex) {
		String h = hex.startsWith("#") ? hex.substring(1) : hex;
		try {
			if (h.length() == 6)
				return 0xFF000000 | Integer.parseInt(h, 16);
			if (h.length() == 8)
				return (int) Long.parseLong(h, 16);
		} catch (NumberFormatException e) {
		}
		return Common.Colors.Gray;
	}

	/** The colour hex, or for "" the theme's colour: dark grey "404040" in the dark theme, grey "9E9E9E" in the light one. */
	public static int _getthemecolor(BA ba, String hex) {
		if (!hex.equals(""))
			return _colorfromhex(ba, hex);
		return _colorfromhex(ba, main._darkthemeflag.equals("1") ? "404040" : "9E9E9E");
	}

	/** True when dir/file exists (file may start with "/"). Never throws. */
	public static boolean _fileexists(BA ba, String dir, String file) {
		try {
			return new java.io.File(dir, file).exists();
		} catch (Exception e) {
			return false;
		}
	}

	/** True when dir/file exists and this process may read it (permissions only: the read itself may still fail). */
	public static boolean _canreadfile(BA ba, String dir, String file) {
		try {
			java.io.File f = new java.io.File(dir, file);
			return f.exists() && f.canRead();
		} catch (Exception e) {
			return false;
		}
	}

	/** CSC codes of the firmware's multi-CSC folder /system/csc (see _readlistfor). */
	public static List _readlist(BA ba, boolean anyName) {
		return _readlistfor(ba, "/system/csc", anyName);
	}

	/**
	 * CSC codes found as folders of folder (an OMC root such as /system/omc): the 3-character folder
	 * names (every folder name when anyName), then those of its "single" sub-folder as "single/XXX".
	 */
	public static List _readlistfor(BA ba, String folder, boolean anyName) {
		List l = new List();
		l.Initialize();
		String[] subs = {"", "single/"};
		for (String sub : subs) {
			java.io.File[] fs = new java.io.File(folder, sub).listFiles();
			if (fs == null)
				continue;
			for (java.io.File f : fs) {
				if (f.isDirectory() && (anyName || f.getName().matches("[A-Z0-9]{3}")))
					l.Add(sub + f.getName());
			}
		}
		return l;
	}

	/** The Drawable of drawable resource name, else of asset name + ".png"; null when neither exists. */
	public static Object _loadbmp(BA ba, String name) {
		Context ctx = ba.context;
		int id = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
		if (id != 0)
			return ctx.getResources().getDrawable(id, ctx.getTheme());
		try (InputStream in = ctx.getAssets().open(name + ".png")) {
			return new BitmapDrawable(ctx.getResources(), BitmapFactory.decodeStream(in));
		} catch (Exception e) {
			return null;
		}
	}

	/** Shows bmp centred over the view's own background (which keeps its pressed state) and text when not "". */
	public static String _setbuttonimage(BA ba, ConcreteViewWrapper view, String text, CanvasWrapper.BitmapWrapper bmp) {
		View v = view.getObject();
		if (v instanceof TextView)
			((TextView) v).setText(text);
		BitmapDrawable image = new BitmapDrawable(v.getResources(), bmp.getObject());
		image.setGravity(Gravity.CENTER);
		Drawable bg = v.getBackground();
		v.setBackground(bg == null ? image : new LayerDrawable(new Drawable[] {bg, image}));
		return "";
	}

	/**
	 * Gives a flat button a bordered background with a pressed state: fill normalHex, pressedHex when
	 * pressed, a border of borderHex and borderWidth px. "" takes the theme's colour.
	 */
	public static String _styleview(BA ba, ConcreteViewWrapper view, String normalHex, String pressedHex, String borderHex, int borderWidth) {
		boolean dark = main._darkthemeflag.equals("1");
		int normal = _colorfromhex(ba, !normalHex.equals("") ? normalHex : dark ? "505050" : "F5F5F5");
		int pressed = _colorfromhex(ba, !pressedHex.equals("") ? pressedHex : dark ? "606060" : "E0E0E0");
		int border = _colorfromhex(ba, !borderHex.equals("") ? borderHex : dark ? "707070" : "BDBDBD");
		StateListDrawable sld = new StateListDrawable();
		sld.addState(new int[] {android.R.attr.state_pressed}, shape(pressed, border, borderWidth));
		sld.addState(new int[] {}, shape(normal, border, borderWidth));
		view.getObject().setBackground(sld);
		return "";
	}

	private static GradientDrawable shape(int fill, int border, int width) {
		GradientDrawable g = new GradientDrawable();
		g.setColor(fill);
		g.setStroke(width, border);
		g.setCornerRadius(Common.DipToCurrent(2));
		return g;
	}

	/** The code as typed in the dialer: *#*#code#*#* for the android_secret_code scheme, else the code itself. */
	private static String dialText(acode._secret_code_info info) {
		return info.Prefix.equals("") || info.Prefix.equals("android_secret_code") ? "*#*#" + info.Code + "#*#*" : info.Code;
	}

	/**
	 * Opens a secret code: broadcasts android.provider.Telephony.SECRET_CODE with data Prefix://Code
	 * (to Package when set). The system protects that broadcast, so when it is refused the same
	 * broadcast is sent with "am broadcast" through su.
	 */
	public static String _opensecretcode(BA ba, acode._secret_code_info info) {
		String scheme = info.Prefix.equals("") ? "android_secret_code" : info.Prefix;
		Intent i = new Intent(_secret_code_action, Uri.parse(scheme + "://" + info.Code));
		if (!info.Package.equals(""))
			i.setPackage(info.Package);
		try {
			ba.context.sendBroadcast(i);
			return "";
		} catch (SecurityException e) {
		}
		String cmd = "am broadcast -a " + _secret_code_action + " -d " + scheme + "://" + info.Code + (info.Package.equals("") ? "" : " -p " + info.Package);
		int rc;
		try {
			rc = Runtime.getRuntime().exec(new String[] {"su", "-c", cmd}).waitFor();
		} catch (Exception e) {
			rc = -1;
		}
		if (rc != 0)
			Common.ToastMessageShow(main._translator.GetText("Root access is required to open this code."), true);
		return "";
	}

	/** Copies the code, in dialer form, to the clipboard. */
	public static String _copycode(BA ba, acode._secret_code_info info) {
		ClipboardManager cm = (ClipboardManager) ba.context.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText("code", dialText(info)));
		Common.ToastMessageShow(main._translator.GetText("Copied to clipboard:") + " " + dialText(info), false);
		return "";
	}

	/** Shares the code, in dialer form, as plain text. */
	public static String _sharecode(BA ba, acode._secret_code_info info) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, dialText(info));
		Common.StartActivity(ba, Intent.createChooser(send, main._translator.GetText("Share")));
		return "";
	}

	/** Opens the dialer with the code typed in, to edit it before dialing. */
	public static String _editcode(BA ba, acode._secret_code_info info) {
		Common.StartActivity(ba, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(dialText(info)))));
		return "";
	}

	/**
	 * Parses a FOTA version list (<versioninfo>...<version><latest o="..">AP/CSC/CP</latest>
	 * <upgrade><value ..>AP/CSC/CP</value>...</upgrade>) into _ota_upgrade entries: Order 0 is the
	 * latest build, 1, 2, ... the upgrade values in order. Without a <latest> the list stays
	 * uninitialized.
	 */
	public static List _parseotalist(BA ba, String body) {
		List l = new List();
		Matcher m = Pattern.compile("<latest[^>]*>([^<]*)</latest>").matcher(body);
		if (!m.find())
			return l;
		l.Initialize();
		l.Add(otaEntry(0, m.group(1)));
		Matcher u = Pattern.compile("<upgrade>(.*?)</upgrade>", Pattern.DOTALL).matcher(body);
		if (u.find()) {
			Matcher v = Pattern.compile("<value[^>]*>([^<]*)</value>").matcher(u.group(1));
			for (int n = 1; v.find(); n++)
				l.Add(otaEntry(n, v.group(1)));
		}
		return l;
	}

	private static _ota_upgrade otaEntry(int order, String apCscCp) {
		_ota_upgrade t = new _ota_upgrade();
		t.Initialize();
		t.Order = order;
		t.AP_CSC_CP = apCscCp.trim();
		return t;
	}

	/** True when the latest entry (Order 0) is the device's build: same AP and CSC, and same CP unless the entry has none. */
	public static boolean _matchesdevice(BA ba, List list, String ap, String csc, String cp) {
		if (!list.IsInitialized() || ap.equals(""))
			return false;
		for (int i = 0; i < list.getSize(); i++) {
			_ota_upgrade t = (_ota_upgrade) list.Get(i);
			if (t.Order != 0)
				continue;
			String[] p = t.AP_CSC_CP.split("/", -1);
			return p.length >= 2 && p[0].trim().equalsIgnoreCase(ap.trim()) && p[1].trim().equalsIgnoreCase(csc.trim())
				&& (p.length < 3 || p[2].trim().equals("") || p[2].trim().equalsIgnoreCase(cp.trim()));
		}
		return false;
	}

	/** The FOTA version list (XML) of a model and CSC, read by _parseotalist. */
	public static String _otalisturl(BA ba, String model, String csc) {
		return "https://fota-cloud-dn.ospserver.net/firmware/" + csc + "/" + model + "/version.xml";
	}

	/** Country of the plant from a Samsung serial number (R or C, factory code, year, month, ...); "" for no valid serial. */
	public static String _getcountryoforigin(BA ba, String serial) {
		if (serial.length() < 10 || serial.length() > 11 || !(serial.charAt(0) == 'R' || serial.charAt(0) == 'C'))
			return "";
		String country = _factory_country.get(serial.substring(1, 3));
		return main._translator.GetText(country == null ? "Unknown" : country);
	}

	/** The firmware page with the HTML entities for space, quotes and ampersand decoded; the markup is kept. */
	public static String _fetchfirmwarepage(BA ba, String html) {
		return html.replace("&nbsp;", " ").replace("&quot;", "\"").replace("&#39;", "'").replace("&#039;", "'").replace("&amp;", "&");
	}

	/** User text for a failed web request (timeout, no network, not found, else the message without "sammobile.com", "www." and quotes). */
	public static String _errortext(BA ba, String msg) {
		String u = msg.toUpperCase();
		String s;
		if (u.contains("TIME OUT") || u.contains("TIMEOUT") || u.contains("TIMED OUT") || u.contains("TIMEDOUT"))
			s = "Connection timed out.";
		else if (u.contains("UNKNOWNHOSTEXCEPTION") || u.contains("SOCKETEXCEPTION"))
			s = "No network connection.";
		else if (u.contains("404") && u.contains("NOT FOUND"))
			s = "Not Found";
		else
			s = msg.replace("sammobile.com", "").replace("www.", "").replace(" \"", "").replace("\"", "");
		return main._translator.GetText(s);
	}

	/** A language's own name as shown in the language list: first letter in upper case ("español" -> "Español"). */
	public static String _translatelanguagename(BA ba, String name) {
		if (name.equals(""))
			return "";
		return name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1);
	}

	/** The toolbar of a secondary screen: title, Up arrow, menu listener, and the dark theme's background. */
	public static String _inittoolbar(BA ba, ActivityWrapper activity, ACToolbarDarkWrapper toolbar, ACActionBar actionbar, String title) throws Exception {
		toolbar.Initialize(ba, "xToolbar");
		activity.AddView(toolbar.getObject(), 0, 0, activity.getWidth(), main._pxtopoffset);
		toolbar.SetAsActionBar(ba);
		toolbar.setTitle(BA.ObjectToCharSequence(title));
		actionbar.Initialize(ba);
		actionbar.setShowUpIndicator(Common.True);
		toolbar.InitMenuListener();
		if (main._darkthemeflag.equals("1"))
			activity.setColor(_colorfromhex(ba, "404040"));
		return "";
	}

	/** A secondary screen's list in the theme's colours; eventName "" raises no click. */
	public static String _initlist(BA ba, customlistview list, Object module, String eventName) throws Exception {
		list._initialize(ba, module, eventName);
		list._textsize = 17;
		list._subtitlesize = 16;
		if (main._darkthemeflag.equals("1")) {
			list._setbackgroundhex("212121");
			list._accentcolor = _colorfromhex(ba, "4DB6AC");
			list._textcolor = Common.Colors.LightGray;
		} else {
			list._accentcolor = _colorfromhex(ba, "00695C");
			list._textcolor = _colorfromhex(ba, "707070");
		}
		return "";
	}
}
