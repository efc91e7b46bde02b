// Stand-in for the B4A runtime (outside code): modal message boxes. A box is a real AlertDialog;
// the caller waits in a nested loop over the main looper's queue until a button closes it.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing = false;
    private static Dialog visible;

    /** Closes the box that is open, if any (the activity is pausing). */
    public static void dismiss(boolean closing) {
        if (visible != null) {
            isDismissing = true;
            visible.dismiss();
        }
    }

    /** Shows the dialog and runs the main looper's messages until it is dismissed. */
    public static void showAndWait(Dialog dialog) {
        final boolean[] done = {false};
        dialog.setOnDismissListener(d -> done[0] = true);
        visible = dialog;
        dialog.show();
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
            recycle.setAccessible(true);
            while (!done[0]) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    break;
                if (msg.getTarget() == null) { // quit message
                    break;
                }
                msg.getTarget().dispatchMessage(msg);
                recycle.invoke(msg);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            visible = null;
        }
    }
}
