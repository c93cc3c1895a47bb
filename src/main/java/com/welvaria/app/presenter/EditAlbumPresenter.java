/*
 * Sends album create, edit and status-change requests for EditAlbumActivity. Each method checks
 * its input, builds a map of fields, turns it into JSON with GsonUtil inside an OkHttp request
 * body, and posts it through HttpHelper. A successful result finishes the activity. createAblum
 * and the one-argument updateAlbum also show the server message as a toast whether the request
 * succeeds or fails.
 */
package com.welvaria.app.presenter;

import com.welvaria.app.model.Result;
import com.welvaria.app.ui.me.EditAlbumActivity;
import com.welvaria.base.BasePresenter;
import com.welvaria.base.BaseSubscriber;
import com.welvaria.common.http.HttpHelper;
import com.welvaria.common.util.GsonUtil;
import com.welvaria.common.util.ObjectUtil;
import com.welvaria.common.util.RxUtil;
import com.welvaria.common.util.ToastUtil;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class EditAlbumPresenter extends BasePresenter<EditAlbumActivity> {

    @Inject
    public EditAlbumPresenter(HttpHelper httpHelper) {
        super(httpHelper);
    }

    public void createAblum(String albumDesc, String albumName, int itemIds, int visibleOnly) {
        // A missing title shows a toast and returns before any request is built.
        if (ObjectUtil.isNull(albumName)) {
            ToastUtil.showShort("专辑标题不能为空");
            return;
        }
        Map<String, Object> data = new WeakHashMap<>();
        if (ObjectUtil.isNotNull(albumDesc)) {
            data.put("albumDesc", albumDesc);
        }
        // Only a positive id is sent. For example, itemIds 5 adds albumId 5, while 0 leaves the
        // key out.
        if (itemIds > 0) {
            data.put("albumId", itemIds);
        }
        data.put("albumName", albumName);
        data.put("visibleOnly", visibleOnly);
        // With a null MediaType the body has no content type, and OkHttp encodes the JSON string
        // as UTF-8.
        RequestBody body = RequestBody.create(null, GsonUtil.toJson(data));
        addSubscribe(mHttpHelper.createAlbum(body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result t) {
                        if (t.isSuccess()) {
                            ToastUtil.showShort(t.getMessage());
                            mView.finish();
                        } else {
                            ToastUtil.showShort(t.getMessage());
                        }
                    }
                })
        );
    }

    /**
     * Edits an existing album using the same field rules as createAblum. Only success is handled,
     * so a failed reply shows nothing.
     */
    public void updateAlbum(String albumDesc, String albumName, int albumId, int visibleOnly) {
        if (ObjectUtil.isNull(albumName)) {
            ToastUtil.showShort("专辑标题不能为空");
            return;
        }
        Map<String, Object> data = new WeakHashMap<>();
        if (ObjectUtil.isNotNull(albumDesc)) {
            data.put("albumDesc", albumDesc);
        }
        if (albumId > 0) {
            data.put("albumId", albumId);
        }
        data.put("albumName", albumName);
        data.put("visibleOnly", visibleOnly);
        RequestBody body = RequestBody.create(null, GsonUtil.toJson(data));
        addSubscribe(mHttpHelper.updateAlbum(body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result t) {
                        if (t.isSuccess()) {
                            mView.finish();
                        }
                    }
                })
        );
    }

    /**
     * Sends only the album id with status 0 to the same update endpoint. An id of exactly 0 is
     * rejected with a toast, but negative ids pass through.
     */
    public void updateAlbum(int itemId) {
        if (itemId == 0) {
            ToastUtil.showShort("专辑信息有误");
            return;
        }
        Map<String, Object> data = new WeakHashMap<>();
        data.put("albumId", itemId);
        data.put("status", 0);
        RequestBody body = RequestBody.create(null, GsonUtil.toJson(data));
        addSubscribe(mHttpHelper.updateAlbum(body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BaseSubscriber<Result>(mView) {
                    @Override
                    public void onNext(Result t) {
                        if (t.isSuccess()) {
                            ToastUtil.showShort(t.getMessage());
                            mView.finish();
                        } else {
                            ToastUtil.showShort(t.getMessage());
                        }
                    }
                })
        );
    }
}
