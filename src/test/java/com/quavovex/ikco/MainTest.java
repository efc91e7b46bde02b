package com.quavovex.ikco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
    }

    @Test
    public void firstStartCopiesDatabaseAndBuildsMainScreen() {
        String[] box = AppHost.answerNextBox(DialogInterface.BUTTON_NEGATIVE);
        main m = AppHost.startMain(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new java.io.File(m.getFilesDir(), "dbikco.jpg").exists());
        assertTrue(main._sql1.IsInitialized());
        System.out.println(AppHost.texts(m) + " box=" + box[0]);
    }
}
