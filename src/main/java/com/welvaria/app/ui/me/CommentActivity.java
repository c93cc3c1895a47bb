/*
 * Screen for posting an order review. It always has a service rating, text and image grid, and
 * adds a courier section when an object id is passed. ok() builds a CommentBody for each section
 * and sends it through the presenter; commentSuccess closes the screen, while commentFailure only
 * shows a toast. uploadSuccess collects uploaded attachments into the matching body before ok()
 * runs, choosing the body by its order argument. A TakePhoto instance follows the activity's
 * lifecycle, and invoke and onRequestPermissionsResult pass its pending call through
 * PermissionManager.
 */
package com.welvaria.app.ui.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.welvaria.app.R;
import com.welvaria.app.model.Attachment;
import com.welvaria.app.model.CommentBody;
import com.welvaria.app.presenter.CommentPresenter;
import com.welvaria.app.ui.me.adapter.CommentAdapter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.divider.DividerItemDecoration;
import com.welvaria.common.thirdlib.takephoto.app.TakePhoto;
import com.welvaria.common.thirdlib.takephoto.app.TakePhotoImpl;
import com.welvaria.common.thirdlib.takephoto.model.InvokeParam;
import com.welvaria.common.thirdlib.takephoto.model.TContextWrap;
import com.welvaria.common.thirdlib.takephoto.model.TResult;
import com.welvaria.common.thirdlib.takephoto.permission.InvokeListener;
import com.welvaria.common.thirdlib.takephoto.permission.PermissionManager;
import com.welvaria.common.thirdlib.takephoto.permission.TakePhotoInvocationHandler;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseBackActivity<CommentPresenter> implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Created lazily by getTakePhoto and reused for the life of the activity.
     */
    private TakePhoto takePhoto;

    /**
     * Items for the service and courier image grids; both lists start with the same placeholder
     * Attachment instance.
     */
    private List<Attachment> dataSer = new ArrayList<>();
    private List<Attachment> dataCur = new ArrayList<>();
    private String objectId;
    /**
     * Holds the call TakePhoto was waiting to make while permission was pending, for
     * onRequestPermissionsResult to hand back to PermissionManager.
     */
    private InvokeParam invokeParam;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.rb_service)
    RatingBar rbService;

    @BindView(R.id.et_service)
    EditText etService;
    @BindView(R.id.rb_courier)
    RatingBar rbCourier;
    @BindView(R.id.et_courier)
    EditText etCourier;
    @BindView(R.id.rv_courier)
    RecyclerView rvCourier;
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.view_deliver)
    LinearLayout viewDeliver;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private CommentAdapter mSerAdapter;
    private CommentAdapter mCurAdapter;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds TakePhoto on first use and passes it the saved state before the base activity's
        // own onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto put its own state into the same bundle as the activity's.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void initEventAndData(Bundle savedInstanceState) {
        mTitle.setText("发布评价");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提交");

        initToolbarNav(mToolbar);
        // Both extras are optional; a missing bundle leaves objectId and orderId null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            objectId = bundle.getString("obj");
            orderId = bundle.getString("orderId");
        }

        // Without an object id, ok() sends no delivery comment either.
        if (StrUtil.isEmpty(objectId)) {
            viewDeliver.setVisibility(View.GONE);
        }


        // Five columns per row. Each grid gets its own manager because a layout manager can serve
        // only one RecyclerView.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 5);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvService.setLayoutManager(mLayoutManager);

        final GridLayoutManager cLayoutManager = new GridLayoutManager(getContext(), 5);
        cLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvCourier.setLayoutManager(cLayoutManager);

        // placeholder item for adding a local upload
        Attachment uploadModelData = new Attachment();
        // Type 1 with an empty src is the item shape the click handlers below check for.
        uploadModelData.setType(1);
        uploadModelData.setSrc("");
        dataSer.add(uploadModelData);
        // The same object is added to both lists, so a change to it shows in both grids.
        dataCur.add(uploadModelData);

        mSerAdapter = new CommentAdapter(dataSer);
        mCurAdapter = new CommentAdapter(dataCur);

        rvService.setAdapter(mSerAdapter);
        rvCourier.setAdapter(mCurAdapter);

        // Transparent 8 dp dividers act only as spacing between thumbnails.
        rvService.addItemDecoration(DividerItemDecoration.builder()
                .color(Color.TRANSPARENT)
                .width(DensityUtil.dip2px(getContext(), 8))
                .build());

        rvCourier.addItemDecoration(DividerItemDecoration.builder()
                .color(Color.TRANSPARENT)
                .width(DensityUtil.dip2px(getContext(), 8))
                .build());

        // Tapping an item requests storage, camera and audio permissions through RxPermissions;
        // the callback gets one Boolean for the whole request.
        mSerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final Attachment data = (Attachment) adapter.getItem(position);
                getRxPermissions()
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    if (data.getType() == 1) {
                                        data.getUri();
                                    }
                                }
                            }
                        });
            }
        });


        // Same permission flow for the courier grid, reading items from mCurAdapter.
        mCurAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final Attachment data = (Attachment) adapter.getItem(position);
                getRxPermissions()
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    if (data.getType() == 1) {
                                        data.getUri();
                                    }
                                }
                            }
                        });
            }
        });

    }

    /**
     * Falls back to a default text when the server message is empty, then finishes the screen.
     */
    public void commentSuccess(String message) {
        ToastUtil.showShort(StrUtil.isEmpty(message) ? "评论成功" : message);
        this.finish();
    }

    public void commentFailure(String message) {
        ToastUtil.showShort(StrUtil.isEmpty(message) ? "评论失败" : message);
    }


    /**
     * Request bodies for the service and courier reviews. Each is created by the first upload or
     * by ok(), whichever comes first, and is reused after that.
     */
    private CommentBody serBody;
    private CommentBody curBody;

    /**
     * order 608 adds the upload to serBody and 609 to curBody; any other value is dropped.
     * Example: two uploads with order 608 leave serBody's list holding both in arrival order,
     * since an existing list is reused and a new ArrayList is made only when none exists.
     */
    public void uploadSuccess(String src, int type, int order) {
        if (order == 608) {
            if (serBody == null)
                serBody = new CommentBody();
            Attachment attach = new Attachment();
            attach.setType(type);
            attach.setSrc(src);
            ArrayList<Attachment> list = serBody.getSrcList();
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(attach);
            serBody.setSrcList(list);
        }
        if (order == 609) {
            if (curBody == null)
                curBody = new CommentBody();
            Attachment attach = new Attachment();
            attach.setType(type);
            attach.setSrc(src);
            ArrayList<Attachment> list = curBody.getSrcList();
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(attach);
            curBody.setSrcList(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Binds a TakePhotoImpl through TakePhotoInvocationHandler with this activity, which
            // is also the InvokeListener, and keeps the returned wrapper rather than the impl
            // itself.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Logger.d("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Logger.d(getResources().getString(R.string.msg_operation_canceled));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the raw grant results to a TakePhoto permission type, then passes it to
        // PermissionManager together with the saved invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 使用TakePhoto内置授权申请框架需要添加这个函数到Activity
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // invokeParam is replaced only when the check has to wait for the user's answer; otherwise
        // the earlier value stays.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_comment;
    }

    @OnClick(R.id.tv_right)
    public void ok() {
        // Sends the service review first, then stops if there is no objectId, so one tap makes one
        // or two doComment calls.
        String position = etService.getText().toString();
        if (serBody == null)
            serBody = new CommentBody();
        serBody.setOrderId(orderId);
        // Service reviews go out with commentType 3 and courier reviews with 2.
        serBody.setCommentType(3);
        // The rating is truncated to an int, so 3.5 stars becomes level 3.
        serBody.setLevel((int) rbService.getRating());
        // Empty text leaves content untouched, so a value from an earlier tap stays on the reused
        // body.
        if (StrUtil.isNotEmpty(position))
            serBody.setContent(position);
        mPresenter.doComment(serBody);
        if (StrUtil.isEmpty(objectId))
            return;


        String posCourier = etCourier.getText().toString();
        if (curBody == null)
            curBody = new CommentBody();
        curBody.setOrderId(orderId);
        // objectId is present here, since ok() returns earlier without it.
        curBody.setObjectId(objectId);

        curBody.setCommentType(2);
        // Same truncation as the service rating, so 4.5 courier stars becomes 4.
        curBody.setLevel((int) rbCourier.getRating());
        if (StrUtil.isNotEmpty(posCourier))
            curBody.setContent(posCourier);
        mPresenter.doComment(curBody);

    }
}
