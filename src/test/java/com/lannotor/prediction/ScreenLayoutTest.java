package com.lannotor.prediction;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Every screen's own layout holds each view its ViewInjector binds, of the class the injector casts to; this also
 * covers the screens no job reaches (ChineseWordFragment, NineImageTitleFragment, UserTopicMsgFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLayoutTest {
    private static final String[] SCREENS = {
            "activity.DreamSearchActivity", "fragment.AnimalsArchivesFragment", "fragment.AnimalsHomeFragment",
            "fragment.BirthdayFortuneFrg", "fragment.ChineseWordFragment", "fragment.DayFragment",
            "fragment.DiscoverFragment", "fragment.DisplayContentFragment", "fragment.DreamDescFragment",
            "fragment.DreamFragment", "fragment.DreamSearchResulFrg", "fragment.FavListFragment",
            "fragment.FeedbackFragment", "fragment.HomeFragment", "fragment.HoroscopeFragment",
            "fragment.LuckyPowerFragment", "fragment.MasterFragment", "fragment.MineFragment",
            "fragment.NineImageTitleFragment", "fragment.PrePoetryListFragment", "fragment.PrepeotryChapterFragment",
            "fragment.PrepeotryFragment", "fragment.ShakeLotDescFragment", "fragment.ShakeLotsAniFragment",
            "fragment.ShakeLotsListFragment", "fragment.StarArchivesFragment", "fragment.StarArticleListFragment",
            "fragment.StarLuckyNewsFragment", "fragment.StarLuckyPowerFragment", "fragment.StarLuckyPowerPolyFragment",
            "fragment.StarPairDescFragment", "fragment.StarScopeDetailFragment", "fragment.StarScopeFragment",
            "fragment.UserMsgFragment", "fragment.UserQuestionFragment", "fragment.UserTopicMsgFragment",
            "fragment.ZhugeShakingFrg"};

    @Test
    public void everyScreenLayoutHoldsTheViewsItsInjectorBinds() throws Exception {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> failures = new ArrayList<String>();
        for (String name : SCREENS) {
            Class<?> screen = Class.forName("com.lannotor.prediction." + name);
            try {
                Object target = screen.newInstance();
                Method layoutId = null;
                for (Class<?> c = screen; layoutId == null; c = c.getSuperclass()) {
                    try {
                        layoutId = c.getDeclaredMethod("getContentViewLayoutID");
                    } catch (NoSuchMethodException e) {
                        // declared further up
                    }
                }
                layoutId.setAccessible(true);
                View view = LayoutInflater.from(host).inflate((Integer) layoutId.invoke(target),
                        new FrameLayout(host), false);
                Class.forName(screen.getName() + "$$ViewInjector")
                        .getMethod("inject", ButterKnife.Finder.class, screen, Object.class)
                        .invoke(null, ButterKnife.Finder.VIEW, target, view);
            } catch (Exception e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }
}
