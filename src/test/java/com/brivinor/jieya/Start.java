/*
 * Launches MainActivity under Robolectric with native graphics and prints what AppTest.texts
 * returns for it. It then draws the window's decor view into a bitmap and saves that bitmap as
 * target/start.png.
 */
package com.brivinor.jieya;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brivinor.jieya.ui.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start example, not in the default run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        System.out.println(AppTest.texts(main));
        View root = main.getWindow().getDecorView();
        // The bitmap is sized from the laid-out decor view, and createBitmap throws if the width
        // or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws. The quality value has
        // no effect on lossless PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
    }
}
