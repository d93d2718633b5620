/*
 * Drives each entry of the discover tab through the running app, against the API server that
 * AppTestBase starts. Every test begins with discover, which starts the app, taps the discover tab
 * and one entry, and opens the AppWithBarActivity that the tap starts. Inputs are typed, picked or
 * shaken as a user would give them. Then waitFor or waitUntil run the main looper until the
 * server's answers appear as text. Some tests sleep just over 2 s between two requests of one
 * screen, because the screens ignore a request that comes within 2 s of their previous one.
 */
package com.lannotor.prediction;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.activity.DreamSearchActivity;
import com.lannotor.prediction.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiscoverJobsTest extends AppTestBase {

    /** Opens an entry of the discover tab. */
    private static AppWithBarActivity discover(int entry) throws Exception {
        // startApp grants the permissions and waits for MainActivity, so the tab and entry views
        // exist before they are clicked.
        MainActivity main = startApp();
        main.findViewById(R.id.re_main_discover).performClick();
        // The entry click only records an intent to start AppWithBarActivity; next waits until
        // that intent is recorded and then builds the activity from it.
        main.findViewById(entry).performClick();
        return next(main, AppWithBarActivity.class);
    }

    /** Turns a picker to a value as a finger would: the value changes, then its listener (if any) hears it. */
    private static void pick(View dialog, int id, int value) {
        NumberPicker picker = (NumberPicker) dialog.findViewById(id);
        // The old value is read before setValue so that the listener gets the real pair. For
        // example, it gets whatever the picker showed before and 1990.
        int old = picker.getValue();
        picker.setValue(value);
        // NumberPicker.setValue does not notify the OnValueChangeListener, so the listener is
        // called by hand here. A picker without a listener just keeps the new value.
        if (shadowOf(picker).getOnValueChangeListener() != null) {
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
        }
    }

    /**
     * Picks a solar birth time and checks the four pillars and three element counts. Then it
     * re-picks in lunar mode, checking along the way how leap months and short months are carried
     * over when the year changes.
     */
    @Test
    public void birthdayFortuneFromSolarAndLunarPicks() throws Exception {
        AppWithBarActivity bar = discover(R.id.re_discover_birthday);
        ((EditText) bar.findViewById(R.id.birthday_fortune_chinesename)).setText("张三");
        EditText date = (EditText) bar.findViewById(R.id.birthday_fortune_date_text);

        bar.findViewById(R.id.birthday_fortune_date_sel_img).performClick();
        // The image click opens the date dialog, which is the latest dialog, and its pickers are
        // looked up under that dialog's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        pick(dialog, R.id.birthday_year_picker, 1990);
        pick(dialog, R.id.birthday_month_picker, 5);
        pick(dialog, R.id.birthday_day_picker, 17);
        // Each pick goes through the listener, so the dialog's display text and the hour branch
        // follow every step, just as they would under a finger.
        pick(dialog, R.id.birthday_hour_picker, 15); // an odd hour: 15:00-16:59 is 申时
        pick(dialog, R.id.birthday_minute_picker, 30);
        dialog.findViewById(R.id.birthday_selector_ok_button).performClick();
        // The field writes month and day without zero padding, while the dialog's display text
        // pads them, as in 1990-05-17.
        assertEquals("1990-5-17 15:30:00", date.getText().toString());
        bar.findViewById(R.id.birthday_fortune_cal).performClick();
        waitFor(bar, "称骨");
        String shown = shownText(bar.getWindow().getDecorView());
        // The shown text is the assertion message, so a failure prints everything the screen had.
        assertTrue(shown, shown.contains("年柱庚午") && shown.contains("月柱辛巳") && shown.contains("日柱壬午")
                && shown.contains("时柱戊申"));
        assertEquals("3", ((TextView) bar.findViewById(R.id.five_ele_cnt_bir_gold)).getText().toString());
        assertEquals("1", ((TextView) bar.findViewById(R.id.five_ele_cnt_bir_water)).getText().toString());
        assertEquals("3", ((TextView) bar.findViewById(R.id.five_ele_cnt_bir_fire)).getText().toString());

        // Again in lunar mode, the hour first: 1989 (no leap month) 六月初十 午时 is 1989-07-12 12:00.
        bar.findViewById(R.id.birthday_fortune_date_sel_img).performClick();
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView display = (TextView) dialog.findViewById(R.id.birthday_display_text);
        // Reopening the dialog starts from the last confirmed pick, not from today.
        assertTrue(display.getText().toString(), display.getText().toString().startsWith("1990-05-17 15:30"));
        // The modes go lunar, solar, lunar; after each switch the date must still start 1990-05-17
        // with an hour beginning with 1, and the branch must still read 申时.
        for (int radio : new int[]{R.id.birthday_lundar_radio, R.id.birthday_solar_radio, R.id.birthday_lundar_radio}) {
            dialog.findViewById(radio).performClick(); // switching modes keeps the date and the branch
            assertTrue(display.getText().toString(), display.getText().toString().startsWith("1990-05-17 1")
                    && display.getText().toString().contains("申时"));
        }
        // In lunar mode the hour value 7 makes the display end in 午时, and confirming turns it into
        // 12:00 in the date field.
        pick(dialog, R.id.birthday_hour_picker, 7);
        assertTrue(display.getText().toString(), display.getText().toString().endsWith("午时)"));
        // the 13th entry of 2023 (闰二月) is 腊月; 2024 has no leap month, so twelve entries, and 腊月 stays
        pick(dialog, R.id.birthday_year_picker, 2023 - 1899);
        // Only a year with a leap month has a 13th month entry. Moving to 2024, which has twelve
        // entries, must keep 腊月 and not fall onto another month.
        pick(dialog, R.id.birthday_month_picker, 13);
        pick(dialog, R.id.birthday_year_picker, 2024 - 1899);
        assertTrue(display.getText().toString(), display.getText().toString().contains("(二零二四年腊月"));
        // Day 30 of 二月 exists in 2024. Changing the year to 2025 must clamp it to 廿九, the last day
        // there.
        pick(dialog, R.id.birthday_month_picker, 2); // 二月 has 30 days in 2024, 29 in 2025
        pick(dialog, R.id.birthday_day_picker, 30);
        pick(dialog, R.id.birthday_year_picker, 2025 - 1899);
        assertTrue(display.getText().toString(), display.getText().toString().contains("(二零二五年二月廿九"));
        pick(dialog, R.id.birthday_year_picker, 1989 - 1899);
        pick(dialog, R.id.birthday_month_picker, 6);
        pick(dialog, R.id.birthday_day_picker, 10);
        assertTrue(display.getText().toString(), display.getText().toString().endsWith("(一九八九年六月初十午时)"));
        dialog.findViewById(R.id.birthday_selector_ok_button).performClick();
        // 1989 六月初十 午时 confirms as 1989-7-12 12:00:00, without zero padding, like the first pick.
        assertEquals("1989-7-12 12:00:00", date.getText().toString());
        // The second calculation would be dropped if it came within 2 s of the first one.
        Thread.sleep(2100); // the screen drops a second request within 2 s
        bar.findViewById(R.id.birthday_fortune_cal).performClick();
        waitFor(bar, "日柱癸酉");
        // A 午时 birth must give a 时柱 ending in 午, which shows that the lunar hour reached the
        // request.
        assertTrue(shownText(bar.getWindow().getDecorView()).contains("时柱戊午"));
    }

    /**
     * Checks that a shake draws a lot even after the shake screen was paused and resumed. The
     * shake must also vibrate and play the sound. The drawn lot then opens its text, from which a
     * question to the master is submitted.
     */
    @Test
    public void shakingDrawsALotAfterAPauseThenTheMasterIsAsked() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added to the sensor service before the lots screens open, so that a
        // screen that looks one up finds it.
        shadowOf(sensors).addSensor(accelerometer);
        AppWithBarActivity lots = discover(R.id.re_discover_drawlots);
        waitFor(lots, "月老灵签");
        ListView rows = (ListView) lots.findViewById(R.id.fragment_shakelots_list_view);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // The first row's tap only records an intent; the shake screen is built from it by hand so
        // that the test keeps its controller for pause and resume.
        ActivityController<AppWithBarActivity> shake = Robolectric.buildActivity(AppWithBarActivity.class,
                shadowOf(lots).getNextStartedActivity()).setup();
        shake.pause().resume(); // e.g. the screen went dark a moment
        // A single event with a large x value is sent to every listener registered on the
        // accelerometer.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{25, 2, 9.8f}).setTimestamp(1).build());
        final View parse = shake.get().findViewById(R.id.shakelot_ani_parser_lot);
        // The parse button appears only once a lot has been drawn, so waiting for it waits for the
        // shake to be handled.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return parse.isShown();
            }
        });
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // The shake must vibrate for 300 ms.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        Fragment screen = shake.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The private field name is read by reflection, so renaming mSoundPool in the fragment
        // breaks this line.
        SoundPool sound = ReflectionHelpers.getField(screen, "mSoundPool"); // the screen's own sound pool
        assertTrue(shadowOf(sound).wasResourcePlayed(R.raw.shakelots));

        parse.performClick();
        AppWithBarActivity desc = next(shake.get(), AppWithBarActivity.class);
        assertTrue(shownText(desc.getWindow().getDecorView()).contains("观音灵签 第"));
        desc.findViewById(R.id.shakelot_desc_ques_master).performClick();
        AppWithBarActivity ask = next(desc, AppWithBarActivity.class);
        ((EditText) ask.findViewById(R.id.user_question_content)).setText("今年适合换工作吗？");
        // Submitting succeeds only when the server answers, and the answer is seen through the
        // latest toast. String.valueOf turns a missing toast into "null", which keeps the wait
        // going.
        ask.findViewById(R.id.user_question_submit).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("问题提交成功");
            }
        });
    }

    /**
     * Shows the hot words, searches one word and opens the first result. It then searches a word
     * found in no dream and expects the earlier results to disappear.
     */
    @Test
    public void dreamHotWordsSearchAndOneDream() throws Exception {
        AppWithBarActivity dream = discover(R.id.re_discover_dream);
        waitFor(dream, "掉牙");
        dream.findViewById(R.id.search_dream_edittext).performClick();
        final DreamSearchActivity search = next(dream, DreamSearchActivity.class);
        EditText box = (EditText) search.findViewById(R.id.search_dream_edittext);
        // The search screen ignores a search within 2 s of its last request, and typing triggers
        // the search.
        Thread.sleep(2100); // the screen drops a search within 2 s of its last request
        box.setText("掉牙");
        waitFor(search, "梦见掉牙");
        ListView rows = (ListView) search.findViewById(R.id.fragment_dream_search_list_view);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        waitFor(next(search, AppWithBarActivity.class), "压力大时出现");

        Thread.sleep(2100);
        box.setText("彩虹"); // no dream mentions it
        // An empty answer must clear the earlier list; waiting only for new text would not catch a
        // list that stays unchanged.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !shownText(search.getWindow().getDecorView()).contains("梦见掉牙");
            }
        });
    }

    /**
     * Three characters are sent and the poem and its reading come back.
     */
    @Test
    public void zhugeGivesThePoemOfThreeCharacters() throws Exception {
        AppWithBarActivity zhuge = discover(R.id.re_discover_zhuge);
        ((EditText) zhuge.findViewById(R.id.shaking_zhuge_text)).setText("天地人");
        zhuge.findViewById(R.id.shaking_zhuge_cal).performClick();
        waitFor(zhuge, "行到半山休歇脚，回头再看来时路。");
        assertTrue(shownText(zhuge.getWindow().getDecorView()).contains("适合停下来检查方向"));
    }

    @Test
    public void zhugeRefusesTwoCharacters() throws Exception {
        AppWithBarActivity zhuge = discover(R.id.re_discover_zhuge);
        ((EditText) zhuge.findViewById(R.id.shaking_zhuge_text)).setText("天地");
        zhuge.findViewById(R.id.shaking_zhuge_cal).performClick();
        // Two characters are refused at once with a toast, before anything is sent.
        assertEquals("请输入三个汉字", ShadowToast.getTextOfLatestToast());
        // settle gives any request that went out anyway time to answer, so that an empty poem
        // really means none arrived.
        settle();
        assertEquals("", ((TextView) zhuge.findViewById(R.id.shaking_zhuge_peotry)).getText().toString());
    }

    /**
     * Opens the first poem from the list, and then its second chapter, at row 1, whose title
     * carries 第二象.
     */
    @Test
    public void prophecyPoemChapterText() throws Exception {
        AppWithBarActivity poems = discover(R.id.re_discover_prepoetry);
        waitFor(poems, "烧饼歌");
        ListView rows = (ListView) poems.findViewById(R.id.fragment_prepoetry_list_view);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        AppWithBarActivity chapters = next(poems, AppWithBarActivity.class);
        waitFor(chapters, "第三象");
        rows = (ListView) chapters.findViewById(R.id.prepeotry_chapter_list);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        waitFor(next(chapters, AppWithBarActivity.class), "推背图 · 第二象");
    }

    @Test
    public void animalArchiveTilesInTheirOwnColoursOpenTheirText() throws Exception {
        AppWithBarActivity animals = discover(R.id.re_discover_animals);
        waitFor(animals, "汉字查询"); // the banner
        String shown = shownText(animals.getWindow().getDecorView());
        // The zodiac tiles must appear in this order, one per line, so grid position 2 is 虎.
        assertTrue(shown, shown.contains("鼠\n牛\n虎\n兔\n龙\n蛇\n马\n羊\n猴\n鸡\n狗\n猪\n"));
        GridView grid = (GridView) animals.findViewById(com.zj.library.R.id.navigate_gridview);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        AppWithBarActivity archive = next(animals, AppWithBarActivity.class);
        waitFor(archive, "生肖虎的档案");
        View row = ((ViewGroup) archive.findViewById(R.id.animals_archive_mono)).getChildAt(0);
        TextView first = (TextView) row.findViewById(R.id.archive_list_item_first);
        TextView second = (TextView) row.findViewById(R.id.archive_list_item_second);
        assertEquals("婚恋配对", second.getText().toString());
        int firstColour = shadowOf((GradientDrawable) first.getBackground()).getLastSetColor();
        int secondColour = shadowOf((GradientDrawable) second.getBackground()).getLastSetColor();
        // Both tiles must have a colour set, and the two colours must differ.
        assertTrue(firstColour != 0 && secondColour != 0 && firstColour != secondColour);
        // three topics: the last row's second slot is left as it is and shows nothing
        View empty = ((ViewGroup) archive.findViewById(R.id.animals_archive_mono)).getChildAt(1)
                .findViewById(R.id.archive_list_item_second);
        // getColor returns null when no colour was ever set. Three topics fill row 0 and only the
        // first slot of row 1, so the second slot of row 1 keeps an unset background.
        assertEquals(null, ((GradientDrawable) empty.getBackground()).getColor());
        first.performClick();
        waitFor(next(archive, AppWithBarActivity.class), "属虎的人今年事业有冲劲");
    }

    @Test
    public void bannerOpensTheChineseWordPicture() throws Exception {
        AppWithBarActivity animals = discover(R.id.re_discover_animals);
        waitFor(animals, "汉字查询");
        // The focus view's first child is the banner's ViewPager, and its first page opens the
        // character lookup.
        ViewPager banner = (ViewPager) ((ViewGroup) animals.findViewById(R.id.animals_home_focus_list_view)).getChildAt(0);
        banner.getChildAt(0).performClick();
        final AppWithBarActivity word = next(animals, AppWithBarActivity.class);
        ((EditText) word.findViewById(R.id.chinese_word_edittext)).setText("福");
        word.findViewById(R.id.chinese_word_button).performClick();
        final ImageView picture = (ImageView) word.findViewById(R.id.chinese_word_gifview);
        // The picture arrives asynchronously, so the wait lasts until the ImageView holds a
        // decoded bitmap rather than a placeholder.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return picture.getDrawable() instanceof BitmapDrawable;
            }
        });
        // The decoded picture must be 48 pixels wide.
        assertEquals(48, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }
}
