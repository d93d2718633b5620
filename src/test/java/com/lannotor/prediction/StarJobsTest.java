package com.lannotor.prediction;

import android.view.View;

import com.lannotor.prediction.activity.MainActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

public class StarJobsTest extends AppTestBase {

    @Test
    public void explore() throws Exception {
        final MainActivity main = startApp();
        main.findViewById(R.id.re_main_master).performClick();
        final View screen = main.getWindow().getDecorView();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownText(screen).contains("星座职场");
            }
        });
        settle();
        System.out.println("SHOWN:\n" + shownText(screen));
    }
}
