// Stand-in for AHLocale (de.amberhome.locale, AHLocale library): names of a locale's language and months.
package de.amberhome.locale;

import java.text.DateFormatSymbols;
import java.util.Locale;

public class AHLocale {
    private Locale locale;

    /** The device's current locale. */
    public void Initialize() {
        locale = Locale.getDefault();
    }

    /** A locale from a code such as "de", "pt_BR" or "zh-TW". */
    public void Initialize2(String code) {
        locale = Locale.forLanguageTag(code.replace('_', '-'));
    }

    /** The language name in the device's language. */
    public String getDisplayLanguage() {
        return locale.getDisplayLanguage();
    }

    public String getEnglishLanguage() {
        return locale.getDisplayLanguage(Locale.ENGLISH);
    }

    /** The month names January..December in this locale's language. */
    public String[] getMonths() {
        String[] m = DateFormatSymbols.getInstance(locale).getMonths();
        String[] r = new String[12];
        System.arraycopy(m, 0, r, 0, 12);
        return r;
    }
}
