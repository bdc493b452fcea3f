/*
 * Runs the app once, end to end, against a local PetServer on the default port. Permissions are
 * granted, then the launcher and every activity it starts are followed until they settle. The
 * texts of the screen that ends up showing are printed, and its decor view is drawn into a PNG
 * under target/screenshots. The server is stopped in the finally block, so a failed launch or draw
 * does not leave the port held for the next run.
 */
package com.synerel.pet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synerel.pet.server.PetServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn test -Pstart): the backend stand-in up, then the app as Android runs it;
 * prints the screen that shows and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        PetServer server = PetServer.start(PetServer.DEFAULT_PORT);
        try {
            AppHost.grantPermissions();
            Activity shown = AppHost.launch();
            View decor = shown.getWindow().getDecorView();
            System.out.println("=== " + shown.getClass().getName() + " ===");
            printTexts(decor);
            // The bitmap takes the decor view's laid-out size, which the @Config qualifiers set,
            // and native graphics mode lets draw put real pixels into it.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/screenshots/start.png");
            // mkdirs creates target/screenshots on a first run, since FileOutputStream cannot
            // create missing parent folders.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getPath());
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first and prints each non-empty TextView text; a view that is not
     * VISIBLE returns at once, so its whole subtree is skipped.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
