package com.neusoft.dxhospital.patient;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.neusoft.dxhospital.patient.main.NXHomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): the stand-in server, then the app from its start to the
 * home screen; prints the texts the home screen shows and saves it as target/home.png (native graphics).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen extends AppTest {
    @Test
    public void showHome() throws Exception {
        NXHomeActivity home = startApp();
        final View root = home.getWindow().getDecorView();
        // The news comes from the server after start, so a drawing made at once would show an
        // empty home.
        waitUntil("the home screen's news", () -> texts(root).contains("春季过敏高发，如何科学防护"));
        // Gives the rest of the screen a second to finish before it is drawn.
        settle(1000);
        System.out.println("Home screen texts:");
        for (String s : texts(root)) System.out.println("  " + s);
        // With the qualifiers w360dp-h640dp-xhdpi (2x density), 360x640 dp becomes about 720x1280
        // px; a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must already exist.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }
}
