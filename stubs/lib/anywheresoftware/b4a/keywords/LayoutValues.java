// Stand-in for the B4A runtime (outside code): the screen size and scale GetDeviceLayoutValues returns.
package anywheresoftware.b4a.keywords;

/**
 * No ApproximateScreenSize, unlike B4A.
 */
public class LayoutValues {
    /** Pixels. */
    public int Width;
    public int Height;
    /** Display density (1 = 160 dpi). */
    public float Scale;
}
