/*
 * A single test that works as a launcher: it resets process state, optionally starts the servers,
 * starts main with a box answer picked from a system property, and then switches to the activity
 * the app opened itself or the one named by -Dactivity. After running the looper for -Dms
 * milliseconds it draws the window's decor view into a bitmap, writes it as a PNG and prints each
 * visible text in view-tree order.
 */
package com.quavovex.ikco;


import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.Servers;

/**
 * The start command (see README): starts main as Android does, permissions granted, then the
 * screen the app opened itself, if any, or another activity with -Dactivity=NAME, runs the clock,
 * saves a screenshot in screens/NAME.png and prints the texts on screen. -Danswer=yes|no answers a modal box;
 * -Dserver=true starts the stand-in servers first and points the app at them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Runs before anything touches the app, so statics left by an earlier run don't leak in.
        AppHost.newProcess();
        String name = System.getProperty("activity", "main");
        long ms = Long.parseLong(System.getProperty("ms", "6000"));
        if (Boolean.getBoolean("server"))
            Servers.start();
        // Any answer other than "yes", including none, presses the negative button.
        int answer = "yes".equals(System.getProperty("answer", "no")) ? DialogInterface.BUTTON_POSITIVE
                : DialogInterface.BUTTON_NEGATIVE;
        Activity a = AppHost.startMain(answer);
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The short name is the class name with the package prefix stripped, and it also names the
        // screenshot. When the activity is chosen by property, opened is cleared so the app's
        // pending intent isn't used for it.
        if (name.equals("main") && opened != null) // the app opened another screen itself: Android brings it to the front
            name = opened.getComponent().getClassName().substring("com.quavovex.ikco.".length());
        else
            opened = null;
        if (!name.equals("main")) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName("com.quavovex.ikco." + name);
            // A new answerer, since the one from startMain stops after one box.
            AppHost.answerNextBox(answer);
            a = Robolectric.buildActivity(cls, opened).setup().get();
        }
        AppHost.run(ms);
        View root = a.getWindow().getDecorView();
        // createBitmap rejects a width or height of 0, which a decor view that never got laid out
        // would have.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Relative to the working directory; mkdirs does nothing when the folder exists.
        new java.io.File("screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("screens/" + name + ".png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: screens/" + name + ".png");
        printTexts(root);
    }

    /**
     * Same pre-order walk as AppHost.collect: hidden views and their children are skipped, and
     * empty texts aren't printed.
     */
    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println("text: " + ((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                printTexts(((ViewGroup) v).getChildAt(i));
    }
}
