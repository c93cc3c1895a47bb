/*
 * Form for creating or editing an album's name, description and visibility switch.
 * initEventAndData reads optional extras, hides the delete row in create mode and prefills the
 * form from the passed album. The right-hand toolbar text submits the form. The delete row sends
 * only the album id to the presenter. A dialog shows while loading and hides on completion or
 * error.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.welvaria.app.R;
import com.welvaria.app.model.AblumList;
import com.welvaria.app.presenter.EditAlbumPresenter;
import com.welvaria.base.BaseBackActivity;

public class EditAlbumActivity extends BaseBackActivity<EditAlbumPresenter> {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.sw_only)
    Switch swOnly;
    @BindView(R.id.btn_del)
    LinearLayout btnDel;
    /**
     * Defaults to create mode. The delete row's visibility follows this flag alone, while submit
     * picks its call from albumId.
     */
    private boolean isCreate = true;
    private AblumList data;
    /**
     * Stays 0 unless an album is passed in; submit treats any value above 0 as an existing album.
     */
    private int albumId = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_album;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getBoolean returns false for a missing key, so extras without isCreate switch
            // to edit mode.
            isCreate = bundle.getBoolean("isCreate");
            data = (AblumList) bundle.getSerializable("data");
        }

        if (isCreate) {
            btnDel.setVisibility(View.GONE);
        }

        tvRight.setTextColor( ColorUtils.getColor(R.color.bg_red10) );
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        initToolbarNav(toolbar);
        toolbarTitle.setText("编辑专辑");
        if (data != null) {
            albumId = data.getAlbumId();
            etName.setText(data.getAlbumName());;
            etDesc.setText(data.getAlbumDesc());
            // The switch is on only when visibleOnly is exactly 1, and submit maps it back to 1 or
            // 0.
            swOnly.setChecked(data.getVisibleOnly()==1);
        }
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        showDialog();
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
    }

    @OnClick(R.id.tv_right)
    public void submit() {
        // Example: editing album 7 calls updateAlbum(desc, name, 7, flag). A new album has albumId
        // 0 and goes to createAblum with that 0.
        if (albumId > 0) {
            mPresenter.updateAlbum(etDesc.getText().toString(), etName.getText().toString(), albumId, (swOnly.isChecked() ? 1 : 0));
        } else {
            mPresenter.createAblum(etDesc.getText().toString(), etName.getText().toString(), albumId, (swOnly.isChecked() ? 1 : 0));
        }
    }

    @OnClick(R.id.btn_del)
    public void del() {
        mPresenter.updateAlbum(albumId);
    }
}
