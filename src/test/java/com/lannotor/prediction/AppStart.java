package com.lannotor.prediction;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The README's start command: the app's first start as a user would run it, then the home tab's texts and a
 * screenshot (target/home.png). Not part of the test run (its name doesn't end in Test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        final View screen = startApp().getWindow().getDecorView();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownText(screen).contains("今日运势排行");
            }
        });
        settle();
        System.out.println(shownText(screen));
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File file = new File("target/home.png");
        FileOutputStream out = new FileOutputStream(file);
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
