/*
 * Shows a five-step horizontal progress bar for an order, driven by one int status code. setData
 * stores the code and triggers a rebind. onBindViewHolder maps the code to five StepBean entries
 * and passes them, with colours, text size and icons, to HorizontalStepView. getItemCount removes
 * the row for codes 105, 106 and 107, so no bar is bound for those. Codes the switch does not list
 * still get one row, bound with an empty step list.
 */
package com.welvaria.app.ui.me.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;
import com.welvaria.common.widget.step.HorizontalStepView;
import com.welvaria.common.widget.step.StepBean;

import java.util.ArrayList;
import java.util.List;

public class VODStepAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Activity context;

    /**
     * Defaults to 102, so before setData the bar shows the first step finished and the second as
     * current.
     */
    private int pos = 102;

    public VODStepAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper helper = new SingleLayoutHelper();
        helper.setMargin(0, 0, 0, 0);
        return helper;
    }

    /**
     * Any int is accepted here; an unlisted code is only caught by the switch falling through with
     * no steps.
     */
    public void setData(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.vlayout_order_detail_step, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        HorizontalStepView stepView = holder.getView(R.id.step);
        List<StepBean> stepsBeanList = new ArrayList<>();
        // pos is the order status code; each group marks which step is current
        switch (pos) {
            // In every case a step before the current one carries 1, the current step 0 and each
            // later step -1.
            case 101:
                StepBean stepBean1 = new StepBean("待付款", 0);
                StepBean stepBean2 = new StepBean("待发货", -1);
                StepBean stepBean3 = new StepBean("待收货", -1);
                StepBean stepBean4 = new StepBean("待回收", -1);
                StepBean stepBean5 = new StepBean("待评论", -1);

                stepsBeanList.add(stepBean1);
                stepsBeanList.add(stepBean2);
                stepsBeanList.add(stepBean3);
                stepsBeanList.add(stepBean4);
                stepsBeanList.add(stepBean5);
                break;
            // 103 marks the first two steps 1 and makes the third current.
            case 103:
                stepBean1 = new StepBean("待付款", 1);
                stepBean2 = new StepBean("待发货", 1);
                stepBean3 = new StepBean("待收货", 0);
                stepBean4 = new StepBean("待回收", -1);
                stepBean5 = new StepBean("待评论", -1);

                stepsBeanList.add(stepBean1);
                stepsBeanList.add(stepBean2);
                stepsBeanList.add(stepBean3);
                stepsBeanList.add(stepBean4);
                stepsBeanList.add(stepBean5);
                break;
            // Three codes share this layout: the first step done and the second current.
            case 102:
            case 1021:
            case 1022:
                stepBean1 = new StepBean("待付款", 1);
                stepBean2 = new StepBean("待发货", 0);
                stepBean3 = new StepBean("待收货", -1);
                stepBean4 = new StepBean("待回收", -1);
                stepBean5 = new StepBean("待评论", -1);

                stepsBeanList.add(stepBean1);
                stepsBeanList.add(stepBean2);
                stepsBeanList.add(stepBean3);
                stepsBeanList.add(stepBean4);
                stepsBeanList.add(stepBean5);

                break;
            // Five codes share this layout: three steps done, the fourth current and the last
            // still -1.
            case 104:
            case 1031:
            case 10411:
            case 1041:
            case 1042:
                stepBean1 = new StepBean("待付款", 1);
                stepBean2 = new StepBean("待发货", 1);
                stepBean3 = new StepBean("待收货", 1);
                stepBean4 = new StepBean("待回收", 0);
                stepBean5 = new StepBean("待评论", -1);

                stepsBeanList.add(stepBean1);
                stepsBeanList.add(stepBean2);
                stepsBeanList.add(stepBean3);
                stepsBeanList.add(stepBean4);
                stepsBeanList.add(stepBean5);
                break;
            // All five steps carry 1; since getItemCount returns 0 for 105, no row is bound for
            // this code.
            case 105:
                stepBean1 = new StepBean("待付款", 1);
                stepBean2 = new StepBean("待发货", 1);
                stepBean3 = new StepBean("待收货", 1);
                stepBean4 = new StepBean("待回收", 1);
                stepBean5 = new StepBean("待评论", 1);

                stepsBeanList.add(stepBean1);
                stepsBeanList.add(stepBean2);
                stepsBeanList.add(stepBean3);
                stepsBeanList.add(stepBean4);
                stepsBeanList.add(stepBean5);
                break;
        }

        // Finished segments use the line_yellow colour and unfinished ones font_gray_8. The
        // attention icon reuses the complete icon's drawable. Colours and drawables are resolved
        // from the Activity on each bind.
        stepView.setStepViewTexts(stepsBeanList)
                .setTextSize(12)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(context, R.color.line_yellow))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(context, R.color.font_gray_8))
                .setStepViewComplectedTextColor(ContextCompat.getColor(context, R.color.white))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(context, R.color.font_gray_8))
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(context, R.drawable.ic_step_complete))
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(context, R.drawable.ic_step_undone))
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(context, R.drawable.ic_step_complete));
    }

    @Override
    public int getItemCount() {
        // Codes 105, 106 and 107 give zero rows, so the helper lays out nothing and
        // onBindViewHolder is not called; every other code gives one row.
        return (pos == 105 || pos == 106 || pos == 107) ? 0 : 1;
    }
}
