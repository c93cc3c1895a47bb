/*
 * Shows the contact-matched users passed in the launching intent under "data" and lets the user
 * search them from the toolbar field. The keyboard search action sends the text to the presenter,
 * and results come back through searchSuc with the adapter to fill. Emptying the field gives the
 * full list back to the presenter through setNewData. data keeps the original list for that
 * restore.
 */
package com.welvaria.app.ui.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvaria.app.R;
import com.welvaria.app.model.UserList;
import com.welvaria.app.presenter.FindFriendByContactPresenter;
import com.welvaria.app.ui.me.adapter.ContactListAdapter;
import com.welvaria.base.BaseBackActivity;

import java.util.ArrayList;
import java.util.List;

public class FindFriendByContactActivity extends BaseBackActivity<FindFriendByContactPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_search)
    EditText toolbarSearch;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Starts as an empty list, which stays in place when the intent carries no extras.
     */
    private List<UserList> data = new ArrayList<>();

    @SuppressLint("CheckResult")
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extras lack a "data" entry, getSerializable returns null and data becomes
            // null.
            data = (List<UserList>) bundle.getSerializable("data");
        }

        initToolbarNav(toolbar);
        toolbarTitle.setText("通讯录好友");

        mPresenter.initAdapter(rvList, data);

        toolbarSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed. Returning false lets the field
                // treat other actions as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = toolbarSearch.getText().toString();
                    mPresenter.searchFriends(content);
                    return true;
                }
                return false;
            }
        });

        toolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed text shows tvEmpty until searchSuc hides it. An empty field hides it and
                // restores the full list.
                if (s.length() > 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    mPresenter.setNewData(data);
                }
            }
        });
    }

    @Override
    public void stateEmpty() {
        super.stateEmpty();
    }

    /**
     * Replaces the caller's adapter contents with the search results and hides tvEmpty.
     */
    public void searchSuc(List<UserList> data, ContactListAdapter adapter) {
        adapter.setNewData(data);
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject() {
        // The activity component runs FindFriendByContactActivity_MembersInjector, which sets
        // mPresenter.
        getActivityComponent().inject(this);
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_find_friend_contract;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }
}
