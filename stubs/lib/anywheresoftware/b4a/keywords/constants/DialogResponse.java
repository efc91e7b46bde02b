// Stand-in for the B4A runtime (outside code): what Msgbox2 returns (the AlertDialog button ids).
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

/**
 * Lacks B4A's CANCEL, NEGATIVE.
 */
public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
}
