/*
 * Collects a note's media, title, text, topic, location, store item and XianYu options, then
 * either posts the note or stores it as a Realm draft. Media arrive in one of three ways: video
 * extras read in initEventAndData, a sticky ImgToPostEvent carrying picked images and tags, or a
 * sticky DraftToPostEvent restoring a saved CreateNoteBody; each fills mediaList and hands it to
 * the presenter's adapter. Topic, location and store are chosen in other screens started for
 * result with codes 701, 702 and 703, and onActivityResult writes the chosen values into the same
 * fields that postNote and draft saving later read. Image URLs come back through getImgUrls, and
 * postNote pairs them with mediaList by index, builds the JSON and hands it off in a PostEvent
 * instead of sending a request itself. mRealm is opened in initEventAndData and closed in
 * onDestroy, and both deleting a posted draft and saving a new one go through it.
 */
package com.welvaria.app.ui.moment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welvaria.app.R;
import com.welvaria.app.model.CreateNoteBody;
import com.welvaria.app.model.TagInfoBean;
import com.welvaria.app.presenter.PostMomentPresenter;
import com.welvaria.base.BaseBusActivity;
import com.welvaria.common.event.DraftToPostEvent;
import com.welvaria.common.event.ImgToPostEvent;
import com.welvaria.common.event.PostEvent;
import com.welvaria.common.event.TabSelectedEvent;
import com.welvaria.common.location.AMapRxHelper;
import com.welvaria.common.util.GsonUtil;
import com.welvaria.common.util.StrUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.expandview.ExpandableLayout;
import com.ypx.imagepicker.bean.ImageItem;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 发布笔记页
 */
@SuppressLint("CheckResult")
public class PostMomentActivity extends BaseBusActivity<PostMomentPresenter> {
    /**
     * Draft loaded by draftToPost; postNote builds its own local body and does not read this one.
     */
    private CreateNoteBody body;
    /**
     * Coordinates from the single location fix, a restored draft or the nearby picker; 0 means
     * none was set, and postNote and draft saving copy only values above 0.
     */
    private double lat, lng;
    /**
     * Ids from the topic and store pickers or a draft; 0 means none was chosen, and such an id is
     * left out of the posted body.
     */
    private int topicId, skuId;
    /**
     * Image tags; the index of each TagInfoBean is the position in mediaList of the image it
     * belongs to.
     */
    private List<TagInfoBean> tagData = new ArrayList<>();
    /**
     * Media in display order; for a video it holds one item whose path is the video file, and for
     * images each item's filter path is what gets measured and saved.
     */
    private List<ImageItem> mediaList = new ArrayList<>();
    /**
     * Uploaded image URLs set by getImgUrls; entry i must belong to mediaList item i, and while
     * the list is empty postNote requests the upload again instead of posting.
     */
    private List<String> urlList = new ArrayList<>();
    private String mVideoPath, mVideoThumb;
    /**
     * Chooses between the video branch (note type 2) and the image branch (note type 1) in both
     * posting and draft saving.
     */
    public boolean isVideo = false;
    private boolean isDraft = false;//判断是否从草稿进来
    /**
     * Held from initEventAndData until onDestroy, where it is closed.
     */
    private Realm mRealm = null;
    /**
     * Position of the loaded draft among all stored CreateNoteBody rows in the order findAll
     * returns them; -1 means the note did not come from a draft, so posting deletes nothing.
     */
    private int draftPosiont = -1;

    @BindView(R.id.rv_media)
    RecyclerView rvMedia;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_loc)
    TextView tvLoc;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.layout_xian_yu)
    LinearLayout layoutXianYu;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.cb_xian_yu)
    CheckBox cbXianYu;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_wechat_no)
    EditText etWechatNo;
    @BindView(R.id.sw_hide)
    Switch swHide;
    @BindView(R.id.btn_post)
    Button btnPost;
    /**
     * Expanded and collapsed as cbXianYu is checked and unchecked.
     */
    @BindView(R.id.expandable_layout)
    ExpandableLayout expandableLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Reads the extras that startActivity writes. For a video it sets the adapter to video mode,
     * shows a single item whose path is the video file and hides the XianYu row; for images
     * nothing is shown until an ImgToPostEvent or DraftToPostEvent arrives.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mVideoPath = getIntent().getStringExtra("path");
        mVideoThumb = getIntent().getStringExtra("thumb");
        isVideo = getIntent().getBooleanExtra("isVideo", false);
        if (isVideo) {
            mPresenter.initAdapter(rvMedia, true);
            ImageItem imageItem = new ImageItem();
            imageItem.path = mVideoPath;
            mediaList.add(imageItem);
            mPresenter.setAdapterData(mediaList, 2);
            layoutXianYu.setVisibility(View.GONE);
        }
        // Opened here so that the draft save and the draft deletion in postNote find it non-null.
        mRealm = Realm.getDefaultInstance();
        initXianYuView();
        initLoc();
    }

    /**
     * Asks for the location permissions and, once they are granted, takes one high-accuracy fix
     * whose latitude and longitude fill lat and lng without changing the address text.
     */
    private void initLoc() {
        getRxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET)
                .subscribe(aBoolean -> {
                    // RxPermissions emits true only when every requested permission is granted;
                    // any refusal shows the toast and leaves lat and lng as they were.
                    if (aBoolean) {
                        AMapRxHelper.createAMapLocation(aMapLocationClient -> {
                            AMapLocationClientOption option = new AMapLocationClientOption();
                            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                            option.setOnceLocation(true);
                            option.setOnceLocationLatest(true);
                            aMapLocationClient.setLocationOption(option);
                        })
                                .subscribe(aMapLocation -> {
                                    // A failed fix goes to the empty error handler below and
                                    // changes nothing, so lat and lng keep 0 or the values they
                                    // already had.
                                    lat = aMapLocation.getLatitude();
                                    lng = aMapLocation.getLongitude();

                                }, throwable -> {
                                });
                    } else {
                        ToastUtil.showShort("请手动打开定位权限");
                    }
                });
    }

    /**
     * Links the XianYu checkbox to the expandable panel and keeps the panel in view while it
     * opens; each call replaces the checkbox listener, because a CompoundButton holds only one.
     */
    public void initXianYuView() {
        //点击闲鱼box
        cbXianYu.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                expandableLayout.expand();
            } else {
                expandableLayout.collapse();
            }
        });
        //展开时 滚到底（state 3: 已展开, 2: 展开中）
        expandableLayout.setOnExpansionUpdateListener((expansionFraction, state) -> {
            if (state == 3 || state == 2) {
                // Scrolling to the bottom on every update while the panel expands keeps the
                // growing panel visible as its height changes.
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Passes the media list as a Serializable under "data" to PreviewPictureActivity through
     * toNextThenKill.
     */
    public void toPhotoPre(ArrayList<ImageItem> data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        toNextThenKill(PreviewPictureActivity.class, bundle);
    }

    /**
     * Sticky, so the event is delivered even if it was posted before this activity subscribed, and
     * removing it at the end stops it from reaching a later subscriber. It replaces tagData and
     * mediaList outright, shows the images and starts the upload at once, so that urlList may be
     * ready by the time Post is pressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void imgToPost(ImgToPostEvent postEvent) {
        tagData = postEvent.tag;
        mediaList = postEvent.picPath;
        mPresenter.initAdapter(rvMedia, false);
        mPresenter.setAdapterData(mediaList, 1);
        mPresenter.uploadNote(mediaList);
        EventBus.getDefault().removeStickyEvent(postEvent);
    }

    //处理草稿
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void draftToPost(DraftToPostEvent postEvent) {
        isDraft = true;
        draftPosiont = postEvent.position;
        body = postEvent.body;
        if (StrUtil.isEmpty(body.getVideoPath())) {
            isVideo = false;
            List<ImageItem> picList = new ArrayList<>();
            // Draft images are local paths; each path becomes both the filter path, which
            // measuring and draft saving read, and the crop URL.
            for (String url : body.getMediaList()) {
                ImageItem item = new ImageItem();
                item.setImageFilterPath(url);
                item.setCropUrl(url);
                picList.add(item);
            }
            // Appends the draft's tags to whatever tagData already holds instead of replacing it.
            for (int i = 0; i < body.getTags().size(); i++) {
                tagData.add(body.getTags().get(i));
            }
            mediaList = picList;
            mPresenter.initAdapter(rvMedia, false);
            mPresenter.setAdapterData(mediaList, 1);
            // The images are uploaded again because a stored draft keeps only local paths, not
            // URLs; a video draft needs no upload here because PostEvent later carries the file.
            mPresenter.uploadNote(mediaList);
        } else {
            isVideo = true;
            mPresenter.initAdapter(rvMedia, true);
            // The video branch clears the existing list and adds to it, while the image branch
            // swaps in a new list.
            mediaList.clear();
            mVideoPath = body.getVideoPath();
            ImageItem item = new ImageItem();
            item.path = body.getVideoPath();
            mediaList.add(item);
            mPresenter.setAdapterData(mediaList, 2);
        }
        etTitle.setText(body.getNoteTitle());
        etContent.setText(body.getNoteContent());
        tvTopic.setText(body.getTopicName());
        topicId = body.getNoteTopicId();
        // Each picker row shows a gray icon when its text is empty and a blue one when it is set;
        // the location and store rows below follow the same rule.
        Drawable drawableTopic;
        if (StrUtil.isEmpty(body.getTopicName())) {
            drawableTopic = mContext.getResources().getDrawable(R.drawable.ic_gray_topic);
        } else {
            drawableTopic = mContext.getResources().getDrawable(R.drawable.ic_blue_topic);
        }
        // setCompoundDrawables draws a drawable with its own bounds, so they are set first;
        // without them the icon would have zero size and not appear.
        drawableTopic.setBounds(0, 0, drawableTopic.getMinimumWidth(), drawableTopic.getMinimumHeight());
        tvTopic.setCompoundDrawables(drawableTopic, null, null, null);
        tvLoc.setText(body.getAddressStr());
        lat = body.getLat();
        lng = body.getLng();
        Drawable drawableLoc;
        if (StrUtil.isEmpty(body.getAddressStr())) {
            drawableLoc = mContext.getResources().getDrawable(R.drawable.ic_gray_loc);
        } else {
            drawableLoc = mContext.getResources().getDrawable(R.drawable.ic_blue_loc);
        }
        drawableLoc.setBounds(0, 0, drawableLoc.getMinimumWidth(), drawableLoc.getMinimumHeight());
        tvLoc.setCompoundDrawables(drawableLoc, null, null, null);

        tvStore.setText(body.getSkuName());
        // Only the first stored sku id is used; a null or empty list gives 0, which postNote
        // treats as no store.
        skuId = body.getSkuIds() != null && body.getSkuIds().size() > 0 ? body.getSkuIds().get(0) : 0;
        Drawable drawableStore;
        if (StrUtil.isEmpty(body.getSkuName())) {
            drawableStore = mContext.getResources().getDrawable(R.drawable.ic_gray_store);
        } else {
            drawableStore = mContext.getResources().getDrawable(R.drawable.ic_blue_store);
        }
        drawableStore.setBounds(0, 0, drawableStore.getMinimumWidth(), drawableStore.getMinimumHeight());
        tvStore.setCompoundDrawables(drawableStore, null, null, null);
        // Restoring a XianYu draft checks the box, calls initXianYuView again so the listener is
        // in place, and refills the WeChat number; an isShowSecond of 1 turns the hide switch on.
        if (body.getIsSecondHand() == 1) {
            cbXianYu.setChecked(true);
            initXianYuView();
            etWechatNo.setText(body.getWechatCode());
            swHide.setChecked(body.getIsShowSecond() == 1);
        } else {
            cbXianYu.setChecked(false);
        }
        EventBus.getDefault().removeStickyEvent(postEvent);
    }

    /**
     * Builds the launch intent; the keys path, thumb and isVideo are the ones initEventAndData
     * reads back.
     */
    public static void startActivity(Context context, String path, String thumb, boolean isVideo) {
        Intent intent = new Intent(context, PostMomentActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("thumb", thumb);
        intent.putExtra("isVideo", isVideo);
        context.startActivity(intent);
    }

    /**
     * Stores the uploaded image URLs as given; postNote reads entry i as the URL of mediaList item
     * i, so the list must follow mediaList's order.
     */
    public void getImgUrls(List<String> urlList) {
        this.urlList = urlList;
    }

    /**
     * Shows msg and closes the screen.
     */
    public void postFinish(String msg) {
        ToastUtil.showShort(msg);
        finish();
    }

    @Override
    protected void initInject() {
        // Lets the activity component fill the injected fields, among them mPresenter.
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handlers to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void stateLoading() {
        super.stateLoading();
        // stateLoading shows the dialog, and stateError, showErrorMsg and stateComplete each
        // dismiss it, so the dialog is closed whichever way the request ends.
        showDialog();
    }

    @Override
    public void stateError() {
        super.stateError();
        dismissDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        dismissDialog();
    }

    @Override
    public void stateComplete() {
        super.stateComplete();
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog and closes the Realm as the screen goes away; mRealm is null only
        // if initEventAndData never ran.
        super.onDestroy();
        dismissDialog();
        if (mRealm != null) {
            mRealm.close();
        }
    }

    @OnClick({R.id.layout_nearby, R.id.layout_topic, R.id.layout_store})
    public void onViewClicked(View view) {
        // Opens the picker for the tapped row with request code 702 (nearby), 701 (topic) or 703
        // (store), matching the branches in onActivityResult; each picker also gets a flag, taken
        // from the row's text, saying whether the row already has a value.
        switch (view.getId()) {
            case R.id.layout_nearby:
                Bundle bundle = new Bundle();
                bundle.putBoolean("hasLoc", tvLoc.getText().length() > 0);
                // The nearby picker also gets the current coordinates, which are 0 and 0 if no fix
                // or selection has happened yet.
                bundle.putDouble("lat", lat);
                bundle.putDouble("lng", lng);
                toNextForResult(NearbyActivity.class, 702, bundle);
                break;
            case R.id.layout_topic:
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("hasValue", tvTopic.getText().length() > 0);
                toNextForResult(TopicListActivity.class, 701, bundle1);
                break;
            case R.id.layout_store:
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean("hasStore", tvStore.getText().length() > 0);
                toNextForResult(SelectProductActivity.class, 703, bundle3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only when the result is OK and carries an Intent with extras;
        // a cancelled picker leaves every field unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 701) {
                if (data.getExtras() != null) {
                    // Example: a result with topicName "Food" and topicId 12 shows the name with
                    // the blue icon and sets topicId to 12; a result without either shows empty
                    // text with the gray icon and sets topicId to 0, so postNote leaves the topic
                    // id out.
                    tvTopic.setText(data.getStringExtra("topicName"));
                    topicId = data.getIntExtra("topicId", 0);
                    Drawable drawableTopic;
                    if (data.getStringExtra("topicName") == null) {
                        drawableTopic = mContext.getResources().getDrawable(R.drawable.ic_gray_topic);
                    } else {
                        drawableTopic = mContext.getResources().getDrawable(R.drawable.ic_blue_topic);
                    }
                    drawableTopic.setBounds(0, 0, drawableTopic.getMinimumWidth(), drawableTopic.getMinimumHeight());
                    tvTopic.setCompoundDrawables(drawableTopic, null, null, null);
                }
            } else if (requestCode == 702) {
                if (data.getExtras() != null) {
                    tvLoc.setText(data.getStringExtra("name"));
                    // Missing coordinates default to 0, which postNote and draft saving skip.
                    lat = data.getDoubleExtra("lat", 0);
                    lng = data.getDoubleExtra("lng", 0);
                    Drawable drawableLoc;
                    if (data.getStringExtra("name") == null) {
                        drawableLoc = mContext.getResources().getDrawable(R.drawable.ic_gray_loc);
                    } else {
                        drawableLoc = mContext.getResources().getDrawable(R.drawable.ic_blue_loc);
                    }
                    drawableLoc.setBounds(0, 0, drawableLoc.getMinimumWidth(), drawableLoc.getMinimumHeight());
                    tvLoc.setCompoundDrawables(drawableLoc, null, null, null);
                }
            } else if (requestCode == 703) {
                if (data.getExtras() != null) {
                    tvStore.setText(data.getStringExtra("name"));
                    // A skuId of 0 here means no store; postNote adds a sku list only for values
                    // above 0.
                    skuId = data.getIntExtra("skuId", 0);
                    Drawable drawableStore;
                    if (data.getStringExtra("name") == null) {
                        drawableStore = mContext.getResources().getDrawable(R.drawable.ic_gray_store);
                    } else {
                        drawableStore = mContext.getResources().getDrawable(R.drawable.ic_blue_store);
                    }
                    drawableStore.setBounds(0, 0, drawableStore.getMinimumWidth(), drawableStore.getMinimumHeight());
                    tvStore.setCompoundDrawables(drawableStore, null, null, null);
                }
            }
        }
    }

    @OnClick(R.id.btn_post)
    public void postNote() {
        CreateNoteBody body = new CreateNoteBody();
        String loc = tvLoc.getText().toString();
        String topic = tvTopic.getText().toString();
        String title = etTitle.getText().toString();
        String content = etContent.getText().toString();
        if (!TextUtils.isEmpty(loc)) {
            body.setAddressStr(tvLoc.getText().toString());
        }
        // Only positive values are copied; 0, the default when no location was set, leaves the
        // field out.
        if (lat > 0) {
            body.setLat(lat);
        }
        if (lng > 0) {
            body.setLng(lng);
        }
        if (!TextUtils.isEmpty(title)) {
            body.setNoteTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            body.setNoteContent(content);
        }
        if (!TextUtils.isEmpty(topic)) {
            body.setTopicName(topic);
        }
        if (topicId > 0) {
            body.setNoteTopicId(topicId);
        }
        // Example: the title "a" with empty content only shows the toast, and the body built above
        // is discarded.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            ToastUtil.showShort("请输入标题和内容");
        } else {
            if (skuId > 0) {
                // The note carries at most one store item, wrapped in a RealmList because that is
                // the field's type.
                RealmList<Integer> skuIds = new RealmList<>();
                skuIds.add(skuId);
                body.setSkuIds(skuIds);
            }
            if (cbXianYu.isChecked()) {
                String wechat = etWechatNo.getText().toString();
                if (StrUtil.isNotEmpty(wechat)) {
                    body.setWechatCode(wechat);
                }
                body.setIsSecondHand(1);
                // For a XianYu note the hide switch is copied as 1 or 0; for any other note both
                // flags are 0.
                body.setIsShowSecond(swHide.isChecked() ? 1 : 0);
            } else {
                body.setIsShowSecond(0);
                body.setIsSecondHand(0);
            }
            if (isVideo) {
                body.setNoteType(2);
                // Posting a note that came from a draft deletes that draft, found by its position
                // in findAll, inside a transaction before the PostEvent is sent.
                if (draftPosiont != -1) {
                    //发布移除草稿
                    RealmResults list = mRealm.where(CreateNoteBody.class).findAll();
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(@NonNull Realm realm) {
                            CreateNoteBody postBody = (CreateNoteBody) list.get(draftPosiont);
                            postBody.deleteFromRealm();
                        }
                    });
                }
                // The video branch sends the file itself together with the JSON, and passes the
                // video path again as the third argument.
                EventBus.getDefault().post(new PostEvent(new File(mVideoPath), GsonUtil.toJson(body), mVideoPath));
                EventBus.getDefault().post(new TabSelectedEvent(0));
                finish();
            } else {
                // An empty urlList means the upload has not produced URLs yet.
                if (urlList.size() > 0) {
                    body.setNoteType(1);
                    List<CreateNoteBody.ResourceDtoListBean> mList = new ArrayList<>();
                    // Loops over mediaList and takes URL i from urlList, so both lists must have
                    // the same length and order.
                    for (int i = 0; i < mediaList.size(); i++) {
                        CreateNoteBody.ResourceDtoListBean dtoListBean = new CreateNoteBody.ResourceDtoListBean();
                        dtoListBean.setUrl(urlList.get(i));
                        // Each image gets only the tags whose index matches its position; images
                        // without tags get none.
                        List<TagInfoBean> imgTags = new ArrayList<>();
                        // Example: tags with index 0, 0 and 2 on three images give image 0 two
                        // tags, image 1 none (its tags stay unset) and image 2 one.
                        for (int j = 0; j < tagData.size(); j++) {
                            if (tagData.get(j).getIndex() == i) {
                                imgTags.add(tagData.get(j));
                            }
                        }
                        if (imgTags.size() > 0) {
                            dtoListBean.setTags(imgTags);
                        }
                        // ImageUtils.getSize returns width then height, and the file is read once
                        // for each of the two values.
                        dtoListBean.setHeight(ImageUtils.getSize(mediaList.get(i).getImageFilterPath())[1]);
                        dtoListBean.setWidth(ImageUtils.getSize(mediaList.get(i).getImageFilterPath())[0]);
                        mList.add(dtoListBean);
                    }
                    body.setResourceDtoList(mList);
                    // This Gson writes unset fields as JSON null instead of dropping them; the
                    // video branch uses GsonUtil instead.
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    if (draftPosiont != -1) {
                        //发布移除草稿
                        RealmResults list = mRealm.where(CreateNoteBody.class).findAll();
                        mRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(@NonNull Realm realm) {
                                CreateNoteBody postBody = (CreateNoteBody) list.get(draftPosiont);
                                postBody.deleteFromRealm();
                            }
                        });
                    }
                    // For image notes no file is attached; the first image's filter path goes with
                    // the PostEvent.
                    EventBus.getDefault().post(new PostEvent(null, gson.toJson(body), mediaList.get(0).getImageFilterPath()));

                    EventBus.getDefault().post(new TabSelectedEvent(0));
                    finish();
                } else {
                    // Requests the upload again; the post itself needs another tap on Post once
                    // URLs have arrived through getImgUrls.
                    mPresenter.uploadNote(mediaList);
                }

            }
        }
    }

    @OnClick(R.id.iv_close)
    public void close() {
        finish();
    }

    @OnClick({R.id.tv_draft, R.id.tv_save})
    public void click(View view) {
        // tv_draft saves the current screen as a new CreateNoteBody row; tv_save shows a toast.
        switch (view.getId()) {
            case R.id.tv_draft:
                // All writes, including the draft row and its tag rows, run in one transaction,
                // and finish() is called from inside it.
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(@NonNull Realm realm) {
                        // A new row is created every time, so saving a restored draft adds another
                        // row instead of updating the old one.
                        CreateNoteBody draftBody = realm.createObject(CreateNoteBody.class);
                        String loc = tvLoc.getText().toString();
                        String topic = tvTopic.getText().toString();
                        String title = etTitle.getText().toString();
                        String content = etContent.getText().toString();
                        if (!TextUtils.isEmpty(loc)) {
                            draftBody.setAddressStr(tvLoc.getText().toString());
                        }
                        if (lat > 0) {
                            draftBody.setLat(lat);
                        }
                        if (lng > 0) {
                            draftBody.setLng(lng);
                        }
                        if (!TextUtils.isEmpty(title)) {
                            draftBody.setNoteTitle(title);
                        }
                        if (!TextUtils.isEmpty(content)) {
                            draftBody.setNoteContent(content);
                        }
                        if (!TextUtils.isEmpty(topic)) {
                            draftBody.setTopicName(topic);
                        }
                        if (topicId > 0) {
                            draftBody.setNoteTopicId(topicId);
                        }
                        if (skuId > 0) {
                            RealmList<Integer> skuIds = new RealmList<>();
                            skuIds.add(skuId);
                            draftBody.setSkuIds(skuIds);
                            // The store name is saved only with a positive sku id, so draftToPost
                            // can restore the two together.
                            draftBody.setSkuName(tvStore.getText().toString());
                        }
                        if (cbXianYu.isChecked()) {
                            String wechat = etWechatNo.getText().toString();
                            if (StrUtil.isNotEmpty(wechat)) {
                                draftBody.setWechatCode(wechat);
                            }
                            draftBody.setIsSecondHand(1);
                            // As in posting, the draft keeps the switch's state.
                            draftBody.setIsShowSecond(swHide.isChecked() ? 1 : 0);
                        } else {
                            draftBody.setIsSecondHand(0);
                            draftBody.setIsShowSecond(0);
                        }
                        if (isVideo) {
                            draftBody.setNoteType(2);
                            // A video draft stores only the video path, and draftToPost rebuilds
                            // the one-item list from it.
                            draftBody.setVideoPath(mVideoPath);
                        } else {
                            draftBody.setNoteType(1);
                            // An image draft keeps local filter paths, not uploaded URLs, which is
                            // why draftToPost uploads them again.
                            RealmList<String> picList = new RealmList<>();
                            for (ImageItem media : mediaList) {
                                picList.add(media.getImageFilterPath());
                            }
                            for (TagInfoBean mTag : tagData) {
                                // Each tag is copied into a new managed TagInfoBean with only x,
                                // y, index and name set.
                                TagInfoBean goodsTag = realm.createObject(TagInfoBean.class);
                                goodsTag.setX(mTag.getX());
                                goodsTag.setY(mTag.getY());
                                goodsTag.setIndex(mTag.getIndex());
                                goodsTag.setName(mTag.getName());
                                draftBody.getTags().add(goodsTag);
                            }
                            draftBody.setMediaList(picList);
                        }
                        // Stamps the save time, formatted with the default DateFormat instance.
                        draftBody.setDate(TimeUtils.getNowString(DateFormat.getInstance()));
                        finish();
                    }
                });
                break;
            case R.id.tv_save:
                ToastUtil.showShort("保存相册成功！");
                break;
        }
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        // Layout for this screen, holding the views bound above.
        return R.layout.activity_post_moment;
    }
}
