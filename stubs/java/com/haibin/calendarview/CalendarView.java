/* Stand-in for CalendarView (com.haibin.calendarview): a month grid (weeks start on Sunday) with
 * one selected day, month paging, a jump to any date and a month picker for a year. Moving to a
 * month selects today if the month holds today, else its first day, and reports the selection
 * with isClick false; tapping a day reports it with isClick true. Only years 1971..2055 can be
 * shown, so a shown day is never out of range and onCalendarOutOfRange is not called. Written
 * from this tree's callers. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    private static final int SELECTED_COLOR = 0xFFCF4228;

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private final LinearLayout monthLayout;
    private final LinearLayout yearLayout;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selected = new Calendar(curYear, curMonth, curDay);
        monthLayout = new LinearLayout(context);
        monthLayout.setOrientation(VERTICAL);
        addView(monthLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        yearLayout = new LinearLayout(context);
        yearLayout.setOrientation(VERTICAL);
        yearLayout.setVisibility(GONE);
        addView(yearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        buildMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void scrollToPre() {
        int year = shownMonth == 1 ? shownYear - 1 : shownYear;
        int month = shownMonth == 1 ? 12 : shownMonth - 1;
        showMonth(year, month);
    }

    public void scrollToNext() {
        int year = shownMonth == 12 ? shownYear + 1 : shownYear;
        int month = shownMonth == 12 ? 1 : shownMonth + 1;
        showMonth(year, month);
    }

    /** Shows and selects the given day; an impossible or out-of-range date is ignored. */
    public void scrollToCalendar(int year, int month, int day) {
        if (month < 1 || month > 12 || day < 1 || day > daysInMonth(year, month)
                || year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        moveTo(year, month, new Calendar(year, month, day));
    }

    /** Replaces the month grid with the twelve months of the year; picking one shows it. */
    public void showYearSelectLayout(int year) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        yearLayout.removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(String.valueOf(year));
        title.setGravity(Gravity.CENTER);
        yearLayout.addView(title);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = newRow();
            for (int col = 0; col < 3; col++) {
                final int y = year;
                final int m = row * 3 + col + 1;
                TextView cell = newCell(m + "月");
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yearLayout.setVisibility(GONE);
                        monthLayout.setVisibility(VISIBLE);
                        showMonth(y, m);
                    }
                });
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            yearLayout.addView(line);
        }
        monthLayout.setVisibility(GONE);
        yearLayout.setVisibility(VISIBLE);
    }

    private void showMonth(int year, int month) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        int day = year == curYear && month == curMonth ? curDay : 1;
        moveTo(year, month, new Calendar(year, month, day));
    }

    private void moveTo(int year, int month, Calendar select) {
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        selected = select;
        buildMonth();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(select, false);
        }
    }

    private void onDayClick(Calendar calendar) {
        selected = calendar;
        buildMonth();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, true);
        }
    }

    private void buildMonth() {
        monthLayout.removeAllViews();
        String[] weekNames = {"日", "一", "二", "三", "四", "五", "六"};
        LinearLayout header = newRow();
        for (String name : weekNames) {
            header.addView(newCell(name), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        monthLayout.addView(header);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = daysInMonth(shownYear, shownMonth);
        LinearLayout line = null;
        for (int i = 0; i < offset + days; i++) {
            if (i % 7 == 0) {
                line = newRow();
                monthLayout.addView(line);
            }
            TextView cell;
            if (i < offset) {
                cell = newCell("");
            } else {
                final Calendar day = new Calendar(shownYear, shownMonth, i - offset + 1);
                cell = newCell(String.valueOf(day.getDay()));
                if (isSelected(day)) {
                    cell.setBackgroundColor(SELECTED_COLOR);
                    cell.setTextColor(Color.WHITE);
                }
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(day);
                    }
                });
            }
            line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Fills the last week so every column keeps the same width.
        while (line != null && line.getChildCount() < 7) {
            line.addView(newCell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private boolean isSelected(Calendar day) {
        return selected != null && selected.getYear() == day.getYear()
                && selected.getMonth() == day.getMonth() && selected.getDay() == day.getDay();
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        return cell;
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }
}
