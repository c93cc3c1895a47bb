/*
 * Lets the user report a note or a comment. The extras give the reported id and the report type.
 * The presenter fills the list of reasons, the chosen reason comes in through setReportType, and
 * submit sends the id, the reason and the type to the presenter.
 */
package com.welvaria.app.ui.moment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.presenter.NoteReportPresenter;
import com.welvaria.base.BaseBackActivity;

/**
 * Report of a note (reportType 1) or of a comment (reportType 2). The extras carry the reported
 * id under "noteId"; the user picks one reason and submits.
 */
public class NoteReportActivity extends BaseBackActivity<NoteReportPresenter> {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private int reportId;
    private int type;
    /**
     * The chosen reason; 1 matches the row that the list starts with checked.
     */
    private int reason = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(toolbar);
        // The extras must be present, or reading the id throws.
        Bundle bundle = getIntent().getExtras();
        // The id is read from the "noteId" key whether a note or a comment is reported.
        reportId = bundle.getInt("noteId");
        type = bundle.getInt("reportType");
        // Any type other than 2 gets the note report title.
        toolbarTitle.setText(type == 2 ? "举报评论" : "举报笔记");
        mPresenter.initAdapter(rvList, refresh);
        mPresenter.addReportData();
    }

    /**
     * Stores the chosen reason; the report type read from the extras stays unchanged.
     */
    public void setReportType(int reason) {
        this.reason = reason;
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        mPresenter.report(reportId, reason, type);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_note_report;
    }
}
