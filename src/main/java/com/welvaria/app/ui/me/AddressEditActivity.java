/*
 * Creates or edits a delivery address. An "address" extra puts the screen in edit mode and
 * prefills it; without one, the mobile field is prefilled from the cached User. The
 * province/city/county selection lives in mProvince, mCity and mArea, set either from the extra or
 * from a three-column picker. That picker's lists are parsed from assets/city.json off the main
 * thread by initProvince, and the picker cannot open until they arrive. Submitting validates the
 * form and hands all fields to the presenter's createAddress or updateAddress, which call back
 * createSuccess or createFailure.
 */
package com.welvaria.app.ui.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.welvaria.app.R;
import com.welvaria.app.model.Address;
import com.welvaria.app.model.City;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.AddressEditPresenter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.util.AppUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.GsonUtil;
import com.welvaria.common.util.Prefs;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收货地址编辑
 */
public class AddressEditActivity extends BaseBackActivity<AddressEditPresenter> {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.address1_tv)
    TextView mAddress1Tv;
    @BindView(R.id.address2_et)
    EditText mAddress2Et;
    @BindView(R.id.create_btn)
    Button mCreateBtn;
    @BindView(R.id.address_picker_layout)
    View mAddressPickerView;

    @BindView(R.id.checked)
    CheckBox mChecked;

    /**
     * Null means the screen is creating a new address.
     */
    private Address mAddress;
    private User mUser;

    /**
     * All three levels must be non-null before submission. The picker replaces all three together.
     */
    private City mProvince;
    private City mCity;
    private City mArea;
    /**
     * Parsed from city.json at most once; a second initProvince run reuses it.
     */
    private List<City> provinces;
    /**
     * Index-aligned with options2Items and options3Items: options2Items.get(i) holds the cities of
     * province i, and options3Items.get(i).get(j) holds the counties of city j. It starts empty so
     * showAddressPickerView does nothing until loading finishes.
     */
    private List<City> options1Items = new ArrayList<>();
    private List<List<City>> options2Items = new ArrayList<>();
    private List<List<List<City>>> options3Items = new ArrayList<List<List<City>>>();


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(mToolbar);
        Bundle extras = getIntent().getExtras();
        if (extras!= null) {
            mAddress = (Address) extras.getSerializable("address");
        }
        // Looked up under the User class's simple name; this is null when nothing was cached.
        mUser = (User) FileUtil.readObject(getContext(), User.class.getSimpleName());
        if (mAddress == null) {
            mTitle.setText("新建收货地址");
            if (mUser != null) {
                mPhoneEt.setText(mUser.getLoginMobile());
            }
        }else {
            mTitle.setText("编辑地址");
            mAddress2Et.setText(mAddress.getDetail());
            mPhoneEt.setText(mAddress.getMobile());
            mNameEt.setText(mAddress.getUserRealName());
            // Only the exact string "1" checks the default box.
            mChecked.setChecked("1".equals(mAddress.getIsDefault()));
            mProvince = new City(mAddress.getProvinceId(), mAddress.getProvinceName());
            mCity = new City(mAddress.getCityId(), mAddress.getCityName());
            mArea = new City(mAddress.getCountyId(), mAddress.getCountyName());
            // When the city name contains the province name, the province is not shown, so it is
            // not repeated. Example: province "X" and city "X City" display "X City" plus the
            // county, while province "X" and city "Y" display "XY" plus the county.
            if (StrUtil.isNotEmpty(mCity.getAreaName())
                    && mCity.getAreaName().contains(mProvince.getAreaName())) {
                mAddress1Tv.setText(mCity.getAreaName() + mArea.getAreaName());
            }else {
                mAddress1Tv.setText(mProvince.getAreaName() + mCity.getAreaName() + mArea.getAreaName());
            }
        }

        mAddressPickerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressPickerView();
            }
        });

        mCreateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address2 = mAddress2Et.getText().toString();
                String name = mNameEt.getText().toString();
                String mobile = mPhoneEt.getText().toString();
                // Checks run in order (name, mobile, region, detail). The first failure shows a
                // toast and stops submission.
                if (StrUtil.isEmpty(name)) {
                    ToastUtil.showShort("请输入收货人姓名");
                    return;
                }
                if (StrUtil.isEmpty(mobile)) {
                    ToastUtil.showShort("请输入手机号码");
                    return;
                }
                if (mProvince == null || mCity == null || mArea == null) {
                    ToastUtil.showShort("请选择所在地区");
                    return;
                }
                if (StrUtil.isEmpty(address2)) {
                    ToastUtil.showShort("请输入地址信息");
                    return;
                }

                String userId = null;
                if (mUser != null) {
                    // With a cached user, the id comes from it, even before it has a baby record.
                    // Otherwise it falls back to the int stored under "userId" in Prefs.
                    userId = mUser.getUserId() + "";
                }else {
                    userId = Prefs.with(getContext()).readInt("userId") + "";
                }
                int isDefault = mChecked.isChecked() ? 1 : 0;
                // An address extra with an empty id is created as new rather than updated.
                if (mAddress == null || StrUtil.isEmpty(mAddress.getAddressId())) {
                    // The mobile value fills two consecutive parameters of the presenter call.
                    mPresenter.createAddress(
                            userId,
                            name,
                            mobile,
                            mobile,
                            mProvince.getAreaId(),
                            mProvince.getAreaName(),
                            mCity.getAreaId(),
                            mCity.getAreaName(),
                            mArea.getAreaId(),
                            mArea.getAreaName(),
                            address2,
                            isDefault
                    );
                }else {
                    mPresenter.updateAddress(
                            mAddress.getAddressId(),
                            userId,
                            name,
                            mobile,
                            mobile,
                            mProvince.getAreaId(),
                            mProvince.getAreaName(),
                            mCity.getAreaId(),
                            mCity.getAreaName(),
                            mArea.getAreaId(),
                            mArea.getAreaName(),
                            address2,
                            isDefault
                    );
                }

            }
        });

        // With no cached user, the presenter is asked to load the user info.
        if (mUser == null) {
            mPresenter.getUserInfo();
        }

        // Started last, so the form is usable while the region data loads in the background.
        initProvince();
    }

    /**
     * Builds the three picker lists from assets/city.json on the io thread. They are handed to the
     * picker fields on the main thread once complete.
     */
    @SuppressLint("CheckResult")
    private void initProvince() {
        // Filled on the io thread and handed to the fields only in the main-thread consumer, so
        // the picker never reads half-built lists.
        final List<List<City>> cityItems = new ArrayList<List<City>>();
        final List<List<List<City>>> areaItems = new ArrayList<List<List<City>>>();
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // If parsing throws, provinces keeps whatever was added before the failure. An
                // empty result leaves the picker unable to open.
                if (provinces == null) {
                    provinces = new ArrayList<City>();
                    try {
                        JSONArray array = new JSONArray(
                                FileUtil.getFromAssert(getContext(), "city.json"));
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jo = array.optJSONObject(i);
                            City province = GsonUtil.toObject(jo.toString(), City.class);
                            provinces.add(province);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int i = 0;i < provinces.size();i++) {
                    List<City> cities = new ArrayList<City>();
                    List<List<City>> areas = new ArrayList<List<City>>();
                    for (int i1 = 0;i1 < provinces.get(i).getCities().size();i1++) {
                        cities.add(provinces.get(i).getCities().get(i1));

                        List<City> a = new ArrayList<City>();
                        // A city with null or zero counties gets one County entry with an empty
                        // name. Selecting it appends nothing to the displayed text.
                        if (provinces.get(i).getCities().get(i1).getCounties() == null
                                || provinces.get(i).getCities().get(i1).getCounties().size() == 0) {
                            // placeholder so the third picker column is never empty
                            City area = new City();
                            area.setAreaName("");
                            a.add(area);
                        }else {
                            a.addAll(provinces.get(i).getCities().get(i1).getCounties());
                        }

                        areas.add(a);
                    }
                    cityItems.add(cities);
                    areaItems.add(areas);
                }
                // The emitted value is ignored; the consumer reads the captured lists instead.
                emitter.onNext(provinces);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // options1Items becomes the same list object as provinces.
                        options1Items = provinces;
                        options2Items = cityItems;
                        options3Items = areaItems;
                    }
                });
    }

    private void showAddressPickerView() {
        // Returns until initProvince has delivered at least one province.
        if (options1Items.isEmpty()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker's three indices address the aligned lists directly.
                mProvince = options1Items.get(options1);
                mCity = options2Items.get(options1).get(options2);
                mArea = (options3Items.get(options1).get(options2)).get(options3);
                // Uses the same province-prefix rule as the edit-mode prefill in initEventAndData.
                if (mCity.getAreaName().contains(mProvince.getAreaName())) {
                    mAddress1Tv.setText(mCity.getAreaName() + mArea.getAreaName());
                }else {
                    mAddress1Tv.setText(mProvince.getAreaName() + mCity.getAreaName() + mArea.getAreaName());
                }
            }
        }).setTitleText("城市选择").setSubCalSize(14).setTitleSize(16)
                .setDividerColor(Color.LTGRAY).setContentTextSize(18)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        // Hides the keyboard so it does not cover the picker.
        AppUtil.hideSoftInput(this, mPhoneEt);
        pvOptions.show();
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    public void createSuccess() {
        Intent intent = new Intent();
        // The empty Intent carries only RESULT_OK back to the caller.
        setResult(RESULT_OK,intent);
        finish();
    }

    public void createFailure() {
        // The form stays filled, so the user can submit again.
        ToastUtil.showShort("添加失败");
    }
}
