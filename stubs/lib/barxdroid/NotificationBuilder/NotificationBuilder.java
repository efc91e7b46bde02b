// Stand-in for the barxdroid NotificationBuilder library (outside code): a real
// android.app.Notification.Builder with styles, actions, lights and vibration, posted on a channel.
package barxdroid.NotificationBuilder;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationBuilder {
    /** The extra that an action's Intent carries its tag in. */
    private static final String ACTION_TAG_EXTRA = "Notification_Action_Tag";
    private static final AtomicInteger requestCodes = new AtomicInteger(1);
    private Notification.Builder builder;
    private Context context;
    private int priority = Notification.PRIORITY_DEFAULT;
    private int defaults = Notification.DEFAULT_SOUND;

    public void Initialize(BA ba) {
        context = ba.context != null ? ba.context : BA.applicationContext;
        builder = new Notification.Builder(context);
        builder.setWhen(System.currentTimeMillis()).setShowWhen(true);
        builder.setDefaults(defaults);
    }

    public void setAutoCancel(boolean value) {
        builder.setAutoCancel(value);
    }

    public void setContentInfo(String text) {
        builder.setContentInfo(text);
    }

    public void setContentText(String text) {
        builder.setContentText(text);
    }

    public void setContentTitle(String text) {
        builder.setContentTitle(text);
    }

    public void setTicker(String text) {
        builder.setTicker(text);
    }

    /** -2 (min) .. 2 (max), as Notification.PRIORITY_*; also picks the channel's importance. */
    public void setPriority(int value) {
        priority = Math.max(Notification.PRIORITY_MIN, Math.min(Notification.PRIORITY_MAX, value));
        builder.setPriority(priority);
    }

    /** Light colour (ARGB) and its on/off times in milliseconds. */
    public void setCustomLight(int argb, int onMs, int offMs) {
        builder.setLights(argb, onMs, offMs);
    }

    public void setCustomVibrate(long[] pattern) {
        builder.setVibrate(pattern);
    }

    public void setDefaultLight(boolean value) {
        setDefault(Notification.DEFAULT_LIGHTS, value);
    }

    public void setDefaultVibrate(boolean value) {
        setDefault(Notification.DEFAULT_VIBRATE, value);
    }

    public void setLargeIcon(Bitmap bitmap) {
        builder.setLargeIcon(bitmap);
    }

    /** The small icon by the name of an app drawable resource. */
    public void setSmallIcon(String resourceName) {
        builder.setSmallIcon(drawableId(resourceName));
    }

    /** A style's getObject(): a Notification.Style (big text or big picture). */
    public void SetStyle(Object style) {
        builder.setStyle((Notification.Style) style);
    }

    /** A tap on the notification starts this activity module ("main" is the module class <package>.main). */
    public void setActivity(BA ba, String activityName) {
        Intent in = new Intent().setClassName(context, moduleClassName(ba, activityName));
        builder.setContentIntent(pendingIntent(in, requestCodes.getAndIncrement()));
    }

    /**
     * Adds a button. Pressing it starts receiverModule (a module class, or its name) with the tag in the
     * Notification_Action_Tag extra. icon is a drawable resource name; "" or an unknown name gives no icon.
     */
    public void AddAction2(BA ba, String icon, String title, String tag, Object receiverModule) {
        Intent in;
        if (receiverModule instanceof Class)
            in = new Intent(context, (Class<?>) receiverModule);
        else
            in = new Intent().setClassName(context, moduleClassName(ba, String.valueOf(receiverModule)));
        in.putExtra(ACTION_TAG_EXTRA, tag);
        int iconId = icon == null || icon.isEmpty() ? 0
                : context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
        builder.addAction(iconId, title, pendingIntent(in, requestCodes.getAndIncrement()));
    }

    /** Posts a copy, as the system keeps what it was handed: later setters change only the next Notify. */
    public void Notify(BA ba, int id) {
        builder.setChannelId(channel());
        manager().notify(id, builder.build().clone());
    }

    public void Cancel(BA ba, int id) {
        manager().cancel(id);
    }

    private void setDefault(int flag, boolean on) {
        defaults = on ? defaults | flag : defaults & ~flag;
        builder.setDefaults(defaults);
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** One channel per importance, which follows the priority. */
    private String channel() {
        int importance;
        if (priority >= Notification.PRIORITY_HIGH)
            importance = NotificationManager.IMPORTANCE_HIGH;
        else if (priority == Notification.PRIORITY_DEFAULT)
            importance = NotificationManager.IMPORTANCE_DEFAULT;
        else if (priority == Notification.PRIORITY_LOW)
            importance = NotificationManager.IMPORTANCE_LOW;
        else
            importance = NotificationManager.IMPORTANCE_MIN;
        String id = "notificationbuilder_" + importance;
        NotificationManager nm = manager();
        if (nm.getNotificationChannel(id) == null) {
            NotificationChannel c = new NotificationChannel(id, "Messages", importance);
            c.enableLights(true);
            c.enableVibration(true);
            nm.createNotificationChannel(c);
        }
        return id;
    }

    private int drawableId(String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0)
            id = context.getApplicationInfo().icon;
        return id != 0 ? id : android.R.drawable.sym_def_app_icon;
    }

    /** A module name to its class name, in the package of the calling module. */
    private String moduleClassName(BA ba, String name) {
        name = name.trim();
        if (name.contains("."))
            return name;
        String pkg = ba != null && ba.className != null && ba.className.contains(".")
                ? ba.className.substring(0, ba.className.lastIndexOf('.')) : context.getPackageName();
        return pkg + "." + name.toLowerCase(BA.cul);
    }

    /** A PendingIntent of the kind the target module needs: service, receiver or activity. */
    private PendingIntent pendingIntent(Intent in, int requestCode) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        Class<?> cls;
        try {
            cls = Class.forName(in.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            cls = Activity.class;
        }
        if (Service.class.isAssignableFrom(cls))
            return PendingIntent.getService(context, requestCode, in, flags);
        if (BroadcastReceiver.class.isAssignableFrom(cls))
            return PendingIntent.getBroadcast(context, requestCode, in, flags);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, requestCode, in, flags);
    }
}
