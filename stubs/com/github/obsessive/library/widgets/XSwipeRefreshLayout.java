// Stand-in for the obsessive library's XSwipeRefreshLayout: the support SwipeRefreshLayout, usable from XML.
package com.github.obsessive.library.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class XSwipeRefreshLayout extends SwipeRefreshLayout {

    public XSwipeRefreshLayout(Context context) {
        super(context);
    }

    public XSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
