/*
 * Drives the start flow under Robolectric against a local config server: StartActivity is built,
 * the consent dialog agreed, then the next two activities are followed through the intents each
 * one starts. After every screen the window, plus any showing dialog over a dimmed background, is
 * drawn into a 720 by 1280 bitmap and saved as PNG.
 */
package com.elnodor.image.nten;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.elnodor.image.nten.activity.StartActivity;
import com.gnnghson.puoyiakt.iitgi.R;

import configserver.ConfigServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start command (README): runs the app from its launcher as a user does and writes each screen to target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 lets the server take any free port; its address is put into the server.url system
        // property before the first activity exists.
        ConfigServer server = ConfigServer.start(0);
        System.setProperty("server.url", server.url());
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        shot(activity, "1-start");
        // The test expects the next activity to be started after this agree click.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();
        for (int n = 2; n <= 3; n++) {
            Intent next = nextStarted(activity);
            // Builds whatever class the previous screen started, passing that same intent so its
            // extras arrive.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper();
            shot(activity, n + "-" + activity.getClass().getSimpleName());
        }
        server.stop();
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // At most 200 tries, each idling 100 ms of looper time and sleeping 20 ms of real time:
        // about 20 s of scheduled work and 4 s of waiting before the test fails.
        for (int i = 0; i < 200; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) return intent;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        throw new AssertionError("no next screen after " + activity);
    }

    private static void shot(Activity activity, String name) throws Exception {
        // 720 by 1280 pixels is the configured 360 by 640 dp screen at xhdpi, twice the dp values.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(activity.getWindow().getDecorView(), canvas, 720, 1280);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            d.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
            canvas.drawColor(0x99000000);
            // Centers the dialog: a 600 px wide dialog is shifted right by (720 - 600) / 2 = 60
            // px.
            canvas.translate((720 - d.getMeasuredWidth()) / 2f, (1280 - d.getMeasuredHeight()) / 2f);
            d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
            d.draw(canvas);
        }
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void draw(View root, Canvas canvas, int w, int h) {
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        root.draw(canvas);
    }
}
