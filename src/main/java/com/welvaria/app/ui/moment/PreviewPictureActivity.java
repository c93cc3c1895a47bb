/*
 * Shows the picked images one per ViewPager page, lets the user run a GPU filter over the current
 * image and place text tags on it, then passes the results on to PostMomentActivity.
 * initEventAndData reads the ImageItem list from the intent and inflates one page per image into
 * parallel arrays indexed by page. It loads each cropped image with Glide and records its pixel
 * size for tag coordinates. Tags from every page collect in the shared tagInfoBeans list, while
 * each item's filter path starts at its crop URL and is changed by setFilterImage. The next button
 * posts both lists as a sticky event and leaves this screen.
 */
package com.welvaria.app.ui.moment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.signature.ObjectKey;
import com.welvaria.app.R;
import com.welvaria.app.model.TagInfoBean;
import com.welvaria.app.presenter.PrePicPresenter;
import com.welvaria.app.ui.moment.adapter.FilterListAdapter;
import com.welvaria.base.BaseActivity;
import com.welvaria.common.event.ImgToPostEvent;
import com.welvaria.common.thirdlib.glideimageview.progress.GlideApp;
import com.welvaria.common.util.GPUImageUtil;
import com.welvaria.common.util.ToastUtil;
import com.welvaria.common.widget.tag.Density;
import com.welvaria.common.widget.tag.TagImageView;
import com.welvaria.common.widget.tag.ViewDialogFragment;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.utils.PFileUtil;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.greenrobot.eventbus.EventBus;

public class PreviewPictureActivity extends BaseActivity<PrePicPresenter> {
  @BindView(R.id.rv_pug)
  RecyclerView rvPug;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.tv_gpu)
  TextView tvGpu;
  @BindView(R.id.tv_tag)
  TextView tvTag;
  private ArrayList<ImageItem> list = new ArrayList<>();
  /**
   * Per-page arrays of eight slots, indexed by the position of the image in list and filled
   * together in initEventAndData.
   */
  private TagImageView[] tagArr = new TagImageView[8];
  private ImageView[] ivArr = new ImageView[8];
  private View[] viewArr = new View[8];
  /**
   * Loop counter for initEventAndData; initTag's parameter of the same name shadows it, so tag
   * listeners capture their own page index rather than this field.
   */
  private int i = 0;
  /**
   * Pixel size of each cropped image file, used to size the page views and to turn tap points into
   * fractions.
   */
  private int[] imageH = new int[8];
  private int[] imageW = new int[8];

  /**
   * Pre-inflated page views in page order; the adapter never creates views, it only attaches and
   * detaches these.
   */
  private ArrayList<View> viewList = new ArrayList<>();
  /**
   * Index of the page on screen, updated in onPageSelected and used by the filter actions to pick
   * the image.
   */
  private int pagerPosition;
  PagerAdapter pagerAdapter = new PagerAdapter() {
    @Override
    public int getCount() {
      return viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
      // The view itself serves as the page key, since instantiateItem returns it.
      return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      // Only detaches the view; it stays in viewList so instantiateItem can add the same instance
      // back when the page returns.
      container.removeView(viewList.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
      return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      container.addView(viewList.get(position));
      return viewList.get(position);
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected boolean topIsImage() {
    return super.topIsImage();
  }

  @Override
  protected void initEventAndData(Bundle savedInstanceState) {
    BarUtils.setStatusBarColor(this, Color.BLACK);
    BarUtils.setStatusBarLightMode(this, false);
    gpuImage = new GPUImage(this);
    // The presenter receives the shared GPUImage for the filter list before any image is loaded.
    mPresenter.initAdapter(rvPug, gpuImage);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // Without extras, list stays empty, so no pages are built and the title reads 1/0.
      list = (ArrayList<ImageItem>) bundle.getSerializable("data");
    }

    for (i = 0; i < list.size(); i++) {
      viewArr[i] = View.inflate(this, R.layout.view_pv_image, null);
      tagArr[i] = viewArr[i].findViewById(R.id.tag_content);
      ivArr[i] = viewArr[i].findViewById(R.id.iv_image);
      viewList.add(viewArr[i]);

      // Every image starts unfiltered, with its filter path pointing at the crop; setFilterImage
      // overwrites it later.
      list.get(i).setImageFilterPath(list.get(i).getCropUrl());

      GlideApp.with(this)
          .load(list.get(i).getCropUrl())
          .placeholder(R.drawable.ic_no_image)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(ivArr[i]);
      // ImageUtils.getSize reads the bounds from the file; the crop is read twice, once per
      // dimension.
      imageW[i] = ImageUtils.getSize(list.get(i).getCropUrl())[0];
      imageH[i] = ImageUtils.getSize(list.get(i).getCropUrl())[1];
      initTag(i);
    }
    viewPager.setAdapter(pagerAdapter);
    title.setText(String.format("%d/%d", 1, list.size()));
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int position) {
        pagerPosition = position;
        // Positions are zero-based, so the first of three pages shows 1/3.
        title.setText(String.format("%d/%d", position + 1, list.size()));
        // Switching page collapses the filter strip and restores the filter and tag buttons, since
        // the strip was filled with the previous page's image.
        rvPug.setVisibility(View.GONE);
        tvGpu.setVisibility(View.VISIBLE);
        tvTag.setVisibility(View.VISIBLE);
        mPresenter.setFilterAdapter(null);
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
  }

  //------------------------------------------tag start
  private void initTag(final int i) {
    tagArr[i].setClickTagListener(new TagImageView.ClickTagListener() {
      @Override
      public void click(TagInfoBean tagInfoBean) {
        ToastUtil.showShort("点击了");
      }
    });
    tagArr[i].setAddTagListener(new TagImageView.AddTagListener() {
      @Override
      public void addTag(String text, double x, double y) {
        TagInfoBean bean = new TagInfoBean();
        bean.setCanMove(true);
        bean.setNotesTagType(0);
        bean.setPicWidth(imageW[i]);
        bean.setPicHeight(imageH[i]);
        bean.setUrl("tag点的链接url");
        bean.setWidth(Density.getScreenW(PreviewPictureActivity.this));
        bean.setHeight(imageH[i]);
        // The page index is saved so tags in the shared list can be matched back to their image.
        bean.setIndex(i);
        // Tap points are stored as fractions. With a screen width of 1080 and x = 270, X becomes
        // 0.25 and the tag is marked left because 270 is not past the 540 midpoint. Y is y over
        // the image's pixel height.
        bean.setLeft(!(x > bean.getWidth() / 2.0f));
        bean.setX(String.valueOf(x/(double) bean.getWidth()));
        bean.setY(String.valueOf(y/(double) imageH[i]));
        ViewDialogFragment fragment = new ViewDialogFragment();
        fragment.setCallback(new ViewDialogFragment.Callback() {

          @Override
          public void onClick(String data) {
            // An empty or null answer from the dialog adds nothing, so the tag view and the shared
            // list stay in step.
            if (!TextUtils.isEmpty(data)) {
              bean.setName(data);
              tagArr[i].addTag(bean);
              tagInfoBeans.add(bean);
            }
          }
        });
        fragment.show(getSupportFragmentManager(), "ViewDialogFragment");
      }
    });
    tagArr[i].setDeleteTagListener(new TagImageView.DeleteTagListener() {
      @Override
      public void remove(String id, TagInfoBean bean) {
        // Removes the bean from the list shared by all pages so it is not sent on with the post.
        tagInfoBeans.remove(bean);
        ToastUtil.showShort("删除标签");
      }
    });
    tagArr[i].setPath(list.get(i).getCropUrl());

    ArrayList<TagInfoBean> tagInfoBeanArrayList = new ArrayList<>();
    // The image and the tag layer get the same size, full width by the image's pixel height,
    // pushed down by the navigation bar height, so tag fractions line up with the picture.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, imageH[i]);
    params.topMargin = BarUtils.getNavBarHeight();
    ivArr[i].setLayoutParams(params);
    tagArr[i].setLayoutParams(params);
    // Each page starts with an empty tag list.
    tagArr[i].setTagList(tagInfoBeanArrayList);
  }

  /**
   * Tags from all pages; each bean's index records its page.
   */
  List<TagInfoBean> tagInfoBeans = new ArrayList<>();

  @OnClick(2131297009)
  public void onViewClicked() {
    // Posted sticky so PostMomentActivity can still receive the tags and images after it starts
    // and subscribes.
    EventBus.getDefault().postSticky(new ImgToPostEvent(tagInfoBeans, list));

    toNextThenKill(PostMomentActivity.class, null);
  }

  //-----------------------------------tag end
  @Override
  protected int getLayoutResId() {
    return R.layout.activity_preview_picture;
  }

  GPUImage gpuImage;

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @OnClick(2131296498)
  public void close() {
    finish();
  }

  @OnClick({ R.id.tv_gpu, R.id.tv_tag })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_gpu:
        rvPug.setVisibility(View.VISIBLE);
        tvGpu.setVisibility(View.GONE);
        tvTag.setVisibility(View.GONE);
        List<FilterListAdapter.FilterData> list2 = new ArrayList<>();

        // Builds 17 entries, all showing the current page's crop, with only the first marked
        // selected.
        for (int j = 0; j < 17; j++) {
          FilterListAdapter.FilterData data = new FilterListAdapter.FilterData();
          if (j == 0) {
            data.setSelect(true);
          } else {
            data.setSelect(false);
          }
          data.setUrl(list.get(pagerPosition).getCropUrl());
          list2.add(data);
        }
        mPresenter.setFilterAdapter(list2);

        break;
      case R.id.tv_tag:
        ToastUtil.showShort("点击图片添加标签");
        break;
    }
  }

  /**
   * Position 0 means no filter: the item's filter path goes back to the crop and the
   * transformation returns the bitmap untouched.
   */
  public void setFilterImage(final int position) {
    final ImageItem item = list.get(pagerPosition);
    if (position == 0) {
      item.setImageFilterPath(item.getCropUrl());
    }
    // Each call names a new JPEG under Filter on external storage by the current time, so earlier
    // outputs are not overwritten.
    final File f = new File(Environment.getExternalStorageDirectory().toString()
        + File.separator
        + "Filter"
        + File.separator, "filter_" + System.currentTimeMillis() + ".jpg");

    // Memory and disk caching are off and the signature is the filter index, so picking a filter
    // always decodes and transforms the crop again rather than reusing an earlier result.
    GlideApp.with(this)
        .load(list.get(pagerPosition).getCropUrl())
        .transform(new BitmapTransformation() {
          @Override
          protected Bitmap transform(@androidx.annotation.NonNull BitmapPool pool,
              @androidx.annotation.NonNull Bitmap toTransform, int outWidth, int outHeight) {
            if (position == 0) {
              return toTransform;
            }
            // The filtered bitmap is saved to f and the item's filter path is set to the saved
            // file before the bitmap is returned for display.
            gpuImage.setImage(toTransform);
            gpuImage.setFilter(GPUImageUtil.getFilter(position, PreviewPictureActivity.this));

            Bitmap bitmap = gpuImage.getBitmapWithFilterApplied();
            String url = PFileUtil.saveBitmapToLocalWithJPEG(bitmap, f.getAbsolutePath());
            item.setImageFilterPath(url);
            return bitmap;
          }

          @Override
          public void updateDiskCacheKey(@androidx.annotation.NonNull MessageDigest messageDigest) {

          }
        })
        .signature(new ObjectKey(position))
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(ivArr[pagerPosition]);

  }
}
