// Stands in for the material-calendarview library (2.x ThreeTen API line, with the project's own additions).
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.WeekFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A month calendar: a title row (previous month, month name, next month, calendar icon), the week days and a
 * grid of the month's days. Tapping a day selects it; days after the maximum date are disabled.
 */
public class MaterialCalendarView extends LinearLayout {

    /**
     * Builds the title row, the locale's week-day labels and a fixed grid of 42 day cells in the
     * constructor, then redraws all of them through refresh when the month, selection, decorators,
     * text appearance or state change. refresh shifts the month's first day by its distance from
     * the locale's first week day, merges each matching decorator's facade into a fresh one per
     * day, and disables days after the maximum date; commit also moves the shown month back when
     * it lies past that date.
     */
    private static final int WEEKS = 6;

    private final TextView buttonPast;
    private final TextView title;
    private final TextView buttonFuture;
    private final TextView calendarIcon;
    private final LinearLayout weekDays;
    private final MonthGrid grid;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<DayViewFacade> decorations = new ArrayList<>();
    private State state = new State(new StateBuilder());
    private LocalDate currentMonth = LocalDate.now().withDayOfMonth(1);
    private CalendarDay selectedDate;
    private int dateTextAppearance;

    private OnDateSelectedListener dateListener;
    private OnDateLongClickListener longClickListener;
    private OnMonthChangedListener monthListener;
    private OnPetCalendarClickListener petCalendarClickListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes reach only LinearLayout here; the library also reads its own calendar
     * attributes from them, such as selection colour and arrow drawables.
     */
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        buttonPast = arrow("\u2039");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonFuture = arrow("\u203a");
        calendarIcon = new TextView(context);
        calendarIcon.setText("\u65e5\u5386");
        calendarIcon.setTextColor(Color.WHITE);
        calendarIcon.setGravity(Gravity.CENTER);
        GradientDrawable iconShape = new GradientDrawable();
        iconShape.setColor(Color.parseColor("#FF554F"));
        iconShape.setCornerRadius(dp(4));
        calendarIcon.setBackground(iconShape);
        calendarIcon.setPadding(dp(6), dp(2), dp(6), dp(2));
        titleRow.addView(buttonPast, new LayoutParams(dp(44), dp(44)));
        titleRow.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleRow.addView(buttonFuture, new LayoutParams(dp(44), dp(44)));
        LayoutParams iconParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.setMargins(dp(4), 0, dp(8), 0);
        titleRow.addView(calendarIcon, iconParams);
        addView(titleRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        weekDays = new LinearLayout(context);
        weekDays.setOrientation(HORIZONTAL);
        DayOfWeek dayOfWeek = firstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setText(dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            weekDays.addView(label, new LayoutParams(0, dp(32), 1f));
            dayOfWeek = dayOfWeek.plus(1);
        }
        addView(weekDays, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        grid = new MonthGrid(context);
        for (int i = 0; i < WEEKS * 7; i++) {
            final DayView dayView = new DayView(context);
            dayView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClicked(dayView.getDay());
                }
            });
            dayView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener == null || dayView.getDay() == null) {
                        return false;
                    }
                    longClickListener.onDateLongClick(MaterialCalendarView.this, dayView.getDay());
                    return true;
                }
            });
            grid.addView(dayView);
        }
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Months change only through these arrow buttons; the library's calendar also moves
        // between months by swiping its pager.
        buttonPast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(currentMonth.minusMonths(1));
            }
        });
        buttonFuture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(currentMonth.plusMonths(1));
            }
        });
        calendarIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (petCalendarClickListener != null) {
                    petCalendarClickListener.onPetClick();
                }
            }
        });
        refresh();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnDateLongClickListener(OnDateLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    /** Listens for taps on the calendar icon of the title row. */
    public void setOnPetCalendarClickListener(OnPetCalendarClickListener listener) {
        petCalendarClickListener = listener;
    }

    /** Hides the calendar icon of the title row, for screens that close the calendar by other means. */
    public void setCalendarGone() {
        calendarIcon.setVisibility(GONE);
    }

    public State state() {
        return state;
    }

    /** Each decorator decorates once; its result goes to every shown day that it decorates. */
    public void addDecorators(DayViewDecorator... added) {
        for (DayViewDecorator decorator : added) {
            DayViewFacade facade = new DayViewFacade();
            decorator.decorate(facade);
            decorators.add(decorator);
            decorations.add(facade);
        }
        refresh();
    }

    /** Selects the day without calling the listener. */
    public void setSelectedDate(LocalDate date) {
        selectedDate = CalendarDay.from(date);
        refresh();
    }

    public void setDateTextAppearance(int resourceId) {
        dateTextAppearance = resourceId;
        refresh();
    }

    private void onDayClicked(CalendarDay day) {
        if (day == null || day.isAfter(state.maxDate)) {
            return;
        }
        selectedDate = day;
        refresh();
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, true);
        }
    }

    private void changeMonth(LocalDate month) {
        if (state.maxDate != null && month.isAfter(state.maxDate.getDate())) {
            return;
        }
        currentMonth = month;
        refresh();
        if (monthListener != null) {
            monthListener.onMonthChanged(this, CalendarDay.from(currentMonth));
        }
    }

    private void refresh() {
        title.setText(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()).format(currentMonth));
        boolean futureEnabled = state.maxDate == null || !currentMonth.plusMonths(1).isAfter(state.maxDate.getDate());
        buttonFuture.setEnabled(futureEnabled);
        buttonFuture.setAlpha(futureEnabled ? 1f : 0.3f);
        int offset = (currentMonth.getDayOfWeek().getValue() - firstDayOfWeek().getValue() + 7) % 7;
        int length = currentMonth.lengthOfMonth();
        for (int i = 0; i < grid.getChildCount(); i++) {
            DayView dayView = (DayView) grid.getChildAt(i);
            int dayOfMonth = i - offset + 1;
            CalendarDay day = dayOfMonth >= 1 && dayOfMonth <= length
                    ? CalendarDay.from(currentMonth.withDayOfMonth(dayOfMonth)) : null;
            DayViewFacade facade = new DayViewFacade();
            if (day != null) {
                for (int d = 0; d < decorators.size(); d++) {
                    if (decorators.get(d).shouldDecorate(day)) {
                        decorations.get(d).applyTo(facade);
                    }
                }
            }
            dayView.setChecked(day != null && day.equals(selectedDate));
            dayView.bind(day, facade, day != null && !day.isAfter(state.maxDate), dateTextAppearance);
        }
    }

    private static DayOfWeek firstDayOfWeek() {
        return WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
    }

    private TextView arrow(String text) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setGravity(Gravity.CENTER);
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        return arrow;
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** The calendar's settings; edit() starts a change that commit() applies. */
    public class State {
        final CalendarDay maxDate;

        State(StateBuilder builder) {
            maxDate = builder.maxDate;
        }

        public StateBuilder edit() {
            StateBuilder builder = new StateBuilder();
            builder.maxDate = maxDate;
            return builder;
        }
    }

    public class StateBuilder {
        private CalendarDay maxDate;

        public StateBuilder setMaximumDate(CalendarDay date) {
            maxDate = date;
            return this;
        }

        public void commit() {
            state = new State(this);
            if (maxDate != null && currentMonth.isAfter(maxDate.getDate())) {
                currentMonth = maxDate.getDate().withDayOfMonth(1);
            }
            refresh();
        }
    }

    /** Lays the day cells out in rows of seven, each cell as wide as a seventh of the width. */
    private static class MonthGrid extends ViewGroup {

        MonthGrid(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int cellWidth = width / 7;
            int cellHeight = cellWidth;
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                cellHeight = Math.min(cellHeight, MeasureSpec.getSize(heightMeasureSpec) / WEEKS);
            }
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, cellHeight * WEEKS);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int cellWidth = (r - l) / 7;
            int cellHeight = (b - t) / WEEKS;
            int left = (r - l - cellWidth * 7) / 2;
            for (int i = 0; i < getChildCount(); i++) {
                int x = left + (i % 7) * cellWidth;
                int y = (i / 7) * cellHeight;
                getChildAt(i).layout(x, y, x + cellWidth, y + cellHeight);
            }
        }
    }
}
