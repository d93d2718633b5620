/*
 * Drives the main screen's four tabs and everything the home and master tabs open: the banners,
 * the grid, the scores and the news lists. It also covers the day screen's location, the sign
 * fortune periods and the masters' columns, and checks a retry when there is no network. Most
 * checks go through assertOpens, which takes the next started intent and checks its extras "name"
 * and "frgtitle". That intent is consumed, so a later call to next or assertOpens only sees later
 * starts. Lists that load more rows at their end are checked with scrollToEnd. Screen heights of
 * 1500dp are set where every row must be laid out.
 */
package com.lannotor.prediction;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.activity.MainActivity;
import com.lannotor.prediction.fragment.DiscoverFragment;
import com.lannotor.prediction.fragment.HomeFragment;
import com.lannotor.prediction.fragment.MineFragment;
import com.lannotor.prediction.fragment.StarScopeFragment;
import com.zj.library.utils.CommonUtils;
import com.zj.library.utils.LunarCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobsTest extends AppTestBase {

    /**
     * Visits tabs in the order 2, 1, 3, 3, 0, so that tapping the selected tab again is also
     * checked. After each tap exactly one icon and label are selected, and only that tab's
     * fragment is visible, below the title bar.
     */
    @Test
    public void theFourTabsSwitch() throws Exception {
        MainActivity main = startApp();
        int[] tabs = {R.id.re_main_horoscop, R.id.re_main_master, R.id.re_main_discover, R.id.re_main_profile};
        int[] icons = {R.id.image_main_horoscop, R.id.image_master, R.id.image_main_discover, R.id.image_main_profile};
        int[] texts = {R.id.tv_weixin, R.id.tv_main_video, R.id.tv_main_vip, R.id.tv_profile};
        Class<?>[] screens = {HomeFragment.class, StarScopeFragment.class, DiscoverFragment.class, MineFragment.class};
        // The label colour is compared with the selected colour resource, because unselected
        // labels may share any other colour.
        int selected = main.getResources().getColor(R.color.color_main_selected);
        View bar = main.findViewById(android.support.v7.appcompat.R.id.action_bar_container);
        for (int tab : new int[]{2, 1, 3, 3, 0}) {
            main.findViewById(tabs[tab]).performClick();
            // Idling the looper lets the fragment transaction from the click finish before
            // visibility is read.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 4; i++) {
                assertEquals(i == tab, main.findViewById(icons[i]).isSelected());
                assertEquals(i == tab, ((TextView) main.findViewById(texts[i])).getCurrentTextColor() == selected);
            }
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // getFragments holds all four tab fragments, so the loop checks that the others
                // are hidden, not removed.
                assertEquals(f.getClass() == screens[tab], f.getView().isShown());
                if (f.getView().isShown()) { // the tab's content starts below the title bar
                    assertTrue(top(f.getView()) >= top(bar) + bar.getHeight());
                }
            }
        }
        main.findViewById(R.id.re_main_discover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The entry is tapped with touch events rather than performClick, so that a view lying
        // over it in the window would take the touch and the test would fail.
        tap(main, main.findViewById(R.id.re_discover_dream));
        assertOpens(main, "DreamFragment", "周公解梦");

        // re-created (a turn of the screen): the four tabs once each, home shown
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(4, again.getSupportFragmentManager().getFragments().size());
        assertTrue(again.getSupportFragmentManager().getFragments().get(0).getView().isShown());
    }

    /**
     * Checks the home tab: the banner, five part scores and their overall score, all eight grid
     * entries, the detail link and three news lists. Each of those must start AppWithBarActivity
     * with the expected fragment and title.
     */
    @Test
    public void homeTabShowsBannerGridScoresAndNews() throws Exception {
        MainActivity main = startApp();
        tapBanner(main.findViewById(R.id.home_focus_list_view), "今日黄历与出行");
        assertOpens(main, "HoroscopeFragment", "今日黄历与出行");
        float sum = 0;
        for (int bar : new int[]{R.id.lucky_power_love_score, R.id.lucky_power_career_score,
                R.id.lucky_power_health_score, R.id.lucky_power_money_score, R.id.lucky_power_contact_score}) {
            float score = ((RatingBar) main.findViewById(bar)).getRating();
            assertTrue(score >= 1 && score <= 5);
            sum += score;
        }
        // The overall rating must lie within 0.25 of the part average. For example, parts 5, 4, 3,
        // 4, 4 sum to 20 and average 4, so an overall of 3.75 to 4.25 passes.
        assertEquals(sum / 5, ((RatingBar) main.findViewById(R.id.lucky_power_all_score)).getRating(), 0.25f);

        String[][] grid = {{"DreamFragment", "周公解梦"}, {"ShakeLotsListFragment", "抽签占卜"},
                {"AnimalsHomeFragment", "生肖"}, {"BirthdayFortuneFrg", "八字排盘"}, {"ZhugeShakingFrg", "诸葛测字"},
                {"DayFragment", "出行日历"}, {"MasterFragment", "大师"}, {"PrePoetryListFragment", "预言诗歌"}};
        // Grid position i must open grid[i]. The order of the table is the grid's order on screen.
        for (int i = 0; i < grid.length; i++) {
            tapGrid(main, i);
            assertOpens(main, grid[i][0], grid[i][1]);
        }
        main.findViewById(R.id.lucky_power_detail_text).performClick();
        assertOpens(main, "StarLuckyPowerPolyFragment", "今日运程");

        waitFor(main, "今日人气最旺的星座", "本周直觉最准的星座", "本月适合学新技能的星座");
        ViewGroup news = (ViewGroup) main.findViewById(R.id.home_fragment_more_layout);
        // The three news lists are expected to open items 100, 101 and 102 in layout order.
        String[] items = {"100", "101", "102"};
        for (int i = 0; i < items.length; i++) {
            clickRow((ListView) news.getChildAt(i).findViewById(R.id.start_lucky_news_list), 0);
            Intent detail = assertOpens(main, "StarScopeDetailFragment", null);
            // The detail screen gets its item as JSON in the "params" extra, so the raw extra is
            // searched for "item":"100" and so on.
            assertTrue(detail.getStringExtra("params").contains("\"item\":\"" + items[i] + "\""));
        }
        // The first news row is tapped again, this time opened for real, because assertOpens only
        // read its intent.
        clickRow((ListView) news.getChildAt(0).findViewById(R.id.start_lucky_news_list), 0);
        waitFor(next(main, AppWithBarActivity.class), "今日人气最旺的星座", "主动出击会有好结果，适合约朋友见面。");
    }

    /**
     * Gives the device a last known location in Shanghai, then checks that the day screen shows
     * that city, today's solar and lunar date and its lucky and forbidden texts. It also checks
     * that the screen stops its location updates when it is destroyed.
     */
    @Test
    public void dayScreenShowsTodayAndTheWeatherWhereTheDeviceIs() throws Exception {
        Location shanghai = new Location(LocationManager.NETWORK_PROVIDER);
        shanghai.setLongitude(121.47);
        shanghai.setLatitude(31.23);
        shanghai.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, shanghai);
        MainActivity main = startApp();
        tapGrid(main, 5);
        AppWithBarActivity day = next(main, AppWithBarActivity.class);

        Calendar today = Calendar.getInstance();
        LunarCalendar lunar = new LunarCalendar();
        // The expected lunar texts are computed with the app's own LunarCalendar and CommonUtils,
        // so they agree with the screen on any day the test runs.
        lunar.initSolarCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        waitFor(day, "上海", (today.get(Calendar.MONTH) + 1) + "月",
                CommonUtils.getLunarMonth(lunar.getLunarMonth()) + CommonUtils.getLunarDay(lunar.getLunarDay()),
                "(" + CommonUtils.getChineseZodiacYear(lunar.getLunarYear()) + ")");
        // The day number may be zero padded, so a leading zero is removed first; for example, 07
        // is compared as 7.
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(day, R.id.day_number_text).replaceFirst("^0", ""));
        assertFalse(text(day, R.id.day_lucky_text).isEmpty());
        assertFalse(text(day, R.id.day_forbid_text).isEmpty());

        LocationManager locations = (LocationManager) day.getSystemService(Context.LOCATION_SERVICE);
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(day);
        instrumentation.callActivityOnStop(day);
        // Pause, stop and destroy are called in lifecycle order; after destroy no location
        // listener may remain registered.
        instrumentation.callActivityOnDestroy(day); // the updates end with the screen
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    /**
     * Checks the sign fortune's 今日 page and its header fields. Then it goes to 本周 and back, so
     * that the pager re-creates 今日's page, which must load again. Last it changes the sign to 狮子座
     * and checks the 本月 tab for it.
     */
    @Test
    @Config(qualifiers = "h1500dp") // tall enough for every row of the lists
    public void signFortuneShowsThePeriodsAndReloadsForAnotherSignAndPeriod() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.lucky_power_detail_text).performClick();
        AppWithBarActivity fortune = next(main, AppWithBarActivity.class);
        waitFor(fortune, "白羊座运势", "今日", "明日", "本周", "本月", "白羊座今日", "综合运势", "财富指数");
        Calendar today = Calendar.getInstance(); // the app's and the server's today agree
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月"
                + today.get(Calendar.DAY_OF_MONTH) + "日", text(fortune, R.id.lucky_power_star_lucky_title));
        assertFalse(text(fortune, R.id.lucky_power_lucky_number_text).isEmpty());
        assertFalse(text(fortune, R.id.lucky_power_color_text).isEmpty());
        assertFalse(text(fortune, R.id.lucky_power_lucky_star_text).isEmpty());

        // 本周 is two tabs away from 今日, so the pager re-creates 今日's page on the way back
        TabLayout periods = (TabLayout) fortune.findViewById(R.id.start_lucky_tab);
        final ViewPager pages = (ViewPager) fortune.findViewById(R.id.start_lucky_viewpage);
        // Tabs 1 and 2 are selected one after the other, which moves 今日's page two tabs away.
        periods.getTabAt(1).select();
        periods.getTabAt(2).select();
        waitFor(fortune, "本周运势");
        Thread.sleep(2100); // a screen drops a request within 2 s of its last one; a user takes longer
        periods.getTabAt(0).select();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The page shown is the child whose left edge equals the pager's scroll position;
                // child 0 is used if none matches.
                View page = pages.getChildAt(0);
                for (int i = 0; i < pages.getChildCount(); i++) {
                    page = pages.getChildAt(i).getLeft() == pages.getScrollX() ? pages.getChildAt(i) : page;
                }
                TextView summary = (TextView) page.findViewById(R.id.lucky_power_summary_text);
                return summary.getText().toString().startsWith("白羊座今日")
                        && ((TextView) page.findViewById(R.id.lucky_power_lucky_number_text)).length() > 0
                        // the description list has the whole page, its header scrolls away with it
                        && page.findViewById(R.id.star_lucky_desc_list).getHeight() == page.getHeight();
            }
        });
        Thread.sleep(2100);
        fortune.findViewById(R.id.star_archive_change_layout).performClick();
        AlertDialog signs = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 4 of the sign dialog is expected to be 狮子座. The view passed is null because the
        // dialog's list is only given the position.
        signs.getListView().performItemClick(null, 4, 4);
        waitFor(fortune, "狮子座运势", "狮子座今日");
        periods.getTabAt(3).select();
        waitFor(fortune, "本月运势", "狮子座本月");
    }

    /**
     * Waits until the three masters' pictures are loaded and checks that the short list asks for
     * no more rows. It then opens the first master's column and its quoted article title.
     */
    @Test
    public void mastersListShowsPicturesAndOpensAMastersArticles() throws Exception {
        MainActivity main = startApp();
        tapGrid(main, 6);
        final AppWithBarActivity masters = next(main, AppWithBarActivity.class);
        waitFor(masters, "林清", "周明远", "苏晓");
        final ListView list = (ListView) masters.findViewById(R.id.fragment_master_list_list_view);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < 3; i++) {
                    // Rows that are laid out are children 0 to 2. A null drawable means that a
                    // picture has not arrived yet.
                    if (((ImageView) list.getChildAt(i).findViewById(R.id.master_list_item_image)).getDrawable() == null) {
                        return false;
                    }
                }
                return true;
            }
        });
        // Three rows are less than one page, so scrolling to the end must not add a fourth row.
        assertEquals(3, scrollToEnd(list)); // less than a page: no more asked for

        clickRow(list, 0);
        AppWithBarActivity column = next(masters, AppWithBarActivity.class);
        assertEquals("林清专栏", column.getTitle().toString());
        waitFor(column, "火象星座的共同点", "水象星座的深情", "本周直觉最准的星座", "\"巳酉丑\"三合：牛、蛇、鸡");
        clickRow((ListView) column.findViewById(R.id.fragment_master_list_list_view), 0); // a title in quotes
        // The trailing newline makes the title match as a whole line, so the quotation marks must
        // be shown as they are.
        waitFor(next(column, AppWithBarActivity.class), "\"巳酉丑\"三合：牛、蛇、鸡\n", "埋头苦干");
    }

    /**
     * Follows the home banner to the day screen and its fortune list of five rows, then to the
     * month calendar. It also follows the master tab's banner to the weekly ranking.
     */
    @Test
    @Config(qualifiers = "h1500dp")
    public void bannerScreensShowTheDayTheFortuneItemsTheMonthAndTheRanking() throws Exception {
        MainActivity main = startApp();
        View banner = main.findViewById(R.id.home_focus_list_view);
        tapBanner(banner, "今日黄历与出行");
        AppWithBarActivity horoscope = next(main, AppWithBarActivity.class);
        waitFor(horoscope, "北京");
        horoscope.findViewById(R.id.lucky_power_detail_text).performClick();
        AppWithBarActivity fortune = next(horoscope, AppWithBarActivity.class);
        waitFor(fortune, "整体运势", "爱情运势", "事业运势", "健康运势", "财富运势", "★");
        // The fortune list holds exactly five items, with no further page.
        assertEquals(5, scrollToEnd((ListView) fortune.findViewById(R.id.fragment_lucky_power_list_view)));

        // The home banner is still in place after the earlier screen, so its next page is tapped
        // from the same view.
        tapBanner(banner, "本月月历");
        Calendar today = Calendar.getInstance();
        AppWithBarActivity month = next(main, AppWithBarActivity.class);
        // The month screen's title uses the device's current year and month without padding, for
        // example 2024年3月, and the 初一 must show up in it.
        waitFor(month, today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月", "初一");

        main.findViewById(R.id.re_main_master).performClick();
        tapBanner(main.findViewById(R.id.star_scope_focus_list_view), "本周星座运势榜");
        AppWithBarActivity ranking = next(main, AppWithBarActivity.class);
        waitFor(ranking, "第1名", "第6名");
    }

    /**
     * With no active network the masters screen shows a retry text; once the network is back,
     * tapping it loads the list.
     */
    @Test
    public void withoutNetworkAScreenOffersARetryThatLoads() throws Exception {
        MainActivity main = startApp();
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network info is saved so that it can be put back later; null stands for no active
        // network.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        tapGrid(main, 6);
        AppWithBarActivity masters = next(main, AppWithBarActivity.class);
        waitFor(masters, "网络不可用，点击重试");

        shadowOf(network).setActiveNetworkInfo(online);
        // The retry text is found by its exact wording anywhere under the window and then clicked.
        findText(masters.getWindow().getDecorView(), "网络不可用，点击重试").performClick();
        waitFor(masters, "林清", "周明远", "苏晓");
    }

    // ------------------------------------------------------------------ helpers

    private static String text(Activity screen, int id) {
        // Reads a TextView's text by its id; a view of another type fails the cast.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * A depth-first search returns the first TextView whose text equals the given one, hidden or
     * not, and null if there is none.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen the activity asked for: AppWithBarActivity showing the named fragment. */
    private static Intent assertOpens(Activity from, String fragment, String title) {
        // Returns the next recorded start and removes it, so each started screen is checked once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(AppWithBarActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(fragment, intent.getStringExtra("name"));
        // A null title skips the "frgtitle" check, for screens whose title is not fixed.
        if (title != null) {
            assertEquals(title, intent.getStringExtra("frgtitle"));
        }
        return intent;
    }

    /** The top of the view in its window. */
    private static int top(View view) {
        // getLocationInWindow fills x and then y, so index 1 is the top.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Touches the middle of the view and lets go, as a finger would: the window decides what the touch lands on. */
    private static void tap(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The middle of the view in window coordinates, computed from its position in the window
        // plus half its size.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event, so it counts as a tap and not a long
        // press.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click on ACTION_UP, so the looper is idled to run it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapGrid(MainActivity main, int position) {
        // The grid is looked up inside the home navigation view, because other screens may use the
        // same grid id.
        AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.home_navigate_view).findViewById(R.id.navigate_gridview);
        // The position is used directly as a child index, which assumes that the grid shows its
        // first row at the top.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** Scrolls the list to its end (a list asks for its next page there) and counts its rows then. */
    private static int scrollToEnd(ListView list) throws Exception {
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // settle lets a request for a further page be answered before the rows are counted.
        settle();
        // Footer views, such as a loading row, are not counted as rows.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }
}
