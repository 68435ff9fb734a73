package com.obvovan.customers.home;

import android.view.View;
import android.view.ViewGroup;

import com.obvovan.customers.Screen;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;

/** Steps the home tests share: a located device, finding a view by its text. */
final class HomeSteps {
    private HomeSteps() {
    }

    /** The first bookable day the pages preselect (the server's today) is a Saturday or Sunday. */
    static boolean todayIsWeekend() {
        DayOfWeek day = LocalDate.now(ZoneId.of("Asia/Shanghai")).getDayOfWeek();
        return day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY;
    }

    /** In the open date popup: the first day from tomorrow that is no discount day, its first slot, submit. */
    static void pickPlainDay(Runnable settle) {
        ViewGroup days = Screen.find("rv_pop_date");
        for (int i = 1; i < days.getChildCount(); i++) {
            View day = days.getChildAt(i);
            if (!day.findViewById(com.obvovan.customers.R.id.tv_item_pop_discount).isShown()) {
                day.performClick();
                settle.run();
                break;
            }
        }
        ((ViewGroup) Screen.find("rv_pop_time")).getChildAt(0).performClick();
        settle.run();
        Screen.find("btn_pop_date_submit").performClick();
        settle.run();
    }
}
