// Stand-in for the B4A Core library's DateTime keyword: ticks (ms since 1970) and date parsing.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateTime {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void setDateFormat(String pattern) {
        dateFormat = new SimpleDateFormat(pattern);
    }

    /** Parses a date in the current DateFormat and returns its ticks. */
    public static long DateParse(String date) throws ParseException {
        return dateFormat.parse(date).getTime();
    }
}
