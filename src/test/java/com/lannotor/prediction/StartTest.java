package com.lannotor.prediction;

import com.lannotor.prediction.activity.MainActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartRegistersAndOpensTheMainScreen() throws Exception {
        final MainActivity main = startApp();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownText(main.getWindow().getDecorView()).contains("周公解梦");
            }
        });
        System.out.println(shownText(main.getWindow().getDecorView()));
    }
}
