/*
 * Renders report reasons as checkboxes whose text is the bean's title and whose checked state
 * mirrors isCheck. convert attaches no listener, so isCheck changes only where the caller sets it,
 * and the new state appears on the next bind.
 */
package com.welvaria.app.ui.moment.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;

import java.util.List;

import lombok.Data;

public class NoteReportAdapter extends BaseQuickAdapter<NoteReportAdapter.ReportBean, BaseViewHolder> {


    public NoteReportAdapter(List<ReportBean> list) {
        super(R.layout.item_note_report, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean report) {
        CheckBox cbType = helper.getView(R.id.cb_type);
        cbType.setChecked(report.isCheck);
        cbType.setText(report.title);
    }

    @Data
    public static class ReportBean {
        public String title;
        public boolean isCheck;
        /**
         * convert does not read this; it travels with the bean for the caller.
         */
        public int type;

        public ReportBean(String title, boolean check, int type) {
            this.title = title;
            this.isCheck = check;
            this.type = type;
        }
    }
}
