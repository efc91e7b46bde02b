// Stand-in for B4A's RuntimePermissions library (outside code): checks a dangerous permission and asks
// the user for it through the current activity. The answer comes back as activity_permissionresult.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    private static final int REQUEST_CODE = 0x4b4a;

    /**
     * Granted already: activity_permissionresult(permission, true) is raised (posted, so a Wait For set
     * up right after this call gets it). Else the current activity asks the user; Android answers in the
     * activity's onRequestPermissionsResult, which raises the event. With no activity to ask on, the
     * event is raised with false.
     */
    public void CheckAndRequest(BA ba, String permission) {
        Context ui = ba.getUIContext();
        Context ctx = ui != null ? ui : BA.applicationContext;
        if (ctx.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            ba.raiseEventFromUI(this, "activity_permissionresult", permission, true);
        } else if (ui instanceof Activity) {
            ((Activity) ui).requestPermissions(new String[] {permission}, REQUEST_CODE);
        } else {
            ba.raiseEventFromUI(this, "activity_permissionresult", permission, false);
        }
    }
}
