/*
 * Drives LoadMoreListView's scroll callback by hand with a three-row adapter that fits on screen.
 * Each idle scroll state asks for more only while no load is pending and loading is allowed.
 * onLoadMoreComplete clears the pending load, and setCanLoadMore(false) stops further requests.
 */
package com.zj.library.widget;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreListViewTest {

    @Test
    public void asksForOnePageAtATimeUntilTheLastPage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LoadMoreListView list = new LoadMoreListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c")));
        // A one-element array, so the anonymous listener can change the count.
        final int[] requests = {0};
        list.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requests[0]++;
            }
        });
        activity.setContentView(list);
        // Runs the posted layout work, so the rows exist before the scroll checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Laying out a page that fits on screen asks for nothing by itself.
        assertEquals(0, requests[0]);

        // The user's scroll ends with the last row shown.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, requests[0]);
        // A second idle state while the first load is pending asks for nothing.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, requests[0]);

        // Clears the pending load, so the next idle state asks again.
        list.onLoadMoreComplete();
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(2, requests[0]);

        list.onLoadMoreComplete();
        // With loading turned off, even a completed load followed by an idle state asks for
        // nothing.
        list.setCanLoadMore(false);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(2, requests[0]);
    }
}
