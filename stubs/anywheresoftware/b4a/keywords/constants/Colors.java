// Stand-in for the B4A Core library's Colors keyword: ARGB color constants.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Black = Color.BLACK;
    public static final int White = Color.WHITE;
    public static final int Gray = Color.GRAY;
    public static final int LightGray = Color.LTGRAY;
    public static final int Transparent = Color.TRANSPARENT;
}
