// Stand-in for the B4A runtime (outside code): the glue between Android's service and activity
// callbacks and the generated modules. The starter service runs first: activities wait for it, and
// subs called on a service that isn't running yet are run once it has started.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.HashMap;

public class ServiceHelper {
    public Notification AutomaticForegroundNotification;
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public void StopAutomaticForeground() {
        service.stopForeground(true);
    }

    public static class StarterHelper {
        private static boolean starterCreated;
        private static final ArrayList<Runnable> waitingForStarter = new ArrayList<>();
        private static final HashMap<String, ArrayList<Runnable>> waitingForService = new HashMap<>();

        /** Starts the starter service once; the activity's layout wait runs after it was created. */
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean dontWait) {
            if (starterCreated || dontWait)
                return true;
            waitingForStarter.add(waitForLayout);
            Context c = processBA.context;
            c.startService(new Intent(c, moduleClass(c.getPackageName() + ".starter")));
            return false;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean dontWait) {
            if (processBA.className.endsWith(".starter")) {
                starterCreated = true;
                for (Runnable r : waitingForStarter)
                    BA.handler.post(r);
                waitingForStarter.clear();
            }
            return true;
        }

        /** Runs the start, then any sub calls that waited for this service to start. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            ArrayList<Runnable> calls = waitingForService.remove(processBA.className);
            if (calls != null)
                for (Runnable r : calls)
                    BA.handler.post(r);
            return true;
        }

        /** Runs call once the service module is running, starting it first if need be. */
        public static void runWhenStarted(Class<?> module, Runnable call) {
            boolean running;
            try {
                java.lang.reflect.Field f = module.getDeclaredField("mostCurrent");
                f.setAccessible(true);
                running = f.get(null) != null;
            } catch (ReflectiveOperationException e) {
                running = false;
            }
            if (running) {
                BA.handler.post(call);
                return;
            }
            waitingForService.computeIfAbsent(module.getName(), k -> new ArrayList<>()).add(call);
            BA.applicationContext.startService(new Intent(BA.applicationContext, module));
        }

        public static void addWaitForLayout(Runnable r) {
            BA.handler.post(r);
        }

        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(intent);
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground,
                Class<?> unused) {
            // The foreground flag and the class argument are ignored in this stub, which always
            // uses startService, whereas B4A starts the service as a foreground service when that
            // flag is set on Android 8 and later.
            context.startService(intent);
        }

        private static Class<?> moduleClass(String name) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
