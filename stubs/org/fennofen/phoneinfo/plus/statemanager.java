// Stand-in for B4A's StateManager code module (compiled into the app's package): a settings store kept in a file of the internal folder.
package org.fennofen.phoneinfo.plus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * One process-wide map of String settings. It is read from File.DirInternal/settings.properties on
 * first use (so a service in a cold process sees what an activity saved) and written back on every
 * set, so a new process reads it back.
 */
public class statemanager {
	public static final String _settings_file = "settings.properties";
	private static Properties settings;

	public static String _process_globals() throws Exception {
		return "";
	}

	private static Properties map() {
		if (settings == null) {
			settings = new Properties();
			java.io.File f = new java.io.File(Common.File.getDirInternal(), _settings_file);
			if (f.exists()) {
				try (InputStream in = new FileInputStream(f)) {
					settings.load(in);
				} catch (Exception e) {
					BA.LogInfo("statemanager: cannot read " + f + ": " + e);
				}
			}
		}
		return settings;
	}

	/** The value of key, or "" when it is not set. */
	public static String _getsetting(BA ba, String key) {
		return getValueOrDefault(ba, key, "");
	}

	/** The value of key, or def when it is not set. */
	public static String getValueOrDefault(BA ba, String key, String def) {
		return map().getProperty(key, def);
	}

	public static void setValue(BA ba, String key, String value) {
		map().setProperty(key, value);
		_savesettings(ba);
	}

	/** Writes the whole map to the settings file. */
	public static String _savesettings(BA ba) {
		java.io.File f = new java.io.File(Common.File.getDirInternal(), _settings_file);
		try (OutputStream out = new FileOutputStream(f)) {
			map().store(out, null);
		} catch (Exception e) {
			BA.LogInfo("statemanager: cannot write " + f + ": " + e);
		}
		return "";
	}
}
