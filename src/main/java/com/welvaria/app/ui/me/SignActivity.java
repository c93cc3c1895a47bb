/*
 * Draws a one-month calendar into a GridLayout and keeps the sign button in step with whether
 * today is among the signed days. An empty month is drawn first, then the presenter is asked for
 * this month's records, which arrive through signMonth. A successful sign asks for the records
 * again, so the grid and button are rebuilt from the returned list.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.welvaria.app.R;
import com.welvaria.app.model.SignList;
import com.welvaria.app.presenter.SignPresenter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Daily sign-in: a calendar of the current month marks the days signed (selected), and the
 * button signs today once.
 */
public class SignActivity extends BaseBackActivity<SignPresenter> {
    @BindView(R.id.toolbar)
    Toolbar    mToolbar;
    @BindView(R.id.toolbar_title)
    TextView   mTitle;
    @BindView(R.id.tv_month)
    TextView   mMonthTv;
    @BindView(R.id.grid_calendar)
    GridLayout mCalendar;
    @BindView(R.id.btn_sign)
    Button     mSignBtn;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("每日签到");
        initToolbarNav(mToolbar);
        // Each tap asks the presenter to sign. The button is disabled by signMonth once today
        // appears in the records.
        mSignBtn.setOnClickListener(v -> mPresenter.sign());
        signMonth(new ArrayList<>());
        mPresenter.getMonthSign();
    }

    /**
     * Redraws the month; a record's creatTime ("yyyy-MM-dd ...") of this month marks its day.
     */
    public void signMonth(ArrayList<SignList> list) {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so +1 gives the usual month number, padded to two digits,
        // e.g. index 2 becomes "03".
        String month = String.format("%d-%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
        Set<Integer> days = new HashSet<>();
        for (SignList sign : list) {
            String time = sign.getCreatTime();
            // A record counts only if its time starts with this year and month; a null time or a
            // record from another month is skipped.
            if (time != null && time.startsWith(month)) {
                // Characters 8 and 9 are the day in "yyyy-MM-dd", e.g. "07" parses to 7. Two
                // records on the same day count once, because days is a set.
                days.add(Integer.parseInt(time.substring(8, 10)));
            }
        }
        int today = cal.get(Calendar.DAY_OF_MONTH);
        boolean signedToday = days.contains(today);
        mSignBtn.setEnabled(!signedToday);
        mSignBtn.setText(signedToday ? "今日已签到" : "签到");
        mMonthTv.setText(month + "  已签到" + days.size() + "天");

        mCalendar.removeAllViews();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Days from Sunday to the weekday of the 1st give the number of empty leading cells, e.g.
        // a month starting on a Wednesday gives 4 - 1 = 3.
        int blanks = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int last = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Each cell is a seventh of the screen width, so seven cells span the display.
        int cell = getResources().getDisplayMetrics().widthPixels / 7;
        // With 3 blanks, i runs -2, -1, 0 as empty cells and then 1 through the last day.
        for (int i = 1 - blanks; i <= last; i++) {
            TextView day = new TextView(this);
            day.setGravity(Gravity.CENTER);
            day.setLayoutParams(new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(cell, DensityUtil.dip2px(this, 40))));
            if (i > 0) {
                day.setText(String.valueOf(i));
                // A signed day is both selected and drawn in the red font color; days not signed
                // use the main font color.
                day.setSelected(days.contains(i));
                day.setTextColor(getResources().getColor(days.contains(i) ? R.color.font_red_main : R.color.font_main));
            }
            mCalendar.addView(day);
        }
    }

    public void signSuc() {
        // Reloads the month rather than marking today locally, so the grid and button follow the
        // records the server returns.
        mPresenter.getMonthSign();
    }
}
