/*
 * Drives the Android machinery around the app under Robolectric. run advances the main looper in
 * 10 ms steps, and between steps startServices turns each queued service start into a start
 * command on one controller per service class. answerNextBox polls from a daemon thread by posting
 * checks to the main looper, so its click only happens while a test runs the looper. startMain,
 * follow and click pair activity setup or a tap with a fixed stretch of app time, and texts and
 * find walk the visible view tree. newProcess must run first in each test: it stops old answerers
 * and resets the statics a new process would start with.
 */
package com.quavovex.ikco;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;

/**
 * What Android does around the app that Robolectric leaves to the caller: it moves the clock and
 * creates and starts the services the app asks for, and it lets a person answer a modal box.
 */
public final class AppHost {
    /**
     * One controller per service class, so a second start of the same service reuses the created
     * instance and only delivers another start command; newProcess empties it.
     */
    private static final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Bumped by newProcess; each answerer captures it when made and gives up once it differs, so a
     * poller from an earlier test never clicks a box of a later one. Volatile because the answerer
     * thread reads it.
     */
    private static volatile int generation;

    private AppHost() {
    }

    /** Runs the main looper for ms milliseconds of app time, starting requested services as they come. */
    public static void run(long ms) {
        // t runs from 0 to ms inclusive, so run(6000) idles 601 steps, 6010 ms of app time;
        // services asked for during a step are started before the next step's tasks run.
        for (long t = 0; t <= ms; t += 10) {
            startServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Catches service starts queued by the last step.
        startServices();
    }

    /** Runs until cond holds or realMs of wall time passed (for work done on other threads). */
    public static boolean runUntil(java.util.function.BooleanSupplier cond, long realMs) {
        // The deadline is wall time, not looper time: each round advances the looper by run(20),
        // which is 3 steps or 30 ms, then sleeps 5 ms so other threads can progress.
        long end = System.currentTimeMillis() + realMs;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            run(20);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checked once more so the result reflects the final state even when the deadline ended
        // the loop.
        return cond.getAsBoolean();
    }

    @SuppressWarnings("unchecked")
    public static void startServices() {
        Intent i;
        // getNextStartedService removes each intent it returns, so the loop drains the queue and
        // ends on null.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                // Only explicit intents work here: the class name comes from the intent's
                // component, which must be set.
                Class<? extends Service> c = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
                ServiceController<? extends Service> sc = services.get(c);
                // create() runs only on the first start of a class, as Android keeps one instance
                // of a running service.
                if (sc == null) {
                    sc = Robolectric.buildService(c, i).create();
                    services.put(c, sc);
                }
                // The intent is handed to the controller before each start command, so the service
                // sees the intent of this start and not the first one.
                sc.withIntent(i).startCommand(0, 0);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Presses a button of the next modal box from another thread, as a person would: which is
     * AlertDialog.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL. Returns the box's message holder.
     */
    public static String[] answerNextBox(int which) {
        // Returned at once and filled later from a posted task; it holds null until a box has been
        // answered, so callers read it only after running the looper.
        final String[] seen = new String[1];
        // Dialogs are only read and clicked inside tasks posted to the main looper, which run only
        // while the test idles it, for example through run.
        final Handler main = new Handler(Looper.getMainLooper());
        // Captured now so this answerer stops as soon as newProcess starts another test.
        final int gen = generation;
        Thread t = new Thread(() -> {
            final boolean[] done = {false};
            // At most 4000 tries 25 ms apart, about 100 s of wall time; the loop ends once a box
            // was answered or the generation changed.
            for (int n = 0; n < 4000 && !done[0] && gen == generation; n++) {
                main.post(() -> {
                    Dialog d = ShadowDialog.getLatestDialog();
                    // done and generation are checked again inside the task because several posted
                    // checks can queue up before the first one runs. A box whose requested button
                    // isn't visible is skipped and polling goes on.
                    if (!done[0] && gen == generation && d instanceof AlertDialog && d.isShowing()
                            && ((AlertDialog) d).getButton(which).getVisibility() == View.VISIBLE) { // not a progress box
                        // The message is read before the click, since the click may dismiss the
                        // box.
                        seen[0] = String.valueOf(shadowOf((AlertDialog) d).getMessage());
                        done[0] = true;
                        ((AlertDialog) d).getButton(which).performClick();
                    }
                });
                try {
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    // An interrupt ends the polling without answering.
                    return;
                }
            }
        });
        // Daemon, so a poller still waiting for a box never keeps the test JVM alive.
        t.setDaemon(true);
        t.start();
        return seen;
    }

    /**
     * Starts the app as Android does: main with the three permissions granted, the first-run box
     * (if any) answered with which, the splash run through.
     */
    public static main startMain(int which) {
        // Granted before the activity exists, so its permission checks pass without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Started before setup so it is already polling when a first-run box shows during
        // creation.
        answerNextBox(which);
        main m = Robolectric.buildActivity(main.class).setup().get();
        // Six seconds of app time for the splash and the services it starts.
        run(6000);
        return m;
    }

    /** Starts the activity the app asked for last, as Android would, and runs it for a second. */
    public static <T extends Activity> T follow(Class<T> cls) {
        // Removes the recorded start intent, so a later follow or check does not see the same
        // start again.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no activity started", i);
        org.junit.Assert.assertEquals(cls.getName(), i.getComponent().getClassName());
        // Built with the app's own intent, so the extras it put there reach the activity.
        T a = Robolectric.buildActivity(cls, i).setup().get();
        run(1000);
        return a;
    }

    /** The texts a person sees on the activity, top to bottom. */
    public static java.util.List<String> texts(Activity a) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(a.getWindow().getDecorView(), out, null);
        return out;
    }

    /** The shown view whose text contains text. */
    public static View find(Activity a, String text) {
        java.util.List<View> found = new java.util.ArrayList<>();
        // Substring match; the first hit in tree order wins, and the assertion fails the test when
        // nothing matches.
        collect(a.getWindow().getDecorView(), null, v -> {
            if (v instanceof TextView && ((TextView) v).getText().toString().contains(text))
                found.add(v);
        });
        org.junit.Assert.assertFalse("nothing shows " + text, found.isEmpty());
        return found.get(0);
    }

    /** Taps the view and lets the app react. */
    public static void click(View v) {
        v.performClick();
        // Half a second of app time so posted work and service starts caused by the tap take
        // effect.
        run(500);
    }

    /**
     * Pre-order walk, parent before children; a view that isn't VISIBLE hides its whole subtree.
     * Either out or each may be null.
     */
    private static void collect(View v, java.util.List<String> out, java.util.function.Consumer<View> each) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (each != null)
            each.accept(v);
        if (out != null && v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out, each);
    }

    /**
     * The package classes whose static fields newProcess resets; statics of a class not listed
     * here carry over between tests, and Class.forName throws if a listed name has no class.
     */
    private static final String[] MODULES = {"main", "carinfo", "agents", "mycar", "mylocation", "faq", "extradata",
            "update", "map", "sales", "othercompanies", "contactus", "guide", "notification", "galleryviewer", "starter",
            "httputils2service", "updateservice", "imagedownloader", "agentsdownloader", "agencydownloader",
            "notificationdownloader", "notificationlauncher", "downloaderservice", "pushserviceimagedownloader",
            "firebasemessaging"};

    /**
     * A new process for each test: Robolectric gives each test a new application but keeps the
     * classes, so the statics a process would start without are cleared here.
     */
    public static void newProcess() throws Exception {
        generation++; // box answerers of an earlier test or process stop
        // So the next start of each service creates a new instance.
        services.clear();
        for (String m : MODULES) {
            Class<?> c = Class.forName("com.quavovex.ikco." + m);
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Final statics are left alone, and so are all static fields whose names aren't
                // matched below.
                if (!java.lang.reflect.Modifier.isStatic(mod) || java.lang.reflect.Modifier.isFinal(mod))
                    continue;
                f.setAccessible(true);
                switch (f.getName()) {
                    // The values must fit the field types, or set throws IllegalArgumentException.
                    case "processBA": case "mostCurrent": case "previousOne": f.set(null, null); break;
                    case "isFirst": f.set(null, true); break;
                    case "afterFirstLayout": case "processGlobalsRun": f.set(null, false); break;
                    default:
                }
            }
        }
        // Pointed at this test's application and main looper.
        anywheresoftware.b4a.BA.applicationContext = RuntimeEnvironment.getApplication();
        anywheresoftware.b4a.BA.handler = new Handler(Looper.getMainLooper());
        Class<?> sh = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class;
        java.lang.reflect.Field created = sh.getDeclaredField("starterCreated");
        created.setAccessible(true);
        // Cleared so the next service start goes through the starter again.
        created.set(null, false);
        // Each of these holds a Collection or a Map and is emptied in place; any other type fails
        // the cast.
        for (String name : new String[] {"waitingForStarter", "waitingForService"}) {
            java.lang.reflect.Field f = sh.getDeclaredField(name);
            f.setAccessible(true);
            Object c = f.get(null);
            if (c instanceof java.util.Collection) ((java.util.Collection<?>) c).clear();
            else ((java.util.Map<?, ?>) c).clear();
        }
    }
}
