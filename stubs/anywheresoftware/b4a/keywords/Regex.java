// Stand-in for the B4A Core library's Regex keyword: java.util.regex helpers.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regex {
    public static final int CASE_INSENSITIVE = Pattern.CASE_INSENSITIVE;

    public static boolean IsMatch(String pattern, String text) {
        return Pattern.matches(pattern, text);
    }

    /** Splits text around matches of pattern; trailing empty strings are dropped, as String.split does. */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }

    public static MatcherWrapper Matcher2(String pattern, int options, String text) {
        MatcherWrapper m = new MatcherWrapper();
        m.setObject(Pattern.compile(pattern, options).matcher(text));
        return m;
    }

    public static class MatcherWrapper extends AbsObjectWrapper<Matcher> {
        public boolean Find() {
            return getObject().find();
        }

        public int getGroupCount() {
            return getObject().groupCount();
        }

        public String Group(int index) {
            return getObject().group(index);
        }
    }
}
