/*
 * Drives the mine tab end to end through the running app: login and logout, a refused login,
 * sending feedback, the favourites list offline, the question messages, clearing the cache and
 * rating the app. Each test starts the app, opens the tab through openMineTab and then clicks
 * through screens with the base class's next and back. The toast and shows helpers build
 * conditions that waitUntil keeps checking, because the server answers and list loads arrive
 * asynchronously. The bytes helper turns the shown cache size back into a number, so two sizes can
 * be compared.
 */
package com.lannotor.prediction;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.activity.MainActivity;
import com.lannotor.prediction.utils.AppHelper;
import com.zj.library.utils.LocalConfigFile;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the mine tab, from the app's start: login and logout, feedback, favourites, messages, clearing the
 * cache, rating the app.
 */
public class MineJobsTest extends AppTestBase {

    /**
     * Clicks the profile tab and idles the main looper so the tab switch runs before any lookup.
     * It returns the root view of the whole window rather than the tab layout, so later
     * findViewById calls can reach any view in that window.
     */
    private static View openMineTab(MainActivity main) {
        main.findViewById(R.id.re_main_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.re_mine).getRootView();
    }

    /**
     * The condition holds once the latest toast begins with the given text. getTextOfLatestToast
     * is null while no toast has been shown, hence the null check.
     */
    private static Callable<Boolean> toast(final String start) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the most recent toast is read, so an older matching toast does not count
                // once a newer one has replaced it.
                String latest = ShadowToast.getTextOfLatestToast();
                return latest != null && latest.startsWith(start);
            }
        };
    }

    /**
     * The condition holds once the text collected from the view tree contains the given text,
     * which lets a test wait for a list to fill.
     */
    private static Callable<Boolean> shows(final View root, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownText(root).contains(text);
            }
        };
    }

    @Test
    public void loginShowsTheOpenAccountAndLogoutForgetsIt() throws Exception {
        MainActivity main = startApp();
        View mine = openMineTab(main);
        assertTrue(shownText(mine).contains("未登录"));
        mine.findViewById(R.id.re_mine).performClick();
        AppWithBarActivity logon = next(main, AppWithBarActivity.class);
        logon.findViewById(com.zj.library.R.id.logon_qq_button).performClick();
        // The login answer comes back asynchronously, so the test waits for the success toast
        // before checking that the logon screen closes itself.
        waitUntil(toast("登录成功"));
        assertTrue(logon.isFinishing());

        back(main);
        final ImageView avatar = (ImageView) mine.findViewById(R.id.iv_mine_avatar);
        // The avatar is loaded after the login, so the test waits until it is no longer drawn from
        // the default avatar resource.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.default_avatar;
            }
        });
        assertTrue(shownText(mine).contains("qq_"));

        // Clicking the same row while logged in brings up a confirmation dialog instead of the
        // logon screen, and its positive button logs the user out.
        mine.findViewById(R.id.re_mine).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idle the looper so the logout's view updates run before the label and avatar are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownText(mine).contains("未登录"));
        assertEquals(R.mipmap.default_avatar, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLoginTheServerRefusesKeepsTheLoginScreen() throws Exception {
        MainActivity main = startApp();
        AppHelper.getInstance().setUserName("nobody"); // as if the server had forgotten this device's user
        View mine = openMineTab(main);
        mine.findViewById(R.id.re_mine).performClick();
        AppWithBarActivity logon = next(main, AppWithBarActivity.class);
        logon.findViewById(com.zj.library.R.id.logon_wechat_button).performClick();
        // The failure toast must appear, and the logon screen must stay open with the app still
        // logged out.
        waitUntil(toast("登录失败"));
        assertFalse(logon.isFinishing());
        assertFalse(AppHelper.getInstance().getIsLogon());
    }

    @Test
    public void feedbackIsSentAndTheThanksCloseTheScreen() throws Exception {
        MainActivity main = startApp();
        openMineTab(main).findViewById(R.id.re_mine_feedback).performClick();
        AppWithBarActivity feedback = next(main, AppWithBarActivity.class);
        // Picks the bug type and fills both fields before submitting.
        feedback.findViewById(R.id.feedback_bug).performClick();
        ((EditText) feedback.findViewById(R.id.feedback_contact)).setText("13800000000");
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("抽签页面打不开");
        feedback.findViewById(R.id.feedback_submit).performClick();
        // The thanks dialog only appears after the server answers, so the test waits for a dialog
        // to exist at all.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shownText(thanks.getWindow().getDecorView()).contains("提交成功，谢谢反馈!"));
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the thanks dialog finishes the feedback screen, which needs the looper idled
        // first.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void favouritesListNewestFirstEvenOfflineAndReopenTheArticle() throws Exception {
        MainActivity main = startApp();
        LocalConfigFile.getInstance().addFav("火象星座的共同点",
                "{\"item\":\"1\",\"id\":\"101\",\"title\":\"火象星座的共同点\",\"fragment\":\"StarScopeDetailFragment\"}", "");
        // The pause keeps the two additions apart in time, and the newest-first order asserted
        // below relies on that.
        Thread.sleep(10);
        LocalConfigFile.getInstance().addFav("土象星座为何务实",
                "{\"item\":\"1\",\"id\":\"102\",\"title\":\"土象星座为何务实\",\"fragment\":\"StarScopeDetailFragment\"}", "");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored. Setting it to null makes the
        // device look offline while the list loads.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);

        openMineTab(main).findViewById(R.id.re_mine_fav).performClick();
        AppWithBarActivity favourites = next(main, AppWithBarActivity.class);
        View list = favourites.findViewById(R.id.fragment_fav_list_view);
        waitUntil(shows(list, "火象星座的共同点"));
        String rows = shownText(list);
        // The second favourite, added later, must come earlier in the shown text. The rows are
        // passed as the failure message.
        assertTrue(rows, rows.indexOf("土象星座为何务实") < rows.indexOf("火象星座的共同点"));

        // The network is restored before the article is opened from row 0, the newest favourite,
        // whose title the detail screen must then show.
        shadowOf(network).setActiveNetworkInfo(online);
        ListView listView = (ListView) list;
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        AppWithBarActivity article = next(favourites, AppWithBarActivity.class);
        final TextView title = (TextView) article.findViewById(R.id.star_scope_detail_title);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "土象星座为何务实".equals(title.getText().toString());
            }
        });
    }

    @Test
    public void messagesShowTheMastersReplyWithItsOwnTime() throws Exception {
        MainActivity main = startApp();
        // Opens the question screen directly with a lot's details as its argument, as the lot
        // description screen would.
        AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, main, "UserQuestionFragment", "问大师解签:",
                "{\"class_id\":\"1\",\"idx\":\"1\",\"title\":\"观音灵签 第一签\",\"fragment\":\"ShakeLotDescFragment\"}");
        AppWithBarActivity question = next(main, AppWithBarActivity.class);
        ((EditText) question.findViewById(R.id.user_question_content)).setText("今年适合换工作吗");
        question.findViewById(R.id.user_question_submit).performClick();
        waitUntil(toast("问题提交成功"));

        openMineTab(main).findViewById(R.id.re_mine_message).performClick();
        AppWithBarActivity messages = next(main, AppWithBarActivity.class);
        View list = messages.findViewById(R.id.fragment_fav_list_view);
        waitUntil(shows(list, "今年适合换工作吗"));
        // Row 0 is the newest message, the reply to the question just asked. Its reply text quotes
        // the lot's title in corner brackets.
        View row = ((ListView) list).getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.fragment_user_msg_ack_msg)).getText().toString()
                .contains("「观音灵签 第一签」"));
        // the reply is dated no later than now (a time still to come shows as 今天 HH:mm)
        assertEquals("刚刚", ((TextView) row.findViewById(R.id.fragment_user_msg_ack_time)).getText().toString());
        // the row view shown again for the welcome, which has no reply, keeps no reply of the question
        ((ListView) list).getAdapter().getView(1, row, (ListView) list);
        // Position 1 is shown through the reused row. The row must now carry the welcome's sender
        // and an empty reply, so nothing from position 0 is left over.
        assertTrue(shownText(row).contains("小助手"));
        assertEquals("", ((TextView) row.findViewById(R.id.fragment_user_msg_ack_msg)).getText().toString());

        // The same question must also appear in the topic list opened from the master tab's
        // banner.
        main.findViewById(R.id.re_main_master).performClick();
        tapBanner(main.findViewById(R.id.star_scope_focus_list_view), "话题消息");
        AppWithBarActivity topic = next(main, AppWithBarActivity.class);
        waitUntil(shows(topic.findViewById(R.id.fragment_user_msg_topic_list_view), "今年适合换工作吗"));
    }

    @Test
    public void clearingTheCacheLowersTheShownSize() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.re_main_master).performClick();
        // Visiting the star tab and the message list first loads content, so the cache has
        // something to clear.
        waitUntil(shows(main.getWindow().getDecorView(), "本月适合学新技能的星座"));
        View mine = openMineTab(main);
        mine.findViewById(R.id.re_mine_message).performClick();
        AppWithBarActivity messages = next(main, AppWithBarActivity.class);
        waitUntil(shows(messages.findViewById(R.id.fragment_fav_list_view), "小助手"));
        // The messages screen is finished and the test returns to the main screen, so the tab's
        // size label can be read again.
        messages.finish();
        back(main);
        TextView size = (TextView) mine.findViewById(R.id.iv_mine_cache_size);
        String before = size.getText().toString();
        mine.findViewById(R.id.re_mine_clear_buffer).performClick();
        // The label is compared right after the click with no wait, so the clear must update it
        // synchronously.
        assertTrue(bytes(size.getText().toString()) < bytes(before));
    }

    /**
     * Parses a size such as "1.5MB" back to bytes. MB is index 1, so the value is 1.5 ×
     * 1024^(4−1−1) = 1.5 × 1024² = 1572864. The units are tried from largest to smallest because
     * every one of them ends in "B". Checking "B" first would leave "1.5M", which fails to parse.
     * A label with no known unit fails the test.
     */
    private static double bytes(String size) {
        String[] units = {"GB", "MB", "KB", "B"};
        for (int i = 0; i < units.length; i++) {
            if (size.endsWith(units[i])) {
                return Double.parseDouble(size.substring(0, size.length() - units[i].length()))
                        * Math.pow(1024, units.length - 1 - i);
            }
        }
        throw new AssertionError(size);
    }

    @Test
    public void rateTheAppOpensTheMarket() throws Exception {
        MainActivity main = startApp();
        openMineTab(main).findViewById(R.id.iv_mine_app_good_img).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.lannotor.prediction", market.getDataString());
    }
}
