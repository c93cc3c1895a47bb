/*
 * Edits a parent and baby profile: the User from the intent fills the form, the avatar and
 * birthday rows open pickers, and the save button hands every field to the presenter in one call.
 * uploadSuccess stores an uploaded avatar URL in babyIconUrl, which each save sends. Loading
 * states show and hide a progress dialog.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.welvaria.app.R;
import com.welvaria.app.model.MyBabyInfo;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.EtBabyInfoPresenter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.DateUtil;
import com.ypx.imagepicker.ImagePicker;

import java.io.File;
import java.util.Calendar;

/**
 * 编辑资料: the parent's nickname, description and city, and the baby's avatar, nickname,
 * birthday and sex, filled from the "user" extra and saved through the presenter.
 */
public class EtBabyInfoActivity extends BaseBackActivity<EtBabyInfoPresenter> {

    /** upload type of the baby avatar */
    private static final int TYPE_AVATAR = 1;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.et_user_nick)
    EditText etUserNick;
    @BindView(R.id.et_nick)
    EditText etNick;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.cb_show)
    CheckBox cbShow;

    /**
     * Kept for save, which reuses its user id and baby id.
     */
    private User user;
    private String babyIconUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_et_baby_info;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(mToolbar);
        mTitle.setText("编辑资料");
        // The user extra is required: its fields are read at once.
        user = (User) getIntent().getSerializableExtra("user");
        etUserNick.setText(user.getUserName());
        etDesc.setText(user.getPersonalizedSignature());
        etCity.setText(user.getPermanentAddress());
        // The avatar shown on the profile; a save without a new pick keeps it.
        babyIconUrl = user.getIconUrl() == null ? "" : user.getIconUrl();
        MyBabyInfo baby = user.getUserMyBabyVo();
        if (baby != null) {
            etNick.setText(baby.getBabyNickName());
            tvBirthday.setText(baby.getBabyDirthDay());
            // Any nonzero babySex ticks girl, e.g. 1 gives girl and 0 leaves it unticked; save
            // writes back 1 for girl and 0 otherwise.
            rbGirl.setChecked(baby.getBabySex() != 0);
        }
        GlideApp.with(this).load(babyIconUrl).placeholder(R.drawable.ic_user_avatar_default_boy).into(ivAvatar);
    }

    @OnClick(R.id.iv_avatar)
    public void pickAvatar() {
        // Picks one image with videos hidden; the callback uploads the first item's file with
        // TYPE_AVATAR through the presenter.
        ImagePicker.withMulti(new WxImgPickerPresenter())
                .setMaxCount(1)
                .showVideo(false)
                .pick(this, items -> mPresenter.upload(new File(items.get(0).path), TYPE_AVATAR));
    }

    @OnClick(R.id.tv_birthday)
    public void pickBirthday() {
        Calendar start = Calendar.getInstance();
        // The earliest pickable date is today moved back 18 years and the latest is now, so future
        // birthdays cannot be chosen.
        start.add(Calendar.YEAR, -18);
        // The chosen date is shown as yyyy-MM-dd, and save sends that text as it stands.
        TimePickerView picker = new TimePickerBuilder(this, (date, v) -> tvBirthday.setText(DateUtil.toStr(date, "yyyy-MM-dd")))
                .setRangDate(start, Calendar.getInstance())
                .build();
        picker.show();
    }

    @OnClick(R.id.btn_sure)
    public void save() {
        MyBabyInfo baby = user.getUserMyBabyVo();
        // With no baby record the baby id is 0; the radio and checkbox become 1 or 0, and the
        // birthday is whatever text the row holds.
        mPresenter.updateBabyInfo(user.getUserId(), baby == null ? 0 : baby.getBabyId(),
                etNick.getText().toString(), etUserNick.getText().toString(), tvBirthday.getText().toString(),
                babyIconUrl, rbGirl.isChecked() ? 1 : 0, etDesc.getText().toString(), etCity.getText().toString(),
                cbShow.isChecked() ? 1 : 0);
    }

    /**
     * The uploaded avatar's URL is sent with the next save.
     */
    public void uploadSuccess(String url, int type) {
        // type is not checked; any upload result becomes the avatar.
        babyIconUrl = url;
        GlideApp.with(this).load(url).placeholder(R.drawable.ic_user_avatar_default_boy).into(ivAvatar);
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        // The dialog shown here is dismissed on both complete and error, so a failed request does
        // not leave it up.
        showDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
    }
}
