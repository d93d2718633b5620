/*
 * A dialog for picking a birth date and time in either the solar or the lunar calendar, which
 * reports the choice as a solar date-time string. currentLunarCal, hour and minute hold the
 * selection while the pickers are rebuilt. initViews builds the pickers as a chain: initPicker
 * sets the year picker, then changeMonthList, changeDayList and changeHourList run in turn. Each
 * of those first calls refreshCurrentDate to copy the picker values into currentLunarCal, then
 * rebuilds its own picker from it. onValueChange enters the chain at the picker that changed, and
 * the OK button turns the picker values into a solar string for the listener.
 */
package com.lannotor.prediction.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyboardShortcutGroup;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zj.library.utils.CommonUtils;
import com.zj.library.utils.LunarCalendar;
import com.zj.library.utils.LunarUtils;
import com.lannotor.prediction.R;
import com.lannotor.prediction.presenter.BirthdaySelectorViewListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The dialog is its own NumberPicker.OnValueChangeListener, registered on the year, month, day and
 * hour pickers but not on the minute picker.
 */
public class BirthdaySelectorView extends AlertDialog  implements NumberPicker.OnValueChangeListener {

    /**
     * Receives the date string from the OK button; while it is null, OK does nothing.
     */
    BirthdaySelectorViewListener mOnBirthdaySelecotrListener = null;

    public void setOnBirthdaySelecotrListener(BirthdaySelectorViewListener listener){
        mOnBirthdaySelecotrListener = listener;
    }

    /**
     * Starts at 1989-08-23 23:20 as a solar date until setSolarDateTime replaces it.
     */
    public BirthdaySelectorView(Context context) {
        super(context);
        currentLunarCal.initSolarCalendar(1989,8,23);
        hour = 23;
        minute = 20;
    }

    View  mContentView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.birthday_number_selector,null);
        setContentView(mContentView);

        initViews();
    }

    /**
     * Only the fields change here, and initViews reads them once from onCreate, so this must be
     * called before the dialog is first shown for the pickers to start at this time.
     * Calendar.MONTH counts from 0, hence the +1, and the seconds are dropped.
     */
    public void setSolarDateTime(String datetimeStr){
        Date d = CommonUtils.strToDate(datetimeStr);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        currentLunarCal.initSolarCalendar(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH)+1,cal.get(Calendar.DAY_OF_MONTH));
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
    }

    /**
     * Reads the pickers back into currentLunarCal and hour, then writes the solar date, time and
     * lunar equivalent to mDisplayText. Every picker rebuild calls this first, so the next picker
     * is built from the values just chosen.
     */
    private void  refreshCurrentDate(){
        // While the mode switches, the pickers still hold the other mode's values.
        if (mSwitchingMode) return;

        int year,month,day;
        boolean isLunar=false;
        if(lundarButton.isChecked()){
            // In lunar mode the year picker runs from 1 to 150 and value v stands for year 1899 +
            // v, so 90 is 1989.
            year = yearPicker.getValue()+1899;
            month = monthPicker.getValue();
            day = dayPicker.getValue();
            int lundarHour = hourPicker.getValue();
            // the month picker holds the leap month as an extra entry right after its regular month.
            // The list was built for currentLunarCal's year: a new year rebuilds it only after this.
            int leapMonth = monthPicker.getMaxValue()>12 ? LunarUtils.GetLeapMonth(currentLunarCal.getLunarYear()) : 0;
            if(leapMonth>0 && month>leapMonth){
                month--;
                if(month==leapMonth)
                    isLunar = true;
            }
            // In a year without that leap month the regular month is taken, and a day past the
            // month's end becomes its last day.
            isLunar = isLunar && LunarUtils.GetLeapMonth(year)==month;
            day = Math.min(day, isLunar ? LunarUtils.GetLeapMonthDays(year) : LunarUtils.get_lunar_month_days(year, month));
            currentLunarCal.initLunarCalendar(year,month,day,isLunar);
            // Hour slots 1 to 12 map to their starting even hour: slot 1 gives 0 and slot 4 gives
            // 6. The minute is not stored here; it is read straight from minPicker below.
            hour =  (lundarHour-1)*2;
        }else{
            isLunar = false;
            // In solar mode the pickers hold plain values: year 1900 to 2050, month 1 to 12, hour
            // 0 to 23.
            year = yearPicker.getValue();
            month = monthPicker.getValue();
            day = dayPicker.getValue();
            currentLunarCal.initSolarCalendar(year,month,day);
            hour = hourPicker.getValue();
        }

        // For 1989-08-23 at 23:20 the text starts with 1989-08-23 23:20:00, followed by the lunar
        // date and hour name in parentheses.
        String dateStr = String.format("%d-%02d-%02d %02d:%02d:00",currentLunarCal.getSolarYear(),currentLunarCal.getSolarMonth(),currentLunarCal.getSolarDay(),hour,minPicker.getValue());
        dateStr+="(";
        dateStr+= currentLunarCal.getLunarDateString();
        dateStr+= LunarUtils.GetChineseTimeByHour(hour);
        dateStr+=")";
        mDisplayText.setText(dateStr);
    }

    NumberPicker yearPicker,monthPicker,dayPicker,hourPicker,minPicker;
    TextView mDisplayText;
    Button  okButton;
    /**
     * Holds the selected day in both calendars. Each mode reads its own side when the pickers are
     * rebuilt, which is how a mode switch carries the date over.
     */
    LunarCalendar currentLunarCal = new LunarCalendar();
    /**
     * hour is kept as 0 to 23 even in lunar mode. minute is read only when the minute picker is
     * set up.
     */
    int hour,minute;
    /**
     * Set only during the rebuild in radionButtonCheckedChanged, and it turns refreshCurrentDate
     * into a no-op.
     */
    boolean mSwitchingMode = false;
    RadioButton solarButton,lundarButton;

    /**
     * Runs once from onCreate. The pickers start in solar mode from the constructor or
     * setSolarDateTime values, and initPicker then applies the checked mode.
     */
    private void initViews(){

        yearPicker = ButterKnife.findById(mContentView, R.id.birthday_year_picker);
        yearPicker.setMaxValue(2050);
        yearPicker.setMinValue(1900);
        yearPicker.setValue(currentLunarCal.getSolarYear());
        yearPicker.setOnValueChangedListener(this);

        monthPicker = ButterKnife.findById(mContentView, R.id.birthday_month_picker);
        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);
        monthPicker.setValue(currentLunarCal.getSolarMonth());
        monthPicker.setOnValueChangedListener(this);

        dayPicker = ButterKnife.findById(mContentView, R.id.birthday_day_picker);
        dayPicker.setMaxValue(31);
        dayPicker.setMinValue(1);
        dayPicker.setValue(currentLunarCal.getSolarDay());
        dayPicker.setOnValueChangedListener(this);

        hourPicker = ButterKnife.findById(mContentView, R.id.birthday_hour_picker);
        hourPicker.setMaxValue(23);
        hourPicker.setMinValue(0);
        hourPicker.setValue(hour);
        hourPicker.setOnValueChangedListener(this);

        minPicker = ButterKnife.findById(mContentView, R.id.birthday_minute_picker);
        minPicker.setMaxValue(59);
        minPicker.setMinValue(0);
        minPicker.setValue(minute);


        mDisplayText = ButterKnife.findById(mContentView, R.id.birthday_display_text);
        solarButton = ButterKnife.findById(mContentView, R.id.birthday_solar_radio);
        // The button is checked before either radio listener is attached, so this triggers no
        // rebuild.
        solarButton.setChecked(true);
        solarButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                radionButtonCheckedChanged();
            }
        });
        lundarButton = ButterKnife.findById(mContentView, R.id.birthday_lundar_radio);
        lundarButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                radionButtonCheckedChanged();
            }
        });
        okButton = ButterKnife.findById(mContentView, R.id.birthday_selector_ok_button);
        // OK rebuilds the date from the pickers rather than using currentLunarCal as it stands. It
        // then gives the listener a solar string without zero padding, e.g. 1989-8-23 9:5:00. The
        // dialog stays open.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnBirthdaySelecotrListener!=null){

                    String datetimeStr;
                    if(solarButton.isChecked()){
                        currentLunarCal.initSolarCalendar(yearPicker.getValue(),monthPicker.getValue(),dayPicker.getValue());
                        datetimeStr = ""+hourPicker.getValue()+":"+minPicker.getValue()+":00";
                    }else{
                        int month = monthPicker.getValue();
                        // Lunar values are decoded as in refreshCurrentDate: the year is 1899 +
                        // value. When the month list has 13 entries, a value above the leap month
                        // steps back by one, and value leap + 1 is marked as the leap month.
                        int year = yearPicker.getValue()+1899;
                        int day = dayPicker.getValue();
                        boolean isLeap = false;
                        if(monthPicker.getMaxValue()>12){
                            month = monthPicker.getValue();
                            int leapMonth = LunarUtils.GetLeapMonth(year);
                            if(month>leapMonth) {
                                month--;
                                if(month==leapMonth)
                                    isLeap = true;
                            }
                        }
                        currentLunarCal.initLunarCalendar(year,month,day,isLeap);

                        // Slot 1 becomes 23:00 and any other slot becomes (slot - 1) * 2, e.g.
                        // slot 4 gives 6:00:00. The minutes are always 00 in lunar mode.
                        int h;
                        if(hourPicker.getValue()==1)
                            h=23;
                        else
                            h = (hourPicker.getValue()-1)*2;
                        datetimeStr= ""+h+":00:00";
                    }
                    String sDateStr = "";
                    sDateStr+=currentLunarCal.getSolarYear()+"";
                    sDateStr+="-";
                    sDateStr+=currentLunarCal.getSolarMonth()+"";
                    sDateStr+="-";
                    sDateStr+=currentLunarCal.getSolarDay()+"";
                    sDateStr+=" ";
                    sDateStr+=datetimeStr;
                    mOnBirthdaySelecotrListener.onSelectorDate(BirthdaySelectorView.this,sDateStr);
                }
            }
        });

        initPicker();
    }

    /**
     * Switches the year picker between the two modes. Each lunar year label spells its digits in
     * Chinese, e.g. 1989 becomes 一九八九, and the labels cover 1900 to 2049.
     */
    private void initPicker(){
        if(lundarButton.isChecked()) {
            final String[] sCHZShuZi = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
            int startYear = 1900;
            int endYear = 2050;
            String[] lunarYearArrays = new String[endYear - startYear];
            for (int year = startYear; year < endYear; year++) {
                String sYear = "";
                sYear += sCHZShuZi[(year / 1000)];
                sYear += sCHZShuZi[(year % 1000) / 100];
                sYear += sCHZShuZi[(year % 100) / 10];
                sYear += sCHZShuZi[year % 10];
                lunarYearArrays[year - startYear] = sYear;
            }
            // Values 1 to 150 match the 150 labels, and value v shows year 1899 + v.
            yearPicker.setMaxValue(endYear-startYear);
            yearPicker.setMinValue(1);
            yearPicker.setDisplayedValues(lunarYearArrays);
            // The position comes from the lunar year in currentLunarCal, so switching mode keeps
            // the same day.
            yearPicker.setValue(currentLunarCal.getLunarYear()-1899);
        }else{
            // The labels are cleared before the range widens back to 1900 to 2050.
            yearPicker.setDisplayedValues(null);
            yearPicker.setMaxValue(2050);
            yearPicker.setMinValue(1900);
            yearPicker.setValue(currentLunarCal.getSolarYear());
        }
        changeMonthList();
    }

    private void radionButtonCheckedChanged(){
        // Halfway through the switch both buttons are checked; the second call does the work.
        if (solarButton.isChecked() == lundarButton.isChecked()) return;
        // The pickers are rebuilt from currentLunarCal, not read.
        mSwitchingMode = true;
        initPicker();
        mSwitchingMode = false;
        refreshCurrentDate();
    }


    /**
     * Rebuilds the month picker for the current mode and year, then moves on to the day list. In a
     * lunar year with a leap month the list has 13 entries, with the leap month right after its
     * regular month. For leap month 6, values 1 to 6 are months one to six, 7 is 闰六 and 8 to 13
     * are months seven to twelve.
     */
    private void changeMonthList(){
        refreshCurrentDate();

        String lunarMonthNames[] = new String[12];
        lunarMonthNames[0]="一";
        lunarMonthNames[1]="二";
        lunarMonthNames[2]="三";
        lunarMonthNames[3]="四";
        lunarMonthNames[4]="五";
        lunarMonthNames[5]="六";
        lunarMonthNames[6]="七";
        lunarMonthNames[7]="八";
        lunarMonthNames[8]="九";
        lunarMonthNames[9]="十";
        lunarMonthNames[10]="十一";
        lunarMonthNames[11]="十二";

        if(lundarButton.isChecked()){

            Log.e("BirthdaySelector", "Year:"+yearPicker.getValue());
            int leapMonth = LunarUtils.GetLeapMonth(currentLunarCal.getLunarYear());
            if(leapMonth==0) {
                // The range shrinks before the twelve labels come, so a value of 13 never lacks one.
                monthPicker.setMaxValue(12);
                monthPicker.setMinValue(1);
                monthPicker.setDisplayedValues(lunarMonthNames);
                monthPicker.setValue(currentLunarCal.getLunarMonth());
            }
            else
            {
                String leadMonthStr[] = new String[13];
                for(int i=0;i<leapMonth;i++){
                    leadMonthStr[i] = lunarMonthNames[i];
                }
                leadMonthStr[leapMonth] = "闰"+lunarMonthNames[leapMonth-1];
                for(int i=leapMonth+1;i<13;i++){
                    leadMonthStr[i] = lunarMonthNames[i-1];
                }
                // Here the labels go in before the range grows to 13, the reverse of the
                // twelve-month case, so the picker never has fewer labels than values.
                monthPicker.setDisplayedValues(leadMonthStr);
                monthPicker.setMaxValue(13);
                monthPicker.setMinValue(1);
                // Maps the stored lunar month back to a picker value. With leap month 6, regular
                // month 7 becomes 8 and leap month 6 becomes 7, while regular month 6 stays 6.
                int curMon = currentLunarCal.getLunarMonth();
                if(curMon>leapMonth)
                    curMon++;
                else if(curMon==leapMonth){
                    if(currentLunarCal.getIsLunarLeapMonth())
                        curMon++;
                }
                monthPicker.setValue(curMon);
            }
        }
        else{
            monthPicker.setDisplayedValues(null);
            monthPicker.setMaxValue(12);
            monthPicker.setMinValue(1);
            monthPicker.setValue(currentLunarCal.getSolarMonth());
        }
        changeDayList();
    }

    /**
     * Rebuilds the day picker for the selected month, then moves on to the hour list.
     */
    private void changeDayList() {

        refreshCurrentDate();

        if (solarButton.isChecked()) {
            // February is handled on its own below, so the 28 in this table is never used.
            int daysForMonth[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
            dayPicker.setDisplayedValues(null);
            int curMonth = monthPicker.getValue();
            if (curMonth != 2) {
                dayPicker.setMaxValue(daysForMonth[curMonth-1]);
                dayPicker.setMinValue(1);
            } else {
                int year = yearPicker.getValue();
                // isCommonYear is 1 for a common year and 0 for a leap year, so 1 selects 28 days. For
                // example, 1900 gives 1 (28 days), 2000 gives 0 (29), 1988 gives 0 (29) and 1989
                // gives 1 (28).
                int isCommonYear = ((year%100)==0)?(((year%400)!=0) ?1:0):(((year%4)!=0) ?1:0);
                dayPicker.setMaxValue(isCommonYear==1?28:29);
                dayPicker.setMinValue(1);
            }
            dayPicker.setValue(currentLunarCal.getSolarDay());
        }
        else
        {
            // Lunar month lengths come from LunarUtils, and a leap month uses its own length
            // instead of that of its regular month.
            int days = LunarUtils.get_lunar_month_days(currentLunarCal.getLunarYear(), currentLunarCal.getLunarMonth());
            if(currentLunarCal.getIsLunarLeapMonth())
            {
                days= LunarUtils.GetLeapMonthDays(currentLunarCal.getLunarYear());
            }
            // Each day gets one Chinese label from LunarUtils.getChineseDisplayDay.
            String[] dayString = new String[days];
            for(int i=1;i<=days;i++)
            {
                dayString[i-1] =  LunarUtils.getChineseDisplayDay(i);
            }
            dayPicker.setMaxValue(days);
            dayPicker.setMinValue(1);
            dayPicker.setDisplayedValues(dayString);
            dayPicker.setValue(currentLunarCal.getLunarDay());
        }
        changeHourList();
    }

    /**
     * Sets up the hour picker for the current mode. The minute picker is shown only in solar mode,
     * since a lunar slot stands for a two-hour span.
     */
    private void changeHourList(){
        refreshCurrentDate();

        if(solarButton.isChecked()){
            minPicker.setVisibility(View.VISIBLE);
            hourPicker.setDisplayedValues(null);
            hourPicker.setMaxValue(23);
            hourPicker.setMinValue(0);
            hourPicker.setValue(hour);
        }else{
            minPicker.setVisibility(View.GONE);
            final String[] hourChZArrays = new String[] {"子","丑","寅","卯","辰","巳","午","未","申","酉","戌","亥"};
            hourPicker.setMaxValue(12);
            hourPicker.setMinValue(1);
            hourPicker.setDisplayedValues(hourChZArrays);
            // Converts the 0 to 23 hour into a slot from 1 to 12, labelled 子 to 亥. Hours 23 and 0
            // give slot 1; any other hour gives (hour + 1) / 2 + 1, so hours 1 and 2 give 2 and
            // hour 5 gives 4.
            if(hour<1 || hour>=23){
                hourPicker.setValue(1);
            }else{
                int lundarHour = (hour+1)/2+1;
                hourPicker.setValue(lundarHour);
            }
        }
    }

    /**
     * A year change rebuilds the months, days and hours, and a month change rebuilds the days and
     * hours. A day or hour change only refreshes the display. The minute picker has no listener,
     * so a minute change shows only at the next refresh.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Log.e("BirthdaySelector", "valueChanged");
        switch (picker.getId()){
            case R.id.birthday_year_picker:
                changeMonthList();
                Log.e("BirthdaySelector", "year changed");
                break;
            case R.id.birthday_month_picker:
                changeDayList();
                break;
            case R.id.birthday_day_picker:
                refreshCurrentDate();
                break;
            case R.id.birthday_hour_picker:
                refreshCurrentDate();
                break;
            default:
                break;
        }
    }

    /**
     * An empty override of a Window.Callback method that the dialog does not use.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {
    }
}
