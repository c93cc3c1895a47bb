/*
 * Lets the user browse local JPEG and MP4 files grouped into albums, pick some, and return their
 * paths to the caller. onCreate attaches the file fragment and the album menu, then asks for
 * read-storage permission. Only once that permission is held does initView query FileManagerUtils,
 * split the results into DirData albums and hand the first album to the fragment. Tapping the
 * title toggles the album menu, and choosing an album swaps the fragment's data. The next button
 * returns the selected paths with RESULT_OK, while close first clears the selection and only
 * cancels when nothing is selected.
 */
package com.welvaria.common.widget.album;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvaria.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MediaSelectedActivity extends AppCompatActivity {
    /**
     * Intent extra holding the maximum number of files that may be selected.
     */
    public static final String EXTRA_SELECT_COUNT = "select_count";
    /**
     * Result extra: an ArrayList of file paths in selection order.
     */
    public static final String RESULT_DATA = "result_data";

    ChooseFileFragment mMediaFragment;
    private RecyclerView mMenuRecycler;
    private TextView titleBtn;

    private MenuAdapter mAdapter;
    /**
     * Stays null until initView runs; the menu adapter reports zero rows until then.
     */
    private ArrayList<DirData> mDirList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_selected);

        mMenuRecycler = (RecyclerView) findViewById(R.id.menu_box);
        titleBtn = (TextView) findViewById(R.id.title);

        // The fragment must exist before initView, which may run at once from requestPermission
        // and calls showMenuItem.
        initFragment();

        mAdapter = new MenuAdapter();
        mMenuRecycler.setAdapter(mAdapter);
        mMenuRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));


        requestPermission();
    }

    public void requestPermission() {
        // Below API 23 the permission is granted at install time, so the files load directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            initView();
            return;
        }
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, READ_EXTERNAL_STORAGE_CODE);
        } else {
            initView();
        }

    }

    private static final int READ_EXTERNAL_STORAGE_CODE = 9001;

    protected void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // instead of adding a second one; the listener is attached again either way.
        boolean restored = fm.findFragmentById(R.id.fragmentContainer) instanceof ChooseFileFragment;
        if (restored) {
            mMediaFragment = (ChooseFileFragment) fm.findFragmentById(R.id.fragmentContainer);
        } else {
            mMediaFragment = new ChooseFileFragment();
        }

        mMediaFragment.setOnFileSelectLisenter(new ChooseFileFragment.OnFileSelectLisenter() {
            @Override
            public void onChanged(int index, FileData fileData, boolean unselect) {
                // The next button is enabled only while at least one file is selected; this also
                // runs after setDatas and clearSelected, which pass a null file.
                ArrayList<FileData> list = mMediaFragment.getSelectedFiles();
                if (list != null && !list.isEmpty()) {
                    findViewById(R.id.nextBtn).setEnabled(true);
                } else {
                    findViewById(R.id.nextBtn).setEnabled(false);
                }
            }
        });

        if (!restored) {
            FragmentTransaction mFragmentTransaction = fm.beginTransaction();
            mFragmentTransaction.add(R.id.fragmentContainer, mMediaFragment);
            mFragmentTransaction.commit();
        }
    }

    protected void initView() {
        Intent intent = getIntent();
        String type = intent.getType();
        if (TextUtils.isEmpty(type)) {
            //全部
        }
        //第一次加载
        ArrayList<FileData> list = FileManagerUtils.getImgAndVideoByDir(this);

        DirData allFile = new DirData("All", "全部", "");
        allFile.setChildFiles(list);

        DirData camera = new DirData("手机相册", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        DirData screenshots = new DirData("screenshots", "手机截图", "");
        DirData screenrecords = new DirData("screenrecords", "手机录制", "");

        DirData download = new DirData("手机下载", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));


        Map<String, DirData> others = new HashMap<>();

        // Each file lands in exactly one album, tested in this order: the camera album (parent
        // path equal to DCIM, DCIM/Camera or DCIM/Video), screenshots and screen recordings
        // (parent name compared case-insensitively, so a parent named "Screenshots" matches),
        // Downloads by parent path, and otherwise an album keyed by parent path.
        for (FileData fileData : list) {
            if (camera.getPath().equals(fileData.getParentPath()) ||
                    (camera.getPath() + "/Camera").equals(fileData.getParentPath()) ||
                    (camera.getPath() + "/Video").equals(fileData.getParentPath())
            ) {
                camera.addFileData(fileData);
            } else if (screenshots.getName().toLowerCase().equals(fileData.getParentName().toLowerCase())) {
                screenshots.addFileData(fileData);
            } else if (screenrecords.getName().toLowerCase().equals(fileData.getParentName().toLowerCase())) {
                screenrecords.addFileData(fileData);
            } else if (download.getPath().equals(fileData.getParentPath())) {
                download.addFileData(fileData);
            } else {
                // Keyed by full parent path, so two folders with the same name in different places
                // stay separate albums.
                DirData isExist = others.get(fileData.getParentPath());
                if (isExist == null) {
                    isExist = new DirData(fileData.getParentName(), fileData.getParentName(), fileData.getParentPath());
                    others.put(fileData.getParentPath(), isExist);
                }
                isExist.addFileData(fileData);
            }
        }


        // Only non-empty albums are listed, with the fixed ones first; the remaining folders
        // follow in HashMap iteration order.
        mDirList = new ArrayList<>();
        if (allFile.getCount() > 0) {
            mDirList.add(allFile);
        }
        if (camera.getCount() > 0) {
            mDirList.add(camera);
        }
        if (screenshots.getCount() > 0) {
            mDirList.add(screenshots);
        }
        if (screenrecords.getCount() > 0) {
            mDirList.add(screenrecords);
        }
        if (download.getCount() > 0) {
            mDirList.add(download);
        }

        for (Map.Entry<String, DirData> entry : others.entrySet()) {
            mDirList.add(entry.getValue());
        }

        // Shows "All" when any file was found; with no files mDirList is empty and showMenuItem
        // returns early.
        showMenuItem(0);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The open menu hides the next button and the content area, and the title arrow flips to
     * match.
     */
    public void showAndHideMenu(boolean show) {
        if (show) {
            mMenuRecycler.setVisibility(View.VISIBLE);
            findViewById(R.id.nextBtn).setVisibility(View.GONE);
            findViewById(R.id.content).setVisibility(View.GONE);

            Drawable upDrawable = getResources().getDrawable(R.drawable.ic_media_select_arrup);
            upDrawable.setBounds(0, 0, upDrawable.getIntrinsicWidth(), upDrawable.getIntrinsicHeight());
            titleBtn.setCompoundDrawables(null, null, upDrawable, null);
        } else {
            mMenuRecycler.setVisibility(View.GONE);
            findViewById(R.id.nextBtn).setVisibility(View.VISIBLE);
            findViewById(R.id.content).setVisibility(View.VISIBLE);
            Drawable downDrawable = getResources().getDrawable(R.drawable.ic_media_select_arrdown);
            downDrawable.setBounds(0, 0, downDrawable.getIntrinsicWidth(), downDrawable.getIntrinsicHeight());
            titleBtn.setCompoundDrawables(null, null, downDrawable, null);
        }
    }

    public void showMenuItem(int index) {
        // Guards against stale or missing adapter positions, such as when the list is empty.
        if (index < 0 || index >= mDirList.size()) {
            return;
        }
        DirData data = mDirList.get(index);
        mMediaFragment.setDatas(data.getChildFiles());
        titleBtn.setText(data.getDisplayName());
    }

    /**
     * With files selected the first tap only clears them; a tap with nothing selected cancels and
     * closes.
     */
    public void clickCloseBtn(View v) {
        ArrayList<FileData> list = mMediaFragment.getSelectedFiles();

        if (list != null && !list.isEmpty()) {
            mMediaFragment.clearSelected();
        } else {
            setResult(RESULT_CANCELED, null);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, null);
        super.onBackPressed();
    }

    /**
     * Paths are copied in selection order; if the list were null the extra would be omitted but
     * RESULT_OK still sent.
     */
    public void clickNextBtn(View v) {
        Intent intent = new Intent();
        ArrayList<FileData> list = mMediaFragment.getSelectedFiles();
        if (list != null) {
            ArrayList<String> mlist = new ArrayList<>(list.size());
            for (FileData fileData : list) {
                mlist.add(fileData.getPath());
            }
            intent.putExtra(RESULT_DATA, mlist);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    public void clickMenuBtn(View v) {
        // The menu state is taken from the recycler's visibility, so each tap opens it when hidden
        // and closes it when shown.
        boolean show = mMenuRecycler.getVisibility() == View.GONE;
        showAndHideMenu(show);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked; an empty result (a cancelled request) or a denial shows
        // a dialog whose button finishes the activity.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initView();
        } else {
            new AlertDialog.Builder(this).setTitle("授权失败").setMessage("您将无法使用该功能").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MediaSelectedActivity.this.finish();
                }
            }).show();
        }
    }


    /**
     * Reads mDirList of the outer activity directly, so initView must call notifyDataSetChanged
     * after rebuilding it.
     */
    public class MenuAdapter extends RecyclerView.Adapter<MenuVH> {
        @NonNull
        @Override
        public MenuVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_item_text, parent, false);
            return new MenuVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MenuVH holder, int position) {
            DirData data = mDirList.get(position);
            holder.bindData(data);
        }

        @Override
        public int getItemCount() {
            return mDirList == null ? 0 : mDirList.size();
        }
    }

    public class MenuVH extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView imageView;

        public MenuVH(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_name);
            imageView = (ImageView) itemView.findViewById(R.id.item_img);
        }

        public void bindData(DirData data) {
            nameView.setText(data.getDisplayName());
            Glide.with(MediaSelectedActivity.this).load(data.getThumbPath()).into(imageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Loads the album at the row's current position into the fragment, then closes
                    // the menu.
                    MediaSelectedActivity.this.showMenuItem(getAdapterPosition());
                    MediaSelectedActivity.this.showAndHideMenu(false);
                }
            });
        }
    }
}
