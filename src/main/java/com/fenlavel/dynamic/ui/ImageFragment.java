/*
 * Shows the device's images as a four-column grid, newest first, loaded on a worker thread and
 * handed back through a main-looper Handler. The host activity must implement SelectionProvider.
 * Every bind and tap reads the shared SelectedItemCollection from it, so selection state lives in
 * the host and survives grid refreshes. A tap toggles an item within SelectionSpec's limit, then
 * redraws the grid and, when the host is an ImageActivity, asks it to update its bottom toolbar.
 */
package com.fenlavel.dynamic.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavel.dynamic.R;
import com.fenlavel.dynamic.internal.data.MediaFilterType;
import com.fenlavel.dynamic.internal.data.MediaItem;
import com.fenlavel.dynamic.internal.data.SelectedItemCollection;
import com.fenlavel.dynamic.internal.data.SelectionSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布页下方的相册网格：列出媒体库里的图片，点击选中或取消，选中项记在宿主提供的
 * {@link SelectedItemCollection} 里，变化后让宿主刷新底部的已选列表。
 */
public class ImageFragment extends Fragment {

    private static final String ARG_FILTER_TYPE = "filter_type";
    private static final int SPAN_COUNT = 4;

    /**
     * Set in onAttach and read on every bind and every tap.
     */
    private SelectionProvider mSelectionProvider;
    private final List<MediaItem> mMediaItems = new ArrayList<>();
    private GridAdapter mAdapter;

    public static ImageFragment newInstance(MediaFilterType filterType) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_FILTER_TYPE, filterType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails at attach time, rather than on the first bind or tap, when the host cannot supply
        // the selection.
        if (!(context instanceof SelectionProvider)) {
            throw new IllegalStateException(context + " must implement ImageFragment.SelectionProvider");
        }
        mSelectionProvider = (SelectionProvider) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), SPAN_COUNT));
        mAdapter = new GridAdapter();
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts each time the view is created, so a recreated view queries the media
        // store again.
        loadImages(view.getContext().getApplicationContext());
    }

    /**
     * 让网格重新显示当前的选中状态
     */
    public void refresh() {
        // Before onCreateView there is no adapter, so an early call does nothing.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 在子线程查询媒体库，按添加时间倒序
     */
    private void loadImages(final Context context) {
        // Created before the thread starts so results are delivered on the UI thread, where the
        // list and adapter may be touched.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<MediaItem> items = new ArrayList<>();
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // Only the row id and the file path column are read: column 0 builds the content
                // Uri and column 1 becomes the item's path, which may be null.
                String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
                // try-with-resources closes the cursor even when reading fails, and a null cursor
                // simply ends the loop.
                try (Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                    while (cursor != null && cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // For id 42 the item Uri is the external images Uri with /42 appended.
                        items.add(new MediaItem(Uri.withAppendedPath(contentUri, String.valueOf(id)), cursor.getString(1)));
                    }
                } catch (RuntimeException e) {
                    // 没有存储权限或媒体库不可用时显示空网格
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been detached while the query ran; in that case
                        // the results are dropped.
                        if (!isAdded()) {
                            return;
                        }
                        // The list is replaced as a whole, so a repeated load does not append
                        // duplicates.
                        mMediaItems.clear();
                        mMediaItems.addAll(items);
                        refresh();
                    }
                });
            }
        }).start();
    }

    private void onItemClick(MediaItem item) {
        SelectedItemCollection collection = mSelectionProvider.provideSelectedItemCollection();
        // Deselecting is always allowed, even at the limit; the limit only blocks new picks.
        if (collection.isSelected(item)) {
            collection.remove(item);
        } else if (collection.maxSelectableReached()) {
            Toast.makeText(getContext(), "最多只能选择" + SelectionSpec.INSTANCE.maxSelectable + "张图片", Toast.LENGTH_SHORT).show();
            // Returning here skips the redraw and toolbar update, since nothing changed.
            return;
        } else {
            collection.add(item);
        }
        // Every cell is redrawn because removing one pick renumbers all later badges.
        refresh();
        if (getActivity() instanceof ImageActivity) {
            ((ImageActivity) getActivity()).updateBottomToolbar();
        }
    }

    public interface SelectionProvider {

        SelectedItemCollection provideSelectedItemCollection();
    }

    private class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_item_media_grid, parent, false);
            // Cells are square: height is the screen width divided by four, e.g. 1080 / 4 = 270
            // px.
            view.getLayoutParams().height = parent.getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final MediaItem item = mMediaItems.get(position);
            int size = holder.itemView.getLayoutParams().height;
            SelectionSpec.INSTANCE.imageEngine.loadThumbnail(holder.itemView.getContext(), size, holder.thumb, item.getUri());
            // 0 for images not picked, otherwise the 1-based pick order shown in the badge.
            int checkedNum = mSelectionProvider.provideSelectedItemCollection().checkedNumOf(item);
            // A new circle is built on each bind: a pink fill with the number when picked,
            // otherwise a translucent dark fill and empty text, both with a white 2 px stroke.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setStroke(2, Color.WHITE);
            circle.setColor(checkedNum > 0 ? Color.parseColor("#FF5A8C") : Color.parseColor("#33000000"));
            holder.check.setBackground(circle);
            holder.check.setText(checkedNum > 0 ? String.valueOf(checkedNum) : "");
            // The listener is set again on each bind so a recycled cell toggles the item it now
            // shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mMediaItems.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView thumb;
            final TextView check;

            ViewHolder(View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.dynamic_iv_thumb);
                check = itemView.findViewById(R.id.dynamic_tv_check);
            }
        }
    }
}
