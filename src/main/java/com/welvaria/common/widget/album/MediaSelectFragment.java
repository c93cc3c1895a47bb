/*
 * Shows media files in a three-column grid and keeps an ordered multi-selection of them. The
 * fragment owns the selected list, and the adapter turns it into a position-to-SelectData map
 * through resort so that each selected cell shows its 1-based selection number. A tap in MediaVH
 * calls the adapter's listener, which the constructor points at the fragment's own handler. That
 * handler applies the limit from the hosting activity's intent, updates the list, rebuilds the
 * map, refreshes cells and finally forwards the event to an outside listener. setDatas and
 * clearSelected also notify that listener with index 0 and a null file.
 */
package com.welvaria.common.widget.album;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvaria.app.R;
import com.welvaria.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MediaSelectFragment extends Fragment {
    private View mContentView;
    private RecyclerView recyclerView;
    /**
     * Selected files in the order they were picked; a file's index here becomes its badge number
     * minus one, and getSelectedFiles hands out this same list.
     */
    private ArrayList<FileData> mCurrentSelectedList = new ArrayList<>();

    /**
     * Created with the fragment so setDatas can run before the view exists; its listener is
     * installed in the constructor.
     */
    private MediaSelectAdapter mAdpater = new MediaSelectAdapter();
    private OnFileSelectLisenter onFileSelectLisenter;


    public interface OnFileSelectLisenter {
        /**
         * unselect is true when the tapped item was selected at its last bind and should now be
         * removed.
         */
        void onChanged(int index, FileData fileData, boolean unselect);
    }

    public MediaSelectFragment() {
        mAdpater.setLisenter(new OnFileSelectLisenter() {
            @Override
            public void onChanged(int index, FileData fileData, boolean unselect) {
                if (unselect) {
                    mCurrentSelectedList.remove(fileData);
                } else {
                    // Tapping an already selected file without the unselect flag changes nothing
                    // and sends no notification.
                    if (mCurrentSelectedList.contains(fileData)) {
                        return;
                    }
                    // The limit comes from the host activity's intent, defaulting to 1, so the
                    // fragment must be attached; with a limit of 3 and three files chosen, a
                    // fourth tap only shows the toast and returns.
                    int selectCount = getActivity().getIntent().getIntExtra(MediaSelectedActivity.EXTRA_SELECT_COUNT, 1);
                    if (mCurrentSelectedList.size() >= selectCount) {
                        Toast.makeText(getContext(), "最多选择" + selectCount + "个", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        mCurrentSelectedList.add(fileData);
                    }
                }

                // After an add only the tapped cell changes, so one item is refreshed; a removal
                // renumbers the others (removing the first of three turns badges 2 and 3 into 1
                // and 2), so every cell is rebound.
                mAdpater.resort(mCurrentSelectedList);
                if (!unselect) {
                    mAdpater.notifyItemChanged(index);
                } else {
                    mAdpater.notifyDataSetChanged();
                }


                // Forwarded only after the list and adapter are updated, so the outside listener
                // can read getSelectedFiles directly.
                if (onFileSelectLisenter != null) {
                    onFileSelectLisenter.onChanged(index, fileData, unselect);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_media_selected, container, false);

        initView();


        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ToastUtil.showShort("onResume");
    }

    /**
     * Returns null before onCreateView has inflated the layout; the result is cast unchecked to
     * whatever view type the caller expects.
     */
    protected <T extends View> T findViewById(@IdRes int resId) {
        if (mContentView == null) {
            return null;
        }
        return (T) mContentView.findViewById(resId);
    }

    protected void initView() {
        // Must run after mContentView is inflated, since findViewById returns null before then.
        recyclerView = findViewById(R.id.search_src_text);
        recyclerView.setAdapter(mAdpater);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);


    }

    /**
     * Selections carry over to the new list only where a selected file's path equals an item's
     * path; selected files absent from it stay in mCurrentSelectedList without a badge.
     */
    public void setDatas(ArrayList<FileData> datas) {
        mAdpater.setDatas(datas, mCurrentSelectedList);
        if (recyclerView != null) {
            mAdpater.notifyDataSetChanged();
        }
        if (onFileSelectLisenter != null) {
            onFileSelectLisenter.onChanged(0, null, false);
        }
    }

    public ArrayList<FileData> getSelectedFiles() {
        return mCurrentSelectedList;
    }

    public void setOnFileSelectLisenter(OnFileSelectLisenter lisenter) {
        this.onFileSelectLisenter = lisenter;
    }

    /**
     * Both the fragment's list and the adapter's map are emptied, so every cell is rebound with a
     * blank badge.
     */
    public void clearSelected() {
        mCurrentSelectedList.clear();
        mAdpater.clearSelected();
        mAdpater.notifyDataSetChanged();
        if (onFileSelectLisenter != null) {
            onFileSelectLisenter.onChanged(0, null, false);
        }
    }


    public static class MediaSelectAdapter extends RecyclerView.Adapter<MediaVH> {
        private ArrayList<FileData> datas;

        /**
         * Maps adapter position to SelectData; only selected positions have keys, and the map is
         * replaced wholesale by each resort or clearSelected.
         */
        Map<Integer, SelectData> selecteds;
        OnFileSelectLisenter lisenter;

        public void setDatas(ArrayList<FileData> datas, ArrayList<FileData> currentSelected) {
            this.datas = datas;
            // clearSelected resets the map first, and resort then rebuilds it against the new
            // datas.
            clearSelected();

            resort(currentSelected);

        }

        public void clearSelected() {
            selecteds = new HashMap<>();
            if (datas != null) {
            }
        }

        /**
         * For each selected file with a non-empty path, the first item with an equal path gets
         * SelectData(true, i). With selected [B, A] and datas [A, B, C] the map becomes
         * {1:(true,0), 0:(true,1)}, so B shows "1" and A shows "2". Files not found in datas get
         * no entry.
         */
        public void resort(ArrayList<FileData> currentSelected) {
            this.selecteds = new HashMap<>();
            if (currentSelected == null || datas == null || currentSelected.isEmpty() || datas.isEmpty()) {
                return;
            }
            for (int i = 0; i < currentSelected.size(); i++) {
                FileData fileData = currentSelected.get(i);
                if (TextUtils.isEmpty(fileData.getPath())) {
                    continue;
                }
                for (int j = 0; j < datas.size(); j++) {
                    FileData item = datas.get(j);
                    if (fileData.getPath().equals(item.getPath())) {
                        selecteds.put(j, new SelectData(true, i));
                        break;
                    }
                }
            }
        }

        @NonNull
        @Override
        public MediaVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_item_1, parent, false);
            MediaVH vh = new MediaVH(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull MediaVH holder, int position) {
            FileData data = datas.get(position);
            // No entry means unselected, shown with a blank badge.
            SelectData selectData = selecteds.get(position);

            holder.bingData(data);
            if (selectData == null) {
                holder.selected(false, "");
            } else {
                holder.selected(selectData.isSelcted(), "" + (selectData.getSortIndex() + 1));
            }
            // The SelectData captured here decides the unselect flag on the next tap, which is why
            // every selection change triggers a rebind.
            holder.bindLisenter(lisenter, data, selectData);
        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }

        public void setLisenter(OnFileSelectLisenter lisenter) {
            this.lisenter = lisenter;
        }
    }


    public static class MediaVH extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView tagView;
        private TextView fileTypeView;

        public MediaVH(@NonNull View itemView) {
            super(itemView);
            imageView = this.findViewById(R.id.item_img);
            tagView = this.findViewById(R.id.item_badge);
            fileTypeView = this.findViewById(R.id.item_type_info);
        }

        protected <T extends View> T findViewById(@IdRes int resId) {
            if (itemView == null) {
                return null;
            }
            return (T) itemView.findViewById(resId);
        }

        protected Context getContext() {
            return itemView.getContext();
        }

        /**
         * Sets the badge view's selected state and its text, the 1-based number or an empty
         * string.
         */
        public void selected(boolean isSelected, String text) {
            tagView.setSelected(isSelected);
            tagView.setText(text);
        }

        /**
         * The type label is hidden first so a recycled holder never keeps the previous item's
         * label; it is shown only when the MIME type contains "image" or "video".
         */
        public void bingData(FileData data) {
            Glide.with(getContext()).load(data.getPath()).into(imageView);

            String s = data.getType();
            fileTypeView.setVisibility(View.GONE);
            if (s.indexOf("image") >= 0) {
                fileTypeView.setText("图片");
                fileTypeView.setVisibility(View.VISIBLE);
            } else if (s.indexOf("video") >= 0) {
                fileTypeView.setText("视频");
                fileTypeView.setVisibility(View.VISIBLE);
            }
        }


        /**
         * The position is read when the click happens, not at bind time, so it follows later
         * moves; the flag is true only if the item was selected at bind.
         */
        public void bindLisenter(OnFileSelectLisenter lisenter, FileData data, SelectData selectData) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lisenter != null) {
                        lisenter.onChanged(getAdapterPosition(), data, selectData == null ? false : selectData.isSelcted());
                    }
                }
            });
        }
    }

    /**
     * A selection state plus sortIndex, the zero-based position of the file in the fragment's
     * selected list.
     */
    public static class SelectData {
        public SelectData(boolean isSelcted, int sortIndex) {
            this.isSelcted = isSelcted;
            this.sortIndex = sortIndex;
        }

        int sortIndex = -1;
        boolean isSelcted = false;

        public int getSortIndex() {
            return sortIndex;
        }

        public void setSortIndex(int sortIndex) {
            this.sortIndex = sortIndex;
        }

        public boolean isSelcted() {
            return isSelcted;
        }

        public void setSelcted(boolean selcted) {
            isSelcted = selcted;
        }
    }
}
