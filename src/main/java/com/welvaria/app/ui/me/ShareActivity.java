/*
 * Renders a QR code and a shareable card in one of two modes chosen by the isQr extra. Without
 * that extra, it shows a share menu, asks SharePresenter for the share URL and a background photo,
 * and offers a bottom sheet that sends either a snapshot of the card or a web link to a social
 * platform. With it, the code encodes the user id over a fixed background. setBarCode is the
 * single place that draws the code and records shareUrl, which the web share later reads, and the
 * presenter's loading states drive the progress dialog.
 */
package com.welvaria.app.ui.me;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welvaria.app.R;
import com.welvaria.app.model.User;
import com.welvaria.app.presenter.SharePresenter;
import com.welvaria.base.BaseBackActivity;
import com.welvaria.common.thirdlib.barcode.RxQRCode;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.thirdlib.social.Platform;
import com.welvaria.common.thirdlib.social.SocialApi;
import com.welvaria.common.thirdlib.social.listener.ShareListener;
import com.welvaria.common.thirdlib.social.share_media.IShareMedia;
import com.welvaria.common.thirdlib.social.share_media.ShareImageMedia;
import com.welvaria.common.thirdlib.social.share_media.ShareWebMedia;
import com.welvaria.common.util.DensityUtil;
import com.welvaria.common.util.DialogUtil;
import com.welvaria.common.util.FileUtil;
import com.welvaria.common.util.ImageUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShareActivity extends BaseBackActivity<SharePresenter> {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.mShareTvl)
    TextView mShareTvl;
    @BindView(R.id.barcode_iv)
    ImageView mBarCodeIv;
    @BindView(R.id.container)
    LinearLayout mContainer;
    /**
     * False unless the launching intent's extras set isQr; initEventAndData uses it to pick the
     * mode.
     */
    private boolean isQr = false;
    /**
     * The last string passed to setBarCode; it becomes the link for QZone and Weibo shares.
     */
    private String shareUrl;
    /**
     * Subscription of the latest background QR render, replaced on each setBarCode call.
     */
    private Disposable mDisposable;
    /**
     * Bottom sheet built on the first showShare call and reused afterwards.
     */
    private Dialog dialog;

    @Override
    protected void initInject() {
        // Fills mPresenter through ShareActivity_MembersInjector; initEventAndData calls the
        // presenter in share mode.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            isQr = arguments.getBoolean("isQr");
        }
        // Reads the User saved under its class's simple name, which logout in SettingsActivity
        // deletes; when it is null, both modes skip the user-specific text or code.
        User user = (User) FileUtil.readObject(getContext(), User.class.getSimpleName());
        initToolbarNav(mToolbar);
        if (!isQr) {
            // Only share mode gets the toolbar menu, so the bottom sheet cannot be opened in QR
            // mode.
            mToolbar.inflateMenu(R.menu.share);
            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (menuItem.getItemId() == R.id.share) {
                        showShare();
                        return true;
                    }
                    return false;
                }
            });
            mTitle.setText("分享有礼");
            // Requests the share URL and the background photo; updateData and getSharePhoto are
            // the methods that redraw the code and the background from such results.
            mPresenter.getShareUrl();
            mPresenter.getSharePhoto();
            // Draws a code from the fixed title text, so the view is not empty until updateData
            // passes another string.
            setBarCode("玩具星球");
            if (user != null) {
                String userName = user.getUserName();
                // A username that is exactly a mobile number goes through StrUtil.hide4Number
                // before display; other names are shown as they are.
                if (RegexUtils.isMobileExact(userName)) {
                    userName = StrUtil.hide4Number(user.getUserName());
                }
                // StrUtil.format fills the {} slot with the name.
                mShareTvl.setText(StrUtil.format("用户{}给您推荐", userName));
            }
        } else {
            mTitle.setText("我的二维码");
            mBarCodeIv.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(R.drawable.bg_me_qr).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    mContainer.setBackground(resource);
                }
            });
            if (user != null) {
                // The numeric id becomes its decimal string, so an id of 1024 encodes "1024", and
                // that string also becomes shareUrl.
                setBarCode(user.getUserId() + "");
            }
        }
    }

    /**
     * Shows the code view and sets the image as the container's background once Glide delivers it;
     * a share tapped before then captures the card without it.
     */
    public void getSharePhoto(String image) {
        mBarCodeIv.setVisibility(View.VISIBLE);
        GlideApp.with(this).load(image).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                mContainer.setBackground(resource);
            }
        });
    }

    public void updateData(String url) {
        setBarCode(url);
    }

    /**
     * The QR bitmap, 145 dp on each side, is built only when setBarCode subscribes, on the io
     * thread that subscribeOn selects.
     */
    public Observable createObservable(final String url) {
        return Observable
                .create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        int width = DensityUtil.dip2px(getContext(), 145f);
                        int height = DensityUtil.dip2px(getContext(), 145f);
                        Bitmap bitmap = RxQRCode.creatQRCode(url, width, height);
                        emitter.onNext(bitmap);
                    }
                });
    }

    public void setBarCode(String mShareUrl) {
        // Disposing the previous render keeps a slower earlier request from overwriting the code
        // for a newer string.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = createObservable(mShareUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // mBarCodeIv is null once the view binding is unbound, so a render that
                        // finishes after that point is dropped.
                        if (mBarCodeIv != null && bitmap != null) {
                            mBarCodeIv.setImageBitmap(bitmap);
                        }
                    }
                });
        // shareUrl records the string whatever it is, including a user id or the fixed title, not
        // only a web address.
        shareUrl=mShareUrl;
        // Also has RxQRCode draw straight into the image view at the same 145 dp size, alongside
        // the background render above.
        if (mBarCodeIv != null) {
            int width = DensityUtil.dip2px(getContext(), 145f);
            int height = DensityUtil.dip2px(getContext(), 145f);
            RxQRCode.createQRCode(mShareUrl, width, height, mBarCodeIv);
        }
    }

    public void showShare() {
        // Buttons and listeners are wired only once; later calls reuse the same dialog.
        if (dialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_share_bottom_sheet, null);
            Button qqButton = view.findViewById(R.id.qq_btn);
            Button qzoneButton = view.findViewById(R.id.qzone_btn);
            Button weChatButton = view.findViewById(R.id.wechat_btn);
            Button weChatMsgButton = view.findViewById(R.id.wechatmoments_btn);
            Button weiBoButton = view.findViewById(R.id.sinaweibo_btn);
            weChatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // WeChat, Moments and QQ receive a bitmap of the card; QZone and Weibo below
                    // receive a web link with that bitmap as the thumbnail.
                    share(getShareImageMedia(), Platform.WEIXIN);
                    // The snapshot is taken while the share arguments are built, before the sheet
                    // is hidden.
                    hiddenShare();
                }
            });
            weChatMsgButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(getShareImageMedia(), Platform.WEIXIN_CIRCLE);
                    hiddenShare();
                }
            });
            qqButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(getShareImageMedia(), Platform.QQ);
                    hiddenShare();
                }
            });
            qzoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(getShareWebMedia(), Platform.QZONE);
                    hiddenShare();
                }
            });
            weiBoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(getShareWebMedia(), Platform.SINA_WB);
                    hiddenShare();
                }
            });
            dialog = DialogUtil.bottomSheetDialog(getContext(), view);
        }
        // Keeps a second tap on the menu from showing an already visible sheet again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    public ShareImageMedia getShareImageMedia() {
        ShareImageMedia shareImageMedia = new ShareImageMedia();
        // view2Bitmap captures the container as it is currently drawn, so the background and the
        // code appear only if they have already loaded.
        shareImageMedia.setImage(ImageUtil.view2Bitmap(mContainer));
        return shareImageMedia;
    }

    public ShareWebMedia getShareWebMedia() {
        ShareWebMedia shareWebMedia = new ShareWebMedia();
        shareWebMedia.setTitle("玩具星球");
        shareWebMedia.setDescription("分享有礼");
        // Holds whatever setBarCode last received, such as the fixed title text set at start.
        shareWebMedia.setWebPageUrl(shareUrl);
        shareWebMedia.setThumb(ImageUtil.view2Bitmap(mContainer));
        return shareWebMedia;
    }

    /**
     * SocialApi runs the share from this activity; an error shows a toast, completion only prints
     * to standard output, and cancel does nothing.
     */
    public void share(IShareMedia medai, Platform platform) {
        SocialApi.get(getContext())
                .doShare(this, platform, medai, new ShareListener() {
                    @Override
                    public void onComplete(Platform platform) {
                        System.out.println("onComplete....");
                    }

                    @Override
                    public void onError(Platform platform, String message) {
                        ToastUtil.showShort("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform) {

                    }
                });
    }

    /**
     * Does nothing if the sheet was never built or is already hidden.
     */
    public void hiddenShare() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Adds the progress dialog to the base loading state; stateComplete and stateError both
     * dismiss it.
     */
    @Override
    public void stateLoading() {
        super.stateLoading();
        showDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
    }
}
