/*
 * Marks a fixed window of fifty days ending today and, for each matching day cell, registers a
 * drawable for every date in that window. The constructor builds the date list once, and the other
 * methods only read it. shouldDecorate tests membership in the list, and decorate walks it by
 * index so that each position picks its drawable through getRandomDrawable.
 */
package com.synerel.pet.ui.decorators;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.synerel.pet.R;

import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.FontDisplayUtils;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

public class PetDecorator implements DayViewDecorator {
    private static final String TAG = "PetDecorator";

    private final Drawable highlightDrawable;
    private static final int color = Color.parseColor("#228BC34A");
    private final Activity mActivity;
    private ArrayList<CalendarDay> mDates;

    public PetDecorator(Activity activity) {
        this.mActivity = activity;
        LocalDate localDate = LocalDate.now();
        mDates = new ArrayList<>();
        // Walks back one day at a time: i = 0 is today and i = 49 is forty-nine days ago, so the
        // list is ordered newest first.
        for (int i = 0; i < 50; i++) {
            mDates.add(CalendarDay.from(localDate));
            localDate = localDate.minusDays(1L);
        }
        highlightDrawable = new ColorDrawable(color);
        Log.d("PetCalendar", "PetDecorator");
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        DayOfWeek weekDay = day.getDate().getDayOfWeek();

        // ArrayList.contains scans all fifty entries linearly on each call.
        boolean res = mDates.contains(day);
        Log.d(TAG, "shouldDecorate:" + day.hashCode() + "--" + res);
        Log.d("PetCalendar", "shouldDecorate");
        return res;
    }

    @Override
    public void decorate(DayViewFacade view) {
        Log.d("PetCalendar", view.hashCode() + "---");
        for (int i = 0; i < mDates.size(); i++) {
            // Each date's hashCode is the key and its index picks the drawable, so today through
            // five days ago get the background image and the other 44 dates get a rounded icon.
            view.addDrawable(mDates.get(i).hashCode(), getRandomDrawable(i));

        }


    }



    /**
     * 按位置选择Drawable：前6个为背景图，其余为圆角图标
     */

    private Drawable getRandomDrawable(int index) {
        if (index < 6) {
            return ResourcesCompat.getDrawable(mActivity.getResources(), R.mipmap.bg_calendar_home,
                    mActivity.getTheme());
        }
        // A fresh bitmap is decoded on every call, so one decorate call decodes 44 of them.
        Bitmap image = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
        return createRoundImage(image);
    }

    /**
     * 创建圆角图片
     */

    private Drawable createRoundImage(Bitmap bitmap) {
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(mActivity.getResources(), bitmap);

        roundedBitmapDrawable.setGravity(Gravity.CENTER);
        // The 17 dp radius is converted to pixels for this device before it is applied.
        roundedBitmapDrawable.setCornerRadius(FontDisplayUtils.dip2px(mActivity, 17f));
        return roundedBitmapDrawable;
    }


}
