// Stand-in for the barxdroid NotificationBuilder library (outside code): the big picture style of a
// notification (android.app.Notification.BigPictureStyle).
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationBigPictureStyle extends AbsObjectWrapper<Notification.BigPictureStyle> {
    public void Initialize(BA ba) {
        setObject(new Notification.BigPictureStyle());
    }

    public void setBigContentTitle(String title) {
        getObject().setBigContentTitle(title);
    }

    public void setBigPicture(Bitmap picture) {
        getObject().bigPicture(picture);
    }

    public void setSummaryText(String text) {
        getObject().setSummaryText(text);
    }
}
