/*
 * Runs the splash-screen startup sequence. checkVersion asks the server for an update, and only
 * when none is offered does it chain into getHomeConfig, which decides how and when SplashActivity
 * moves to the home screen. Every failure path shown ends in goHome(3000L, 2), so the splash
 * always hands off to home unless a version dialog is shown.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.HomeConfig;
import com.welvaria.app.model.Result;
import com.welvaria.app.model.Version;
import com.welvaria.app.ui.SplashActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.RxUtil;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashActivity> {

    @Inject
    public SplashPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    /**
     * Must run first, since getHomeConfig is reached only from here when no update is offered.
     */
    public void checkVersion() {
        addSubscribe(
                mHttpHelper.checkVersion()
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BaseSubscriber<Result<Version>>(mView) {
                            @Override
                            public void onNext(Result<Version> result) {
                                // A code of "1" with data means an update exists, and
                                // showVersionDialog takes over without loading home config. A code
                                // of "1" without data, or any other code, continues to
                                // getHomeConfig.
                                if (result != null && "1".equals(result.getCode())) {
                                    if (result.getData() != null) {
                                        Version version = result.getData();
                                        mView.showVersionDialog(version);
                                    } else {
                                        getHomeConfig();
                                    }
                                } else {
                                    getHomeConfig();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.goHome(3000L,2);
                            }
                        })
        );

    }

    /**
     * Ends in goHome on every path, so the splash screen never stalls here.
     */
    public void getHomeConfig() {
        addSubscribe(
                mHttpHelper.getHomeConfig()
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BaseSubscriber<Result<HomeConfig>>(mView) {
                            @Override
                            public void onNext(Result<HomeConfig> result) {
                                // A code of "1" with data goes home at once with the server's
                                // homeType. Every other result, including errors, falls back to
                                // delay 3000L and type 2.
                                if (result != null && "1".equals(result.getCode())) {
                                    if (result.getData() != null) {
                                        mView.goHome(0L,result.getData().getHomeType());
                                    }else {
                                        mView.goHome(3000L,2);
                                    }
                                }else {
                                    mView.goHome(3000L,2);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.goHome(3000L,2);
                            }
                        })

        );

    }
}
