/*
 * Drives the star tab end to end: the banner, the grid of twelve signs, a sign's archive, the pair
 * picker, the news blocks, the paged article lists and an article's detail screen. starTab starts
 * the app on that tab and returns only once all five news blocks have rows, so every test begins
 * from loaded content. newsBlock finds a block by its position, and assertPages with scrollToEnd
 * checks the paging of a list with a footer row. Screens are opened by clicking, and the result is
 * checked as the text gathered from the window.
 */
package com.lannotor.prediction;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.activity.MainActivity;
import com.zj.library.entity.FavEntity;
import com.zj.library.utils.LocalConfigFile;
import com.zj.library.widget.LoadMoreListView;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The star tab's jobs, from the app's start. */
public class StarJobsTest extends AppTestBase {

    /**
     * The twelve signs in the order of the sign grid. A click on grid position i is expected to
     * open the archive of SIGNS[i].
     */
    private static final String[] SIGNS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座",
            "射手座", "摩羯座", "水瓶座", "双鱼座"};

    /** The star tab, once its news blocks have arrived. */
    private static MainActivity starTab() throws Exception {
        final MainActivity main = startApp();
        main.findViewById(R.id.re_main_master).performClick();
        // Waits for the last block's heading, its "more" link and its first row.
        waitFor(main, "星座职场\n更多 >\n本月适合学新技能的星座");
        waitUntil(new Callable<Boolean>() { // each block has its own request
            @Override
            public Boolean call() {
                // Each of the five blocks is checked for at least one row, since any one of them
                // can still be waiting on its own request.
                for (int place = 0; place < 5; place++) {
                    if (((ListView) newsBlock(main, place).findViewById(R.id.start_lucky_news_list)).getCount() == 0) {
                        return false;
                    }
                }
                return true;
            }
        });
        return main;
    }

    private static void waitForImage(final ImageView view) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getDrawable() != null;
            }
        });
    }

    private static String shown(Activity screen) {
        return shownText(screen.getWindow().getDecorView());
    }

    /** The news block of the star tab at the given place (0..4). */
    private static View newsBlock(MainActivity main, int place) {
        // Blocks are direct children of the content layout in display order, so 0 is the first
        // heading and 1 the ranking block.
        return ((ViewGroup) main.findViewById(R.id.star_scope_content_layout)).getChildAt(place);
    }

    @Test
    public void starTabShowsBannerGridAndNewsAndOpensEachSign() throws Exception {
        MainActivity main = starTab();
        String tab = shown(main);
        assertTrue(tab, tab.contains("本周星座运势榜"));
        String[] blocks = {"星座爱情", "星座排行", "星座分析", "星座百科", "星座职场"};
        for (int i = 1; i < blocks.length; i++) {
            // Each heading must come before the next one. The "\n更多 >" suffix ties the match to a
            // block heading followed by its link, rather than to any other mention of the name.
            assertTrue(tab, tab.indexOf(blocks[i - 1] + "\n更多 >") < tab.indexOf(blocks[i] + "\n更多 >"));
        }
        assertTrue(tab, tab.contains("水象星座的深情\n巨蟹、天蝎、双鱼：爱一个人就全心投入"));

        ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.star_scope_focus_list_view)).getChildAt(0);
        // The banner's first child is its image. The test waits for the image to load before
        // clicking it.
        waitForImage((ImageView) banner.getChildAt(0));
        banner.getChildAt(0).performClick();
        assertEquals("本周星座运势榜", next(main, AppWithBarActivity.class).getTitle());

        AdapterView<?> grid = main.findViewById(R.id.star_scope_navigate_view).findViewById(R.id.navigate_gridview);
        assertEquals(12, grid.getCount());
        for (int i = 0; i < 12; i++) {
            clickRow(grid, i);
            waitFor(next(main, AppWithBarActivity.class), SIGNS[i] + "档案");
        }
    }

    @Test
    public void signArchiveShowsTheSignAndOpensASection() throws Exception {
        MainActivity main = starTab();
        // Grid position 2 is SIGNS[2], so the archive of 双子座 must open.
        clickRow((AdapterView<?>) main.findViewById(R.id.star_scope_navigate_view).findViewById(R.id.navigate_gridview), 2);
        AppWithBarActivity archive = next(main, AppWithBarActivity.class);
        waitFor(archive, "双子座档案\n5月21日-6月21日\n双子座好奇心旺盛");
        String text = shown(archive);
        assertTrue(text, text.contains("双子座的个性\n机        智:  \n反应灵敏"));
        assertTrue(text, text.contains("双子座的关键字\n守护星\n双子座的守护星是水星。"));
        assertTrue(text, text.contains("双子座的约会\n约会宝典\n约会心得\n双子座的爱情"));
        assertNotNull(((ImageView) archive.findViewById(R.id.star_archive_img)).getDrawable());

        archive.findViewById(R.id.star_archive_dating_layout).findViewById(R.id.archive_list_item_first).performClick();
        AppWithBarActivity section = next(archive, AppWithBarActivity.class);
        assertEquals("约会宝典", section.getTitle());
        waitFor(section, "和双子座约会，可以选择");
    }

    @Test
    public void pairPickerOpensThePairsDescription() throws Exception {
        MainActivity main = starTab();
        ((Spinner) main.findViewById(R.id.star_scope_girl_idx)).setSelection(3);
        ((Spinner) main.findViewById(R.id.star_scope_boy_idx)).setSelection(7);
        // Let the spinners' selection callbacks run before the button reads them.
        settle();
        main.findViewById(R.id.star_scope_pair_button).performClick();
        AppWithBarActivity pair = next(main, AppWithBarActivity.class);
        waitFor(pair, "女生 巨蟹座\n巨蟹座");
        String text = shown(pair);
        assertTrue(text, text.contains("男生 天蝎座\n天蝎座"));
        assertTrue(text, text.contains("配对指数 "));
    }

    /** The ranking column's answers have an empty picture list, which the detail screen checks for. */
    @Test
    public void newsBlockShowsLatestItemsAndOpensOneWithoutPicture() throws Exception {
        MainActivity main = starTab();
        View ranking = newsBlock(main, 1);
        ListView rows = ranking.findViewById(R.id.start_lucky_news_list);
        // The block lists five rows, and its newest item is first.
        assertEquals(5, rows.getCount());
        String first = ((TextView) rows.getChildAt(0).findViewById(R.id.star_news_item_title)).getText().toString();
        assertTrue(first, first.endsWith("星座人气榜"));

        clickRow(rows, 0);
        AppWithBarActivity detail = next(main, AppWithBarActivity.class);
        assertEquals(first, detail.getTitle());
        waitFor(detail, first + "\n第1名 ");
        // Let any pending image load finish, so a null drawable really means no picture was shown.
        settle();
        assertNull(((ImageView) detail.findViewById(R.id.star_scope_detail_img)).getDrawable());
    }

    @Test
    public void articleListsPageByItemAndByAuthorWithoutRepeats() throws Exception {
        MainActivity main = starTab();
        newsBlock(main, 1).findViewById(R.id.lucky_power_detail_text).performClick();
        AppWithBarActivity byItem = next(main, AppWithBarActivity.class);
        assertEquals("星座排行", byItem.getTitle());
        // The ranking column has 31 articles in all, which assertPages checks across two pages.
        assertPages(byItem, 31);

        main.findViewById(R.id.re_main_horoscop).performClick();
        // Position 6 of the horoscope tab's grid opens the masters list, whose row 2 is the author
        // whose column is checked.
        clickRow((AdapterView<?>) main.findViewById(R.id.home_navigate_view).findViewById(R.id.navigate_gridview), 6);
        AppWithBarActivity masters = next(main, AppWithBarActivity.class);
        waitFor(masters, "苏晓");
        clickRow((AdapterView<?>) masters.findViewById(R.id.fragment_master_list_list_view), 2);
        AppWithBarActivity byAuthor = next(masters, AppWithBarActivity.class);
        assertEquals("苏晓专栏", byAuthor.getTitle());
        assertPages(byAuthor, 34);

        // the column's daily rankings have no picture; a row view shown again for one of them loses the earlier one's
        ListView list = byAuthor.findViewById(R.id.fragment_master_list_list_view);
        // Position 33, the last of 34, is built without a convertView and gets a picture.
        // Rebinding that same row to position 0, a daily ranking, must clear the picture.
        View row = list.getAdapter().getView(33, null, list);
        ImageView picture = row.findViewById(R.id.star_news_item_img);
        waitForImage(picture);
        list.getAdapter().getView(0, row, list);
        settle();
        assertNull(picture.getDrawable());
    }

    /** The list shows a page of 20, one scroll to its end brings the rest, another nothing; no row repeats. */
    private static void assertPages(AppWithBarActivity screen, final int rows) throws Exception {
        // With 31 rows, the first page gives 20 rows plus the footer, a count of 21. One scroll
        // brings the other 11 (count 32), and a second scroll must add nothing.
        final LoadMoreListView list = screen.findViewById(R.id.fragment_master_list_list_view);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() > 1;
            }
        });
        // The first page must hold exactly 20 rows.
        assertEquals(20, list.getCount() - 1); // the footer is the last position
        scrollToEnd(list);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getCount() - 1 >= rows;
            }
        });
        // A second scroll after everything has loaded must leave the count unchanged, which the
        // final assertions check.
        scrollToEnd(list);
        settle();
        Set<String> titles = new HashSet<String>();
        for (int i = 0; i < list.getCount() - 1; i++) {
            // Every position is built with a fresh view, since only the visible rows exist as
            // children. A repeated title would shrink the set below the row count.
            View row = list.getAdapter().getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.star_news_item_title)).getText().toString());
        }
        assertEquals(rows, list.getCount() - 1);
        assertEquals(rows, titles.size());
    }

    /** A fling that comes to rest on the last row. */
    private static void scrollToEnd(LoadMoreListView list) {
        // count−2 is the last data row, because the footer takes position count−1.
        list.setSelection(list.getCount() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is called directly with the idle state, as at the end of a fling, which is
        // when the list may ask for its next page.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void articleDetailShowsResizesAndBecomesAFavourite() throws Exception {
        MainActivity main = starTab();
        // Row 0 of block 0 is the article whose title and first section are awaited below.
        clickRow((ListView) newsBlock(main, 0).findViewById(R.id.start_lucky_news_list), 0);
        AppWithBarActivity detail = next(main, AppWithBarActivity.class);
        waitFor(detail, "水象星座的深情\n巨蟹座\n用照顾表达爱，把对方当成家人。");
        waitForImage((ImageView) detail.findViewById(R.id.star_scope_detail_img));

        ListView sections = detail.findViewById(R.id.star_scope_content);
        TextView caption = sections.getChildAt(0).findViewById(R.id.lucky_power_item_caption_text);
        float size = caption.getTextSize();
        detail.findViewById(R.id.star_scope_detail_font_add).performClick();
        settle();
        // The caption is looked up again after settling rather than reused.
        caption = sections.getChildAt(0).findViewById(R.id.lucky_power_item_caption_text);
        assertTrue(caption.getTextSize() > size);
        detail.findViewById(R.id.star_scope_detail_font_reduce).performClick();
        // Two reductions after one enlargement must leave the caption smaller than its starting
        // size.
        detail.findViewById(R.id.star_scope_detail_font_reduce).performClick();
        settle();
        caption = sections.getChildAt(0).findViewById(R.id.lucky_power_item_caption_text);
        assertTrue(caption.getTextSize() < size);

        detail.findViewById(R.id.star_scope_fav).performClick();
        // The favourite button becomes selected, and the stored favourites must then hold just
        // this article under its title.
        assertTrue(detail.findViewById(R.id.star_scope_fav).isSelected());
        List<FavEntity> favourites = LocalConfigFile.getInstance().getFavList(0);
        assertEquals(1, favourites.size());
        assertEquals("水象星座的深情", favourites.get(0).getCaption());
    }
}
