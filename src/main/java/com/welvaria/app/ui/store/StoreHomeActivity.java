/*
 * Opens a store home page by loading StoreHomeFragment as the root fragment in frame_main. It
 * passes the store id from the launching intent, or 0 without extras, plus a "show" flag set to
 * true.
 */
package com.welvaria.app.ui.store;

import android.content.Intent;
import android.os.Bundle;

import com.welvaria.app.R;
import com.welvaria.base.BaseActivity;

import me.yokeyword.fragmentation.SupportFragment;

public class StoreHomeActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_store_home;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        int storeId = 0;
        if (bundle != null) {
            storeId = bundle.getInt("storeId");
        }
        // A new bundle is built, so only storeId and show reach the fragment; other intent extras
        // are not forwarded.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("storeId",storeId);
        bundle1.putBoolean("show",true);
        SupportFragment supportFragment = StoreHomeFragment.newInstance();
        supportFragment.setArguments(bundle1);
        loadRootFragment(R.id.frame_main,supportFragment);
    }
}
