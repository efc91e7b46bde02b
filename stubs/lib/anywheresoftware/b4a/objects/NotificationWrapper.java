// Stand-in for the B4A runtime (outside code): NotificationWrapper, a status bar notification built with
// android.app.Notification.Builder on a notification channel that is created when first needed.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
    public static final int IMPORTANCE_LOW = NotificationManager.IMPORTANCE_LOW;
    private Notification.Builder builder;
    private int importance;
    private boolean sound = true, vibrate = true, light = true, insistent;

    public void Initialize() {
        Initialize2(NotificationManager.IMPORTANCE_DEFAULT);
    }

    public void Initialize2(int importance) {
        this.importance = importance;
        builder = new Notification.Builder(BA.applicationContext);
        builder.setWhen(System.currentTimeMillis()).setShowWhen(true);
    }

    /** The small icon, by the name of a drawable resource of the app (e.g. "icon" for res/drawable/icon.png). */
    public void setIcon(String resourceName) {
        builder.setSmallIcon(drawableId(BA.applicationContext, resourceName));
    }

    /** Title, body and the activity (module class, Intent or module name) that a tap on the notification starts. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Context ctx = ba.context != null ? ba.context : BA.applicationContext;
        builder.setContentTitle(title).setContentText(body);
        Intent in = targetIntent(ctx, ba, activity);
        if (in != null)
            builder.setContentIntent(pendingIntent(ctx, in, 0));
    }

    public void setAutoCancel(boolean value) {
        builder.setAutoCancel(value);
    }

    public void setInsistent(boolean value) {
        insistent = value;
    }

    public void setLight(boolean value) {
        light = value;
    }

    public void setSound(boolean value) {
        sound = value;
    }

    public void setVibrate(boolean value) {
        vibrate = value;
    }

    /** The notification as it is now set up. */
    public Notification getObject() {
        Context ctx = BA.applicationContext;
        builder.setChannelId(channel(ctx));
        builder.setDefaults((sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0)
                | (light ? Notification.DEFAULT_LIGHTS : 0));
        Notification n = builder.build();
        if (insistent)
            n.flags |= Notification.FLAG_INSISTENT;
        return n;
    }

    public void Notify(int id) {
        manager(BA.applicationContext).notify(id, getObject());
    }

    /** One channel per importance and sound/vibration/light choice; channel settings can't change once made. */
    private String channel(Context ctx) {
        String id = "b4a_" + importance + (sound ? "s" : "") + (vibrate ? "v" : "") + (light ? "l" : "");
        NotificationManager nm = manager(ctx);
        if (nm.getNotificationChannel(id) == null) {
            NotificationChannel c = new NotificationChannel(id, "Notifications", importance);
            if (!sound)
                c.setSound(null, null);
            c.enableVibration(vibrate);
            c.enableLights(light);
            nm.createNotificationChannel(c);
        }
        return id;
    }

    static NotificationManager manager(Context ctx) {
        return (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A drawable resource id by name; the app's icon when the app has no such drawable. */
    static int drawableId(Context ctx, String name) {
        int id = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
        if (id == 0)
            id = ctx.getApplicationInfo().icon;
        return id != 0 ? id : android.R.drawable.sym_def_app_icon;
    }

    /** The Intent that starts the given module: a Class, an Intent, or a module name ("" = the app's launcher). */
    static Intent targetIntent(Context ctx, BA ba, Object target) {
        if (target instanceof Intent)
            return (Intent) target;
        if (target instanceof Class)
            return new Intent(ctx, (Class<?>) target);
        String name = target == null ? "" : String.valueOf(target).trim();
        if (name.isEmpty())
            return ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        String cls = name.contains(".") ? name : modulePackage(ctx, ba) + "." + name.toLowerCase(BA.cul);
        return new Intent().setClassName(ctx, cls);
    }

    /** The package of the app's modules: the calling module's own package. */
    static String modulePackage(Context ctx, BA ba) {
        if (ba != null && ba.className != null && ba.className.contains("."))
            return ba.className.substring(0, ba.className.lastIndexOf('.'));
        return ctx.getPackageName();
    }

    /** A PendingIntent of the kind the target needs: activity, service or broadcast. */
    static PendingIntent pendingIntent(Context ctx, Intent in, int requestCode) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        Class<?> cls = null;
        if (in.getComponent() != null) {
            try {
                cls = Class.forName(in.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                cls = null;
            }
        }
        if (cls != null && Service.class.isAssignableFrom(cls))
            return PendingIntent.getService(ctx, requestCode, in, flags);
        if (cls != null && BroadcastReceiver.class.isAssignableFrom(cls))
            return PendingIntent.getBroadcast(ctx, requestCode, in, flags);
        if (cls == null || Activity.class.isAssignableFrom(cls))
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(ctx, requestCode, in, flags);
    }
}
