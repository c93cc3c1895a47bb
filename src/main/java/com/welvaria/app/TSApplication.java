package com.welvaria.app;

import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;

import com.blankj.utilcode.util.Utils;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity2;
import com.welvaria.base.BaseApplication;
import com.welvaria.di.component.AppComponent;
import com.welvaria.di.component.DaggerAppComponent;
import com.welvaria.di.module.AppModule;
import com.welvaria.di.module.HttpModule;

import io.realm.Realm;

/**
 * The app: starts the libraries it uses and holds the application-wide Dagger component.
 */
public class TSApplication extends BaseApplication {

    private static AppComponent sAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // utilcodex initialises itself through a manifest provider; library manifests are not
        // merged here, so it is done by hand.
        Utils.init(this);
        Realm.init(this);
        JMessageClient.init(this);
        sAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    /**
     * Opens the QiYu customer-service conversation.
     */
    public static void openService(Context context) {
        context.startActivity(new Intent(context, ServiceMessageActivity2.class));
    }
}
