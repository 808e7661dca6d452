// Stand-in for AHTranslator (de.amberhome.locale, AHLocale library): translates UI texts from a per-language file.
package de.amberhome.locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;

/**
 * Translation file: "<basename>_<lang>.po" in the given folder (File.getDirAssets() means the APK's
 * assets), UTF-8, gettext style. Each entry is a msgid line followed by a msgstr line, both quoted;
 * a following line holding only a quoted string continues the previous one; escapes \n \t \" \\;
 * lines starting with # are comments:
 *   msgid "Information"
 *   msgstr "Informationen"
 * A text with no entry, or with an empty msgstr, stays as it is.
 */
public class AHTranslator {
    private final HashMap<String, String> texts = new HashMap<String, String>();
    private String currentLanguage = "";

    /** Loads the translation for the device's language, if there is one. */
    public void Initialize(String dir, String baseName) {
        load(dir, baseName, Locale.getDefault().getLanguage());
    }

    /** Loads the translation for the given language code, if there is one. */
    public void Initialize2(String dir, String baseName, String language) {
        load(dir, baseName, language);
    }

    /** The language whose file is loaded; "" when none is. */
    public String getCurrentLanguage() {
        return currentLanguage;
    }

    public String GetText(String text) {
        String t = texts.get(text);
        return t == null ? text : t;
    }

    /** GetText, then {1}, {2}, ... replaced by the list's items in order. */
    public String GetText2(String text, List values) {
        String s = GetText(text);
        for (int i = 0; i < values.getSize(); i++)
            s = s.replace("{" + (i + 1) + "}", String.valueOf(values.Get(i)));
        return s;
    }

    private void load(String dir, String baseName, String language) {
        texts.clear();
        currentLanguage = "";
        String name = baseName + "_" + language + ".po";
        InputStream in;
        try {
            if (dir.equals(File.getDirAssets())) {
                in = BA.applicationContext.getAssets().open(name);
            } else {
                in = new FileInputStream(new java.io.File(dir, name));
            }
        } catch (Exception e) {
            return; // no file for this language
        }
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder cur = null, idText = null, strText = null;
            String line;
            while ((line = r.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("msgid")) {
                    put(idText, strText);
                    idText = cur = new StringBuilder(unquote(line.substring(5)));
                    strText = null;
                } else if (line.startsWith("msgstr") && idText != null) {
                    strText = cur = new StringBuilder(unquote(line.substring(6)));
                } else if (line.startsWith("\"") && cur != null) {
                    cur.append(unquote(line));
                }
            }
            put(idText, strText);
            r.close();
            currentLanguage = language;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void put(StringBuilder id, StringBuilder str) {
        if (id != null && str != null && str.length() > 0 && id.length() > 0)
            texts.put(id.toString(), str.toString());
    }

    private static String unquote(String s) {
        s = s.trim();
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\""))
            s = s.substring(1, s.length() - 1);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                b.append(n == 'n' ? '\n' : n == 't' ? '\t' : n);
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }
}
