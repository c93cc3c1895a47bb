/*
 * Lists recommended users page by page and, once contacts permission is granted, reads the
 * device's phone contacts and passes their numbers to the presenter. The presenter gets the
 * RecyclerView and refresh layout once at start. updateData, setTopView and setContactView take
 * the results, a page of users or a list to tag with contact names. queryContactPhoneNumber fills
 * the phone list as a side effect, and setContactView reads names from it, so names only appear
 * after the contact query has run. Tapping the top layout opens FindFriendByContactActivity with
 * the tagged list, but only when that list is not empty.
 */
package com.welvaria.app.ui.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvaria.app.R;
import com.welvaria.app.model.UserList;
import com.welvaria.app.presenter.FindFriendPresenter;
import com.welvaria.app.ui.me.adapter.RecommendFriendAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindFriendActivity extends BaseBackActivity<FindFriendPresenter> {

    /**
     * These view fields are assigned by FindFriendActivity_ViewBinding, so they must stay
     * non-private and keep the ids used there.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_friend_num)
    TextView tvFriendNum;

    /**
     * Holds the last list passed to setContactView; it starts empty, so tapping the top layout
     * does nothing until a match list arrives.
     */
    private List<UserList> friend = new ArrayList<>();
    /**
     * Name and number pairs from the contacts query, appended on each query and read by
     * setContactView to find names.
     */
    private List<ContactData> phone = new ArrayList<>();

    @SuppressLint("CheckResult")
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(toolbar);
        toolbarTitle.setText("发现好友");

        // The permission answer arrives asynchronously. Contacts are read only on grant, and a
        // denial just shows a toast. The adapter setup and the recommendation request below run at
        // once, whatever the answer.
        getRxPermissions().request( Manifest.permission.READ_CONTACTS).subscribe(granted -> {
            if (granted) {
                mPresenter.queryContact(queryContactPhoneNumber());
            } else {
                ToastUtil.showShort("请手动打开获取通讯录权限");
            }
        });

        mPresenter.initAdapter(rvList, refresh);
        mPresenter.getRecommendFriend(1);
    }

    public void setTopView(int num) {
        // The count goes straight into the label, so 3 becomes "3位好友".
        tvFriendNum.setText(String.format("%d位好友", num));
    }

    /**
     * 更新数据
     */
    public void updateData(List<UserList> data, boolean isRefresh, RecommendFriendAdapter adapter, boolean lastPage) {
        // A refresh stops the pull-to-refresh spinner, replaces the list and turns load-more on
        // only if more pages remain. Otherwise the page is appended, and load-more either ends on
        // the last page or is marked complete so the next page can be requested. Example: a
        // refresh with lastPage false enables load-more, then a later page with lastPage true
        // appends and ends it.
        if (isRefresh) {
            refresh.finishRefresh();
        }

        if (isRefresh) {
            adapter.setNewData(data);
            adapter.setEnableLoadMore(!lastPage);
        } else {
            adapter.addData(data);

            if (lastPage) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * 设置联系人匹配
     */
    public void setContactView(List<UserList> data) {
        // Each user's login mobile is compared with every contact number by exact string equality,
        // so a number written with spaces or a prefix won't match. With duplicate numbers the last
        // matching contact's name wins. The passed list is changed in place and then kept as
        // friend.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < phone.size(); j++) {
                if (data.get(i).getLoginMobile().equals(phone.get(j).number)) {
                    data.get(i).setContactName(phone.get(j).name);
                }
            }
        }

        friend = data;
    }

    // 获取库Phon表字段
    private static final String[] PHONES_PROJECTION = new String[] {
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER
    };

    /**
     * 得到手机通讯录联系人信息
     **/
    private List<String> queryContactPhoneNumber() {

        // Queries every phone-number row with only name and number columns, no filter and no sort.
        // A contact with two numbers yields two rows.
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION, null, null,
            null);

        List<String> phoneList = new ArrayList<>();

        // 遍历所有的联系人
        for (int i = 0; i < cursor.getCount(); i++) {
            // Rows are visited by absolute position from 0 to getCount() - 1.
            cursor.moveToPosition(i);
            // 取得联系人名字
            int nameFieldColumnIndex = cursor.getColumnIndex(PHONES_PROJECTION[0]);
            // 取得电话号码
            int numberFieldColumnIndex = cursor.getColumnIndex(PHONES_PROJECTION[1]);
            String contact = cursor.getString(nameFieldColumnIndex);
            String phone1 = cursor.getString(numberFieldColumnIndex);
            // The pair goes to phone for later name lookup, and the bare number goes to the
            // returned list, in the same order.
            phone.add(new ContactData(contact, phone1));
            phoneList.add(phone1);
        }

        // The cursor is closed only after every row has been copied out.
        cursor.close();

        return phoneList;
    }

    @OnClick(R.id.layout_top)
    public void toContact() {
        // The list travels under the key "data", which FindFriendByContactActivity reads back from
        // its extras.
        if (friend.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) friend);
            toNext(FindFriendByContactActivity.class, bundle);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the annotated views to this activity after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject() {
        // The activity component runs FindFriendActivity_MembersInjector, which sets mPresenter.
        getActivityComponent().inject(this);
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_find_friend;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }

    /**
     * One contact row: its display name and one phone number.
     */
    public class ContactData {
        public String name;
        public String number;

        public ContactData(String name, String number) {
            this.name = name;
            this.number = number;
        }
    }
}
