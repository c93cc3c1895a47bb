/*
 * Bottom popup for LoginActivity that collects a baby nickname, a user nickname, a birthday and a
 * gender. Tapping the birthday row checks both nicknames, opens a date picker and closes the
 * popup. The chosen date and both nicknames are handed back to the activity through
 * setEditPopData. The confirm button validates all fields, including 2–24 character nicknames, and
 * passes them with the gender flag to submitBabyInfo.
 */
package com.welvaria.app.ui.account;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.welvaria.app.R;
import com.welvaria.common.util.DateUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;

import razerdp.basepopup.BasePopupWindow;

public class EditBabyPopWindow extends BasePopupWindow {
    /**
     * Owning screen that receives the picked date and the submitted data.
     */
    LoginActivity activity;
    TextView tvBirthday;
    EditText etNickName, etUserNickName;
    FrameLayout frameBoy, frameGirl;
    CheckBox cbBoy, cbGirl;
    //默认性别是男
    int isBoy = 0;
    /**
     * Confirm button; the date picker is also shown against it.
     */
    Button btn;

    public EditBabyPopWindow(LoginActivity activity) {
        super(activity);
        this.activity = activity;
        setPopupGravity(Gravity.BOTTOM);
        // Neither an outside tap nor back closes the popup, so it is left only through the
        // birthday picker or the activity.
        setOutSideDismiss(false);
        setBackPressEnable(false);

        tvBirthday = findViewById(R.id.tv_birthday);
        etNickName = findViewById(R.id.et_nick);
        etUserNickName = findViewById(R.id.et_user_nick);
        frameBoy= findViewById(R.id.frame_boy);
        frameGirl= findViewById(R.id.frame_girl);
        cbBoy= findViewById(R.id.cb_select_boy);
        cbGirl= findViewById(R.id.cb_select_girl);
        btn= findViewById(R.id.btn_sure);
        // Listeners are wired after every view lookup, because each handler reads those fields.
        setBirthday();
        setSexy();
        submit();
    }

    /**
     * These setters let the activity refill the fields, for example after the date picker returns.
     */
    public void setEtNickName(String etNickName) {
        this.etNickName.setText(etNickName);
    }

    public void setEtUserNickName(String etUserNickName) {
        this.etUserNickName.setText(etUserNickName);
    }

    public void setBirthday(String  birthday) {
        this.tvBirthday.setText(birthday);
    }

    /**
     * 选择Birthday
     */
    private void setBirthday() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(TimeUtils.getNowDate());
         // Calendar months start at 0, so month 1 is February: the earliest date is February 1 of
         // the year 80 years ago.
         startDate.set(selectedDate.get(Calendar.YEAR)-80, 1,1);
        Calendar endDate = Calendar.getInstance();       //设置终止时间
        endDate.set(selectedDate.get(Calendar.YEAR),1,1);//设置终止时间
        // The picker's range runs from that start date up to today (selectedDate), so future
        // birthdays cannot be picked.
        TimePickerView pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ToastUtil.showShort(DateUtil.toStr(date, "yyyy-MM-dd"));
                // The argument order is user nickname, baby nickname, then the date as yyyy-MM-dd.
                activity.setEditPopData( etUserNickName.getText().toString(),etNickName.getText().toString(), DateUtil.toStr(date, "yyyy-MM-dd"));
            }
        })
                .setRangDate(startDate, selectedDate)//起始终止年月日设定
                .build();

        tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strNick = etNickName.getText().toString();
                String strUserNick = etUserNickName.getText().toString();

                // Both nicknames must be filled before the picker opens, since they are sent back
                // together with the date.
                if (StrUtil.isEmpty(strNick)) {
                    ToastUtil.showShort("请输入宝贝昵称");
                    return;
                }
                if (StrUtil.isEmpty(strUserNick)) {
                    ToastUtil.showShort("请输入用户昵称");
                    return;
                }

                // The picker is shown and this popup is dismissed; the entered values travel only
                // through setEditPopData.
                pvTime.show(btn);
                dismiss();
            }
        });

    }

    /**
     * 选择性别
     */
    private void setSexy() {
        frameBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbBoy.setVisibility(View.VISIBLE);
                // The gender flag is 0 for boy and 1 for girl, and only the chosen side's check
                // mark is visible.
                isBoy = 0;
                cbGirl.setVisibility(View.GONE);
            }
        });
        frameGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbBoy.setVisibility(View.GONE);
                isBoy = 1;
                cbGirl.setVisibility(View.VISIBLE);
            }
        });
    }

    private void submit() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The birthday text stays empty until the activity sets it, which blocks
                // submitting.
                String strBirthday = tvBirthday.getText().toString();
                String strNick = etNickName.getText().toString();
                String strUserNick = etUserNickName.getText().toString();
                if (StrUtil.isEmpty(strNick)) {
                    ToastUtil.showShort("请输入宝贝昵称");
                    return;
                }
                if (StrUtil.isEmpty(strUserNick)) {
                    ToastUtil.showShort("请输入用户昵称");
                    return;
                }
                if (StrUtil.isEmpty(strBirthday)) {
                    ToastUtil.showShort("请选择宝贝生日");
                    return;
                }

                // Length is counted in characters and must be 2 to 24, both ends included.
                boolean  userNickOk= strUserNick.length() >= 2 && strUserNick.length() <= 24;
                // The user nickname is checked first, so with both too short, such as "A" and "B",
                // only the user nickname message appears.
                boolean  babyNickOk = strNick.length() >= 2 && strNick.length() <= 24;
                if (!userNickOk){
                    ToastUtil.showShort("用户昵称长度2-24个字符");
                    return;
                }
                if (!babyNickOk){
                    ToastUtil.showShort("宝贝昵称长度2-24个字符");
                    return;
                }

                // The argument order is user nickname, birthday, baby nickname, gender flag.
                activity.submitBabyInfo(strUserNick, strBirthday, strNick, isBoy);
            }
        });
    }



    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_edit_baby);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in vertically from 1 to 0 over 500 ms; dismissal plays the same move in reverse.
        return getTranslateVerticalAnimation(1, 0, 500);
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }
}
