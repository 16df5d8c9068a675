/*
 * Boots the app's launcher screen under Robolectric and dumps what it shows. The launcher activity
 * is resolved from the manifest through the package manager, then built and set up. The main
 * looper runs for about three seconds so that startup work and answers can land. Finally the
 * visible texts are printed and the window is drawn into a bitmap saved as a PNG. The server
 * replacement is started once before the test, so the app's requests have an address to go to.
 */
package com.tb.cx;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): boots the app in Robolectric from its manifest with the server
 * replacement on this machine, opens the launcher activity as Android does, prints the text on the
 * screen and saves a picture of it as target/start.png. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before any activity is built, since Site reads the server address once per run.
        Screens.startServer();
    }

    @Test
    public void start() throws Exception {
        // Limiting the intent to this app's package makes resolveActivity return the app's own
        // launcher entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // resolveActivity only reports the match, so the intent is given the explicit component,
        // the same intent the launcher would send.
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // setup drives create, start, resume and visibility, so the decor view has been given a
        // size by the time it is drawn below.
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // Thirty rounds of idle plus a real 100 ms sleep give about three seconds in which answers
        // delivered to the main looper can run.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("Screen of " + info.activityInfo.name + ":\n" + text);
        // Uses the decor view's laid-out size; createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /**
     * Unlike Screens.allTexts, this skips any view that is not VISIBLE together with its whole
     * subtree, and it skips empty TextViews, so only readable text is printed.
     */
    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
