/*
 * Date strings travel in the fragment arguments: newInstance stores them under "dates" and
 * onCreateView reads them back into an adapter that draws each one as a single line of text. The
 * listener is supplied apart from construction and may stay null.
 */
package com.welvaria.app.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvaria.app.R;

import java.util.ArrayList;

/**
 * Dialog listing the pickup dates of a station; tapping one hands it to the listener and closes.
 */
public class SelectProductFragment extends DialogFragment {

    @BindView(R.id.tv_jianhuo)
    TextView tvJianhuo;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * May be null; the item click checks it before calling.
     */
    private DialogSelectClick mListener;

    public static SelectProductFragment newInstance(ArrayList<String> dates) {
        Bundle bundle = new Bundle();
        // Arguments are kept by the fragment manager across recreation, so the list can be rebuilt
        // from them.
        bundle.putStringArrayList("dates", dates);
        SelectProductFragment fragment = new SelectProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setmListener(DialogSelectClick listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_product, container, false);
        // Binding has to come before the lines below, which use the bound fields.
        ButterKnife.bind(this, view);
        tvJianhuo.setText("选择自提日期");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<String, BaseViewHolder> adapter =
                new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1,
                        getArguments().getStringArrayList("dates")) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(android.R.id.text1, item);
                    }
                };
        adapter.setOnItemClickListener((a, v, position) -> {
            if (mListener != null) {
                // The adapter holds Strings, so the clicked item is cast back to String before it
                // is passed on.
                mListener.selectProoduct((String) a.getItem(position));
            }
            // The dialog closes whether or not a listener received the date.
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Closes the dialog for whichever view is passed in.
     */
    public void onViewClicked(View view) {
        dismiss();
    }

    public interface DialogSelectClick {
        void selectProoduct(String s);
    }
}
