/*
 * Lets the user pick media files from device storage, grouped into folders, and reports the choice
 * through OnFileSelectedCallback. onCreateView embeds a child ChooseFileFragment that shows and
 * selects files. It then asks for read-storage permission on API 23 and up and, once allowed,
 * builds the folder list and shows its first entry. A drop-down RecyclerView of folders swaps the
 * child's data. The next button passes the selected files and their paths to the callback. The
 * close button first clears the selection and cancels only when nothing is selected.
 */
package com.welvaria.common.widget.album;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvaria.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectMediaMainFragment extends Fragment
{
    private static final int READ_EXTERNAL_STORAGE_CODE = 9001;

    /**
     * 返回的结果，文件路径集合 arraylist：String
     */
    public static final String RESULT_DATA = "result_data";
    /**
     * 最多选择数据
     */
    public static final String EXTRA_SELECT_COUNT = "select_count";
    /**
     * 类型,支持常规mime
     */
    public static final String EXTRA_TYPE = "type";

    /**
     * Defaults to 1 and is replaced from EXTRA_SELECT_COUNT in setArguments; a missing key also
     * gives 1.
     */
    private int maxCount = 1;
    private String mimeType = "image/*";

    /**
     * Stays null until initView runs, which is why getItemCount falls back to 0.
     */
    private ArrayList<DirData> mDirList;
    private RecyclerView mMenuRecycler;
    private MenuAdapter mAdapter;
    private TextView titleBtn;

    private View mContentView;
    ChooseFileFragment mMediaFragment;
    private OnFileSelectedCallback onFileSelectedCallback;

    @Override
    public void setArguments(@Nullable Bundle args)
    {
        super.setArguments(args);
        if(args != null)
        {
            maxCount = args.getInt(EXTRA_SELECT_COUNT, 1);
            mimeType = args.getString(EXTRA_TYPE, "image/*");
            if(mMediaFragment != null)
            {
                mMediaFragment.setMaxSelectCount(maxCount);
            }
            // Arguments may arrive before or after the view exists. Before, the fields are simply
            // read later. After, the child's limit is updated above and the folder list is
            // reloaded here.
            if(mContentView != null)
            {
                requestPermission();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be assigned before any lookup, since the findViewById helper returns null while
        // mContentView is null.
        mContentView = inflater.inflate(R.layout.fragment_media_selected_main, container, false);
        mMenuRecycler = findViewById(R.id.menu_box);
        titleBtn = findViewById(R.id.title);
        // Runs before requestPermission because initView ends in showMenuItem, which dereferences
        // mMediaFragment.
        initFragment();
        // Tapping the content area takes the same path as the close button.
        findViewById(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCloseBtn(v);
            }
        });
        findViewById(R.id.nextBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNextBtn(v);
            }
        });
        findViewById(R.id.menu_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMenuBtn(v);
            }
        });
        // The adapter must exist before requestPermission. Below Android M, or when permission is
        // already held, initView runs synchronously inside that call and ends with
        // mAdapter.notifyDataSetChanged.
        mAdapter = new MenuAdapter();
        mMenuRecycler.setAdapter(mAdapter);
        mMenuRecycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        requestPermission();
        return mContentView;
    }

    public void setOnFileSelectedCallback(OnFileSelectedCallback onFileSelectedCallback)
    {
        this.onFileSelectedCallback = onFileSelectedCallback;
    }

    /**
     * Looks up views only inside the inflated root; it returns null before onCreateView, and the
     * callers in this class do not check for that.
     */
    @SuppressWarnings("unchecked")
    protected  <T extends View> T findViewById(@IdRes int id) {
        if(mContentView == null)
        {
            return null;
        }
        return  mContentView.findViewById(id);
    }

    public void requestPermission()
    {
        // Below Android M no runtime grant is needed, so files load at once. Otherwise a missing
        // permission is requested and loading resumes in onRequestPermissionsResult.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            initView();
        }
        else if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED)
        {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    READ_EXTERNAL_STORAGE_CODE);
        }
        else
        {
            initView();
        }
    }

    /**
     * A child list already held by the child fragment manager is reused; otherwise a new one is
     * created and added. The add is committed asynchronously, not applied immediately.
     */
    protected void initFragment()
    {
        FragmentManager fm = getChildFragmentManager();
        Fragment restored = fm.findFragmentById(R.id.fragmentContainer);
        mMediaFragment = restored instanceof ChooseFileFragment ? (ChooseFileFragment) restored : new ChooseFileFragment();
        // The limit and listener are set on the reused child as well as a new one, so both paths
        // end configured the same way.
        mMediaFragment.setMaxSelectCount(maxCount);
        mMediaFragment.setOnFileSelectLisenter(new ChooseFileFragment.OnFileSelectLisenter() {
            @Override
            public void onChanged(int position, FileData data, boolean isSelected) {
                // Re-evaluated on every selection change: the next button is enabled only while at
                // least one file is selected, and a null or empty list disables it.
                ArrayList<FileData> selectData = mMediaFragment.getSelectedFiles();
                if(selectData == null || selectData.isEmpty())
                {
                    findViewById(R.id.nextBtn).setEnabled(false);
                }
                else
                {
                    findViewById(R.id.nextBtn).setEnabled(true);
                }
            }
        });
        if(restored == null)
        {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fragmentContainer, mMediaFragment);
            transaction.commit();
        }
    }

    protected void initView()
    {
        // All image and video files are loaded in one pass; the "All" entry holds the full list,
        // and every other entry is a subset of it.
        ArrayList<FileData> datas = FileManagerUtils.getImgAndVideoByDir(getContext());
        DirData allMedia = new DirData("All", "全部", "");
        allMedia.setChildFiles(datas);

        DirData cameraDir = new DirData("手机相册", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        DirData screenshotDir = new DirData("screenshots", "手机截图", "");
        DirData screenRecordDir = new DirData("screenrecords", "手机录制", "");
        DirData downloadDir = new DirData("手机下载", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
        Map<String, DirData> dirMap = new HashMap<>();
        for(FileData item : datas)
        {
            // Each file goes to the first group it matches, so the order of checks matters. Camera
            // matches by full parent path: the DCIM folder itself or its Camera or Video
            // subfolders. Screenshots and screen recordings match by folder name, ignoring case
            // and location. Downloads matches by exact path. For example, a file in
            // DCIM/Screenshots fails the three DCIM paths and lands in the screenshot group.
            if(cameraDir.getPath().equals(item.getParentPath()) || (cameraDir.getPath() + "/Camera").equals(item.getParentPath()) || (cameraDir.getPath() + "/Video").equals(item.getParentPath()))
            {
                cameraDir.addFileData(item);
            }
            else if(screenshotDir.getName().toLowerCase().equals(item.getParentName().toLowerCase()))
            {
                screenshotDir.addFileData(item);
            }
            else if(screenRecordDir.getName().toLowerCase().equals(item.getParentName().toLowerCase()))
            {
                screenRecordDir.addFileData(item);
            }
            else if(downloadDir.getPath().equals(item.getParentPath()))
            {
                downloadDir.addFileData(item);
            }
            else
            {
                // Files left over are grouped by exact parent path, and a folder's DirData is
                // created when its first file is met.
                DirData dirData = dirMap.get(item.getParentPath());
                if(dirData == null)
                {
                    dirData = new DirData(item.getParentName(), item.getParentName(), item.getParentPath());
                    dirMap.put(item.getParentPath(), dirData);
                }
                dirData.addFileData(item);
            }
        }
        mDirList = new ArrayList<>();
        // Fixed groups are listed only when non-empty and always in this order. The other folders
        // follow in HashMap iteration order, which carries no guarantee.
        if(allMedia.getCount() > 0) {
            mDirList.add(allMedia);
        }
        if(cameraDir.getCount() > 0) {
            mDirList.add(cameraDir);
        }
        if(screenshotDir.getCount() > 0) {
            mDirList.add(screenshotDir);
        }
        if(screenRecordDir.getCount() > 0) {
            mDirList.add(screenRecordDir);
        }
        if(downloadDir.getCount() > 0) {
            mDirList.add(downloadDir);
        }
        for(Map.Entry<String, DirData> item : dirMap.entrySet())
        {
            mDirList.add(item.getValue());
        }
        // Index 0 is normally "All". With no files the list is empty and the range check in
        // showMenuItem makes this a no-op.
        showMenuItem(0);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Showing the menu hides the next button and content area and swaps the title arrow. Bounds
     * are set first because setCompoundDrawables draws using the bounds already on the drawable.
     */
    public void showAndHideMenu(boolean isShow) {
        if (isShow) {
            mMenuRecycler.setVisibility(View.VISIBLE);
            findViewById(R.id.nextBtn).setVisibility(View.GONE);
            findViewById(R.id.content).setVisibility(View.GONE);

            Drawable drawable = getResources().getDrawable(R.drawable.ic_media_select_arrup);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            titleBtn.setCompoundDrawables(null, null, drawable, null);
        } else {
            mMenuRecycler.setVisibility(View.GONE);
            findViewById(R.id.nextBtn).setVisibility(View.VISIBLE);
            findViewById(R.id.content).setVisibility(View.VISIBLE);

            Drawable drawable = getResources().getDrawable(R.drawable.ic_media_select_arrdown);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            titleBtn.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public void showMenuItem(int position)
    {
        // Out-of-range positions are ignored, including the -1 that getAdapterPosition returns
        // when a holder has no adapter position.
        if(position >= 0 && position < mDirList.size())
        {
            DirData data = mDirList.get(position);
            mMediaFragment.setDatas(data.getChildFiles());
            titleBtn.setText(data.getDisplayName());
        }
    }

    /**
     * Acts in two steps: with files selected, a press only clears them; a further press with
     * nothing selected cancels.
     */
    public void clickCloseBtn(View v) {
        ArrayList<FileData> selectData = mMediaFragment.getSelectedFiles();
        if (selectData != null && !selectData.isEmpty()) {
            mMediaFragment.clearSelected();
        } else {
            if(onFileSelectedCallback !=null)
            {
                onFileSelectedCallback.onCancel();
            }
        }
    }

    public void clickNextBtn(View v) {
        Intent i = new Intent();
        ArrayList<FileData> selectData = mMediaFragment.getSelectedFiles();
        ArrayList<String> imgPathList = null;
        // When getSelectedFiles returns null, the callback gets null for both the files and the
        // path list. Otherwise the paths follow the selection order, one per file.
        if(selectData !=null)
        {
            imgPathList = new ArrayList<>(selectData.size());
            for(FileData item: selectData)
            {
                imgPathList.add(item.getPath());
            }
            i.putExtra(RESULT_DATA, imgPathList);
        }
        if(onFileSelectedCallback !=null)
        {
            onFileSelectedCallback.onSelected(selectData, imgPathList);
        }
    }

    public void clickMenuBtn(View v) {
        // A hidden menu opens and a visible one closes, so the same button toggles it.
        showAndHideMenu(mMenuRecycler.getVisibility() == View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is inspected, as a single permission was requested. A denial shows
        // a dialog whose button reports a cancel.
        if(grantResults.length > 0 && grantResults[0] == PermissionChecker.PERMISSION_GRANTED)
        {
            initView();
        }
        else
        {
            new AlertDialog.Builder(getContext())
                    .setTitle("授权失败")
                    .setMessage("您将无法使用该功能")
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(onFileSelectedCallback !=null)
                            {
                                onFileSelectedCallback.onCancel();
                            }
                        }
                    })
                    .show();

        }
    }

    /**
     * Reads the outer fragment's mDirList directly, so it must be notified whenever that list is
     * replaced, as initView does.
     */
    public class MenuAdapter extends RecyclerView.Adapter<MenuVH>
    {
        @NonNull
        @Override
        public MenuVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_item_text, parent, false);
            return new MenuVH(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull MenuVH holder, int position) {
            holder.bindData(mDirList.get(position));
        }

        @Override
        public int getItemCount() {
            return mDirList == null ? 0 : mDirList.size();
        }
    }

    public class MenuVH extends RecyclerView.ViewHolder
    {
        private TextView nameView;
        private ImageView imageView;

        public MenuVH(@NonNull View itemView)
        {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_name);
            imageView = itemView.findViewById(R.id.item_img);
        }

        public void bindData(DirData data)
        {
            nameView.setText(data.getDisplayName());
            // Each menu row shows the folder's display name and a thumbnail loaded through Glide
            // from getThumbPath.
            Glide.with(getActivity()).load(data.getThumbPath()).into(imageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than at bind time, so it stays
                    // correct if rows move. The click shows that folder's files and closes the
                    // menu.
                    showMenuItem(getAdapterPosition());
                    showAndHideMenu(false);
                }
            });
        }
    }


    /**
     * onCancel fires from the close button with nothing selected or from the permission-denied
     * dialog. onSelected fires from the next button with the files and their paths in matching
     * order.
     */
    public interface OnFileSelectedCallback
    {
        void onCancel();

        void onSelected(ArrayList<FileData> datas, ArrayList<String> paths);
    }
}
