// Stand-in for the B4A runtime (outside code): the Colors keyword (ARGB ints as android.graphics.Color uses).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

/**
 * Three colours only; B4A also has Red, Blue, Gray.
 */
public class Colors {
    public static final int Black = Color.BLACK;
    public static final int White = Color.WHITE;
    public static final int Transparent = Color.TRANSPARENT;

    public static int ARGB(int alpha, int red, int green, int blue) {
        return Color.argb(alpha, red, green, blue);
    }

    public static int RGB(int red, int green, int blue) {
        return Color.rgb(red, green, blue);
    }
}
