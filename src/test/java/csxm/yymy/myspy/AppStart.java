/*
 * Starts HomeActivity under Robolectric with native graphics on a 360dp by 640dp xhdpi screen and
 * lets both real threads and the paused main looper run for a while. It then walks the decor view
 * tree, printing each visible non-empty text, and draws the same decor into a bitmap saved as a
 * PNG.
 */
package csxm.yymy.myspy;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import flc.ast.HomeActivity;

/**
 * The start command (see README): launches HomeActivity on the Android host (Robolectric), prints the texts
 * the screen shows and writes a PNG of it to target/screenshots/home.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the catalog answers arrive and Glide's loader threads finish their pictures.
        for (int i = 0; i < 20; i++) {
            // The real sleep gives threads outside the looper wall-clock time, and idleFor moves
            // the main looper's clock so posted and delayed messages run; 20 rounds give about two
            // seconds of each.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("=== HomeActivity shows ===");
        print(decor);
        // The bitmap takes the decor's laid-out size; createBitmap throws if either side is zero.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/screenshots/home.png");
        // Paths are relative to the working directory; mkdirs returns false when the folder
        // already exists, which is harmless here.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("=== screenshot: " + out.getAbsolutePath() + " ===");
    }

    /**
     * Depth-first and pre-order: a view that is not VISIBLE cuts off its whole subtree, so hidden
     * texts are never printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
