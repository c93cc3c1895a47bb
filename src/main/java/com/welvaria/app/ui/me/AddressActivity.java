/*
 * Lists the user's addresses and supports create, edit, delete and choosing a default. In pick
 * mode it returns a tapped address to the caller. The presenter loads and changes the data and
 * reports back through update, updateSuccess, updateFailure, delSuccess and delFailure. Each of
 * these edits the shared data list and refreshes the adapter. checkedId follows the current
 * default across these calls. Edit and create open the editor for a result, and an OK result
 * reloads the list.
 */
package com.welvaria.app.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvaria.app.R;
import com.welvaria.app.model.Address;
import com.welvaria.app.presenter.AddressPresenter;
import com.welvaria.app.ui.me.adapter.AddressAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.divider.HorizontalDividerItemDecoration;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.IconButton;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseBackActivity<AddressPresenter>  {
    /**
     * Mode from the intent extra "flag"; 102 means pick mode. It stays 0 with no extras and
     * becomes -1 when the extras lack the key.
     */
    private int flag;
    /**
     * Id of the default address as last loaded or last set. It is used to clear that box before another
     * default is requested, and to restore it on failure.
     */
    private String checkedId;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    AddressAdapter mAddressAdapter;
    /**
     * Backing list handed to the adapter. Edits here plus a notify call are what the list shows.
     */
    List<Address> data= new ArrayList<>();
    @BindView(R.id.create_btn)
    IconButton mCreateBtn;



    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("地址管理");
         initToolbarNav(mToolbar);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag", -1);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAddressAdapter = new AddressAdapter(data);
        // Shown in place of rows whenever the list is empty.
        mAddressAdapter.setEmptyView(R.layout.view_no_address, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAddressAdapter);


        // Divider sizes come from the adapter and are drawn transparent, so they act only as
        // spacing.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(android.R.color.transparent)
                .sizeProvider(mAddressAdapter)
                .build());
        mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only in pick mode does a row tap end the screen. The chosen Address goes back as
                // a Serializable under "address".
                if(flag==102){
                    Address address = (Address)adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address",address);
                    setResult(RESULT_OK, new Intent().putExtras(bundle));
                    finish();
                }
            }
        });
        mAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Address address = (Address)adapter.getItem(position);
                String addressId=address.getAddressId();
                if(view.getId() == R.id.default_cb){
                    // Only a box being checked, with a non-empty id, sends a request; unchecking
                    // does nothing. The old default is cleared locally first, so only the new box
                    // looks checked while waiting.
                    if(((CheckBox)view).isChecked() && StrUtil.isNotEmpty(addressId)){
                        if(StrUtil.isNotEmpty(checkedId))
                        {
                            updateCheckedId();
                        }
                        mPresenter.defaultUserAddress(addressId);
                    }
                }else if(view.getId() == R.id.edit_tv) {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address",address);
                    // Edit and create share request code 102. onActivityResult does not check the
                    // code, so both reload the list.
                    toNextForResult(AddressEditActivity.class,102,bundle);
                }else if(view.getId() ==R.id.del_tv) {
                    mPresenter.delUserAddress(addressId);
                }
            }
        });

        mCreateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextForResult(AddressEditActivity.class,102,null);
            }
        });
        mPresenter.queryUserAddress();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address;
    }



    public void update(List<Address> folloList) {
        data.clear();
        data.addAll(folloList);
        mAddressAdapter.notifyDataSetChanged();
        setCheckedId();
    }
    /**
     * Takes the first address whose isDefault is "1". If none matches, checkedId keeps its earlier
     * value.
     */
    public void setCheckedId(){
        if(data!=null && data.size()>0){
            for (Address address :data){
                if ("1".equals(address.getIsDefault())){
                    checkedId = address.getAddressId();
                    break;
                }
            }
        }
    }

    /**
     * Clears the old default's flag and redraws only that row. It calls equals on checkedId, so
     * the caller has to ensure checkedId is non-empty.
     */
    public void updateCheckedId() {
        if(data!=null && data.size()>0){
            for (int i=0;i<data.size();i++){
                Address address = data.get(i);
                if (checkedId.equals(address.getAddressId()))
                {
                    address.setIsDefault("0");
                    mAddressAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Makes addressId the sole default: for A, B and C with B chosen, the flags become 0, 1, 0.
     * checkedId follows it.
     */
    public void updateSuccess(String addressId) {
        checkedId = addressId;

        for(int i=0;i<data.size();i++){
           Address sbitem =data.get(i);
            if(addressId.equals(sbitem.getAddressId())){
                sbitem.setIsDefault("1");
            }else {
                sbitem.setIsDefault("0");
            }
        }
        mAddressAdapter.notifyDataSetChanged();
    }

    /**
     * Unmarks the requested address and re-marks checkedId. Example: A is the default and a
     * request for B fails, so B goes to 0 and A to 1. If both ids match, the later check wins and
     * the flag stays 1.
     */
    public void updateFailure(String addressId) {
        for(int i=0;i<data.size();i++){
            Address sbitem =data.get(i);
            if(addressId.equals(sbitem.getAddressId())){
                sbitem.setIsDefault("0");
            }
            // restore the previous default address
            if(checkedId != null && checkedId.equals(sbitem.getAddressId())){
                sbitem.setIsDefault("1");
            }
        }
        mAddressAdapter.notifyDataSetChanged();
        ToastUtil.showShort("设置失败");
    }

    /**
     * Removes the first match. Breaking right after the removal keeps the for-each loop from
     * advancing over a changed list. Once the list is empty, the result carries a null address,
     * but the screen stays open.
     */
    public void delSuccess(String id) {

        for (Address item : data){
            if (id.equals(item.getAddressId())){
                data.remove(item);
                break;
            }
        }
        if (data == null || data.size() == 0){
            Bundle bundle = new Bundle();
            bundle.putSerializable("address",null);
            setResult(RESULT_OK, new Intent().putExtras(bundle));

        }
        mAddressAdapter.notifyDataSetChanged();
    }

    public void delFailure(String s) {

        ToastUtil.showShort("删除失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        //新增或修改地址后数据更新
        mPresenter.queryUserAddress();
    }
}
