package com.fenlavel.dynamic.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlavel.dynamic.R;
import com.fenlavel.dynamic.internal.data.MediaItem;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 发布页横向的已选图片列表，每张带删除按钮。
 */
public class DynamicMediaAdapter extends RecyclerView.Adapter<DynamicMediaAdapter.ViewHolder> {

    private final List<MediaItem> mMedias;
    private final List<String> mPaths;
    private OnMediaItemClickListener mListener;

    /**
     * @param medias 已选的图片
     * @param paths  已选图片的文件路径，删除时同步移除
     */
    public DynamicMediaAdapter(List<MediaItem> medias, List<String> paths) {
        mMedias = medias;
        mPaths = paths;
    }

    public void registerOnMediaClickListener(OnMediaItemClickListener listener) {
        mListener = listener;
    }

    public void cleanData() {
        mMedias.clear();
        mPaths.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        MediaItem item = mMedias.get(position);
        Glide.with(holder.media).load(item.getPath() != null ? item.getPath() : item.getUri())
                .centerCrop().into(holder.media);
        holder.media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && mListener != null) {
                    mListener.onItemClick(holder.media, mMedias.get(pos), pos);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                MediaItem item = mMedias.remove(pos);
                mPaths.remove(item.getPath());
                notifyItemRemoved(pos);
                if (mListener != null) {
                    mListener.onItemDeleteClick(item, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMedias.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundedImageView media;
        final ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
            media = itemView.findViewById(R.id.dynamic_iv_media);
            delete = itemView.findViewById(R.id.dynamic_iv_delete);
        }
    }

    public interface OnMediaItemClickListener {

        void onItemClick(RoundedImageView imageView, MediaItem item, int position);

        void onItemDeleteClick(MediaItem item, int position);
    }
}
