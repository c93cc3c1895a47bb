/*
 * Shows one image full screen in a zoomable photo view, loaded from the path or URL given in the
 * launching intent, and offers to save it to the device gallery on a long press. The image is
 * loaded as a bitmap and kept in src as well as displayed, because the save action needs that
 * bitmap. The long-press popup reuses a bottom sheet with four rows: the first two are hidden, the
 * third becomes the save button and the fourth only closes the sheet. The comment-callback methods
 * do nothing.
 */
package com.welvaria.app.ui.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welvaria.app.R;
import com.welvaria.app.ui.message.BottomSavePop;
import com.welvaria.app.ui.moment.DialogFragmentDataCallback;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.thirdlib.photoview.PhotoView;
import com.welvaria.common.util.ToastUtil;

import java.io.File;

public class PreviewActivity extends BaseBackActivity implements DialogFragmentDataCallback {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void sendCommentText(String msg) {

    }

    @Override
    public String getCommentText() {
        // Returns null because this screen holds no comment text.
        return null;
    }

    @Override
    public void setCommentText(String text) {

    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_preview;
    }

    @BindView(R.id.pv)
    PhotoView pv;
    private String url;
    /**
     * When true, url is wrapped in a File before loading. Otherwise it is passed to Glide as a
     * string.
     */
    private boolean file=false;

    @Override protected void initEventAndData(Bundle savedInstanceState) {
        initToolbarNav(toolbar);
        toolbarTitle.setText("图片");

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // A missing "file" extra defaults to false.
        file = intent.getBooleanExtra("file", false);

        // A custom target receives the decoded bitmap instead of loading it straight into the
        // view, so the same bitmap can be kept for saving.
        GlideApp.with(this).asBitmap().load(file?new File(url):url).placeholder(R.drawable.ic_no_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                pv.setImageBitmap(resource);
                src=resource;
            }
        });
        pv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A new popup is built on every long press.
                BottomSavePop savePop = new BottomSavePop(getContext());
                savePop.setBlurBackgroundEnable(true);
                savePop.setPopupGravity(Gravity.BOTTOM);
                savePop.showPopupWindow();
                // Hiding tv1 and tv2 leaves only the save row and the close row.
                savePop.getContentView().findViewById(R.id.tv1).setVisibility(View.GONE);
                savePop.getContentView().findViewById(R.id.tv2).setVisibility(View.GONE);
                TextView t1 = (TextView) savePop.getContentView().findViewById(R.id.tv3);
                t1.setText("保存");
                t1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adds the loaded bitmap to the device's image gallery as a new entry and
                        // toasts the outcome. The popup closes either way.
                        boolean b = MediaStore.Images.Media.insertImage(getContentResolver(), src,
                                String.valueOf(System.currentTimeMillis()), null) != null;
                        if (b){ToastUtil.showShort("保存成功");}else{ToastUtil.showShort("保存失败");}
                        savePop.dismiss();
                    }
                });
                savePop.getContentView().findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        savePop.dismiss();
                    }
                });
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    /**
     * Stays null until Glide delivers the bitmap in onResourceReady.
     */
    private Bitmap src;
}
