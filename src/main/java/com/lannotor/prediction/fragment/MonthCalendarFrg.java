/*
 * Builds the current month as a flat list of cell texts for a grid. The list holds the weekday
 * headings, then blank cells up to the first day's weekday, then one cell per day with its number
 * and lunar day. The caption shows the year and month, and each lunar day comes from converting
 * that solar date.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zj.library.fragment.BaseFragment;
import com.zj.library.utils.LunarCalendar;
import com.zj.library.utils.LunarUtils;
import com.lannotor.prediction.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The current month, a cell a day with its lunar day, weeks starting on Sunday.
 */
public class MonthCalendarFrg extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_month_calendar;
    }

    @Override
    protected void initViewsAndEvents() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added for the caption and for the lunar
        // conversion.
        int month = cal.get(Calendar.MONTH) + 1;
        // Moving to the 1st makes DAY_OF_WEEK below give the weekday on which the month starts.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        List<String> cells = new ArrayList<String>(Arrays.asList("日", "一", "二", "三", "四", "五", "六"));
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7). A month starting on a Wednesday (4)
        // gets three blanks, putting day 1 under the fourth heading.
        for (int i = Calendar.SUNDAY; i < cal.get(Calendar.DAY_OF_WEEK); i++) {
            cells.add("");
        }
        LunarCalendar lunar = new LunarCalendar();
        // getActualMaximum gives the real length of this month, for example 29 for a leap-year
        // February.
        for (int day = 1; day <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            lunar.initSolarCalendar(year, month, day);
            cells.add(day + "\n" + LunarUtils.getChineseDisplayDay(lunar.getLunarDay()));
        }
        ButterKnife.<TextView>findById(getView(), R.id.month_calendar_caption).setText(year + "年" + month + "月");
        GridView grid = ButterKnife.findById(getView(), R.id.month_calendar_grid);
        grid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, cells));
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
