/*
 * Supplies pages for a vertical short-video pager from a list of TiktokVideoBean. instantiateItem
 * takes a view from mViewPool or inflates a new one with its ViewHolder in the tag, and queues the
 * video in PreloadManager. bind then resets the playback widgets, fills in cover, author and
 * counts, and wires the buttons to MyClickListener. destroyItem removes the view, cancels its
 * preload and returns it to the pool. setPrimaryItem records the page on screen so the host can
 * reach its player through getPrimaryItem.
 */
package lz.liulian.dc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bean.TiktokVideoBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yuyue.tiktok.PreloadManager;
import com.yuyue.tiktok.TikTokView;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.view.tiktok.LikeAnimationView;
import lz.liulian.dc.view.tiktok.TikTokLoadingBarView;

/**
 * 短视频竖向翻页的页面：封面、作者、点赞、评论、私信和视频通话按钮。页面 View 复用，
 * 每页的 {@link ViewHolder} 放在 View 的 tag 里。
 */
public class TiktokAdapter extends PagerAdapter {

    /**
     * The caller's list is held, not copied, so changes to it show after notifyDataSetChanged;
     * getCount treats a null list as empty.
     */
    private final List<TiktokVideoBean> mVideoBeans;
    /**
     * 移出屏幕的页面，留着复用
     */
    private final List<View> mViewPool = new ArrayList<>();
    /**
     * Set by setPrimaryItem whenever the pager reports its current page; null until the first
     * call.
     */
    private View mPrimaryItem;
    /**
     * 为 true 时列表整个换过，notifyDataSetChanged 会重建全部页面
     */
    private boolean mRefresh;
    private MyClickListener mMyClickListener;

    public TiktokAdapter(List<TiktokVideoBean> videoBeans) {
        mVideoBeans = videoBeans;
    }

    public void setMyClickListener(MyClickListener listener) {
        mMyClickListener = listener;
    }

    /**
     * The flag stays as set: while it is true, every notifyDataSetChanged drops and recreates all
     * pages, not just the changed ones.
     */
    public void setRefresh(boolean refresh) {
        mRefresh = refresh;
    }

    /**
     * 当前显示的页面
     */
    public View getPrimaryItem() {
        return mPrimaryItem;
    }

    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is its own root View, as instantiateItem returns it.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager destroy and re-instantiate the page; POSITION_UNCHANGED
        // keeps it where it is.
        return mRefresh ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        View view;
        ViewHolder viewHolder;
        // A new view is inflated only when no pooled one is left; its ViewHolder goes in the tag
        // so reused views skip findViewById.
        if (mViewPool.isEmpty()) {
            view = LayoutInflater.from(context).inflate(R.layout.tiktok_item_video, container, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            // Any pooled view fits any position, because bind overwrites everything a page shows.
            view = mViewPool.remove(0);
            viewHolder = (ViewHolder) view.getTag();
        }
        final TiktokVideoBean bean = mVideoBeans.get(position);
        // The preload task is keyed by video path and removed again in destroyItem.
        PreloadManager.getInstance(context).addPreloadTask(bean.getVideoPath(), position);
        bind(context, viewHolder, bean, position);
        container.addView(view);
        return view;
    }

    private void bind(Context context, final ViewHolder viewHolder, final TiktokVideoBean bean, int position) {
        // mPosition lets the host match a holder to its list position.
        viewHolder.mPosition = position;
        // The loading animation and progress are cleared because a reused view may still show the
        // state of the page it held before.
        viewHolder.loadingView.stopAnimator();
        viewHolder.loadingView.setVisibility(View.GONE);
        viewHolder.progressBar.setProgress(0);
        viewHolder.progressBar.setVisibility(View.GONE);
        // 封面取视频的一帧；已预加载完的用本地文件
        Glide.with(context).load(PreloadManager.getInstance(context).getPlayUrl(bean.getVideoPath()))
                .into(viewHolder.mTikTokView.getThumb());
        Glide.with(context).load(bean.getPhoto()).apply(RequestOptions.circleCropTransform()).into(viewHolder.ivAvatar);
        viewHolder.tvNickname.setText(bean.getNickname());
        // An isLike of 0 shows the empty icon; any other value shows the filled one.
        viewHolder.likeAnimationView.ivLike.setImageResource(bean.getIsLike() == 0 ? R.mipmap.icon_video_unstar : R.mipmap.icon_video_star);
        // A total of 0 shows the word "赞" instead of the number.
        viewHolder.tvLikeAmount.setText(bean.getLikeTotal() == 0 ? "赞" : String.valueOf(bean.getLikeTotal()));
        viewHolder.tvCommentAmount.setText(String.valueOf(bean.getCommentTotal()));
        // INVISIBLE rather than GONE keeps the button's space, so the layout around it does not
        // shift.
        viewHolder.ivAddFavorite.setVisibility(bean.getIsFavorite() == 0 ? View.VISIBLE : View.INVISIBLE);

        // Listeners are set again on every bind, so on a reused view they always refer to the
        // current bean and holder.
        viewHolder.likeAnimationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMyClickListener == null) {
                    return;
                }
                // 图标先切换，结果回来后由页面更新数量或在失败时改回
                if (bean.getIsLike() == 0) {
                    viewHolder.likeAnimationView.ivLike.setImageResource(R.mipmap.icon_video_star);
                    viewHolder.likeAnimationView.playLikeAnimation();
                    mMyClickListener.star();
                } else {
                    viewHolder.likeAnimationView.ivLike.setImageResource(R.mipmap.icon_video_unstar);
                    mMyClickListener.unStar();
                }
            }
        });
        viewHolder.ivAddFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMyClickListener != null) {
                    mMyClickListener.addFavorite(bean.getMemberId());
                }
            }
        });
        viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMyClickListener != null) {
                    mMyClickListener.checkUserInfo(bean.getMemberId());
                }
            }
        });
        viewHolder.ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMyClickListener != null) {
                    mMyClickListener.showComment(bean.getMemberId());
                }
            }
        });
        viewHolder.ivGreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMyClickListener != null) {
                    mMyClickListener.greet();
                }
            }
        });
        viewHolder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMyClickListener != null) {
                    mMyClickListener.sendVideoCall();
                }
            }
        });
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // With a refreshed, shorter list, a page whose old position is now past the end can still
        // be destroyed; the bounds check skips its preload removal instead of throwing.
        if (position < mVideoBeans.size()) {
            PreloadManager.getInstance(container.getContext()).removePreloadTask(mVideoBeans.get(position).getVideoPath());
        }
        // The view goes back to the pool in every case; the pool has no size limit.
        mViewPool.add(view);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the View that instantiateItem returned for this position.
        mPrimaryItem = (View) object;
    }

    /**
     * Holds the page's views, found once when the page is inflated and kept in the view's tag.
     */
    public static class ViewHolder {
        public int mPosition;
        public RelativeLayout mPlayerContainer;
        public TikTokView mTikTokView;
        public TikTokLoadingBarView loadingView;
        public ProgressBar progressBar;
        public ImageView ivAvatar;
        public ImageView ivAddFavorite;
        public TextView tvNickname;
        public LikeAnimationView likeAnimationView;
        public TextView tvLikeAmount;
        public ImageView ivComment;
        public TextView tvCommentAmount;
        public ImageView ivGreet;
        public ImageView ivCall;

        ViewHolder(View view) {
            mPlayerContainer = view.findViewById(R.id.tiktok_player_container);
            mTikTokView = view.findViewById(R.id.tiktok_view);
            loadingView = view.findViewById(R.id.loading_view);
            progressBar = view.findViewById(R.id.play_pb);
            ivAvatar = view.findViewById(R.id.tiktok_iv_avatar);
            ivAddFavorite = view.findViewById(R.id.add_favorite_iv);
            tvNickname = view.findViewById(R.id.tiktok_tv_nickname);
            likeAnimationView = view.findViewById(R.id.tiktok_like_view);
            tvLikeAmount = view.findViewById(R.id.tiktok_tv_like_amount);
            ivComment = view.findViewById(R.id.tiktok_iv_comment);
            tvCommentAmount = view.findViewById(R.id.tiktok_tv_comment_amount);
            ivGreet = view.findViewById(R.id.tiktok_iv_greet);
            ivCall = view.findViewById(R.id.tiktok_iv_call);
        }
    }

    /**
     * Host callbacks for the page buttons; taps made while no listener is set are ignored.
     */
    public interface MyClickListener {

        void star();

        void unStar();

        /**
         * userId is the page bean's memberId.
         */
        void addFavorite(int userId);

        void checkUserInfo(int userId);

        void sendVideoCall();

        void greet();

        void showComment(int userId);
    }
}
