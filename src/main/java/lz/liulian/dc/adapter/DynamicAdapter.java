/*
 * Binds each DynamicListBean in a feed list to a row: avatar, nickname, age and sex badge,
 * expandable text, a media area, reaction counters, and online and city labels. convert first
 * hides all four media layouts, then shows one of them. The choice depends on whether the item has
 * a video cover or a semicolon-separated photo list, and for single images on the loaded bitmap's
 * shape. Taps are passed to the MyClickListener given to setMyClickListener, with either the item
 * or the holder's position at click time. Reaction taps also change the item and the row's
 * counters on the spot, and the shared defaultTime limits the repeat-reaction toast to one every
 * three seconds.
 */
package lz.liulian.dc.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bean.DynamicListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Date;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.view.ExpandTextView;

/**
 * Each row is built from the one layout id given to the constructor. The adapter's own data list
 * from getData is also read to decide whether a row shows a date header.
 */
public class DynamicAdapter extends BaseQuickAdapter<DynamicListBean, BaseViewHolder> {

    // 是否自己的朋友圈
    private boolean isMyself = false;

     // 是否显示删除图标
     private boolean isShowDelete = true;

    /**
     * May be null. Every call through it is guarded by a null check, so taps do nothing until a
     * listener is set.
     */
    private DynamicAdapter.MyClickListener myClickListener;

    /**
     * Position arguments come from helper.getLayoutPosition() when the tap happens, not when the
     * row is bound. bigPicture receives the tapped view, the full split URL array (all entries,
     * even beyond three), the tapped image's index, and a type that this adapter always passes as
     * 0.
     */
    public interface MyClickListener {
        void deleteDynamic(int position);
        void showUserInfo(DynamicListBean item);
        void momentsLike(int position);
        /**
         * pronounceType is one of "gaoleng", "haoye", "kuxiao" or "like" when called from this
         * adapter.
         */
        void momentsPronounce(int position,String pronounceType);
        void playVideo(DynamicListBean item);
        void bigPicture(RoundedImageView rivType4Left,String[] mImgs,int position,int type);
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }


    /**
     * Registering greet_tv lets the child-click listener of BaseQuickAdapter receive taps on it.
     * This adapter attaches no handler of its own to that view.
     */
    public DynamicAdapter(int layout, boolean isShowDelete) {
        super(layout);
        if (layout == R.layout.rv_item_dynamic_myself) {
            isMyself = true;
        }
        this.isShowDelete = isShowDelete;
        addChildClickViewIds(R.id.greet_tv);
    }

    /**
     * Called on every bind, including when a recycled holder is rebound. So every view state that
     * varies per item is set explicitly here, in both branches of each condition, and the media
     * layouts are reset before one is chosen.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final DynamicListBean item) {
        RoundedImageView headImg = helper.getView(R.id.head_img);
        GlideUtils.loadAvatar(item.getPhoto(),100,headImg);
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) myClickListener.showUserInfo(item);
            }
        });

        TextView tvNickname = helper.getView(R.id.tv_nickname);
        tvNickname.setText(item.getNickname());

        TextView tvAge = helper.getView(R.id.tv_age);
        int age = item.getAge();
        // Concatenating with "" turns the int into text. TextView.setText(int) would instead treat
        // the number as a string resource id.
        tvAge.setText(age + "");

        ImageView ivSex = helper.getView(R.id.iv_sex);
        LinearLayout llSex = helper.getView(R.id.ll_sex);
        // A sex value of 2 selects one background and icon. Any other value, including 0, falls to
        // the second pair.
        if (item.getSex() == 2) {
            llSex.setBackgroundResource(R.drawable.solid_ff779f_corner_10_bg);
            ivSex.setImageResource(R.mipmap.dynamic_icon_man_black);
        } else {
            llSex.setBackgroundResource(R.drawable.solid_089dff_corner_10_bg);
            ivSex.setImageResource(R.mipmap.dynamic_icon_man_black2);
        }

        if (isMyself) {
            ImageView deleteView = helper.getView(R.id.deleteDynamic);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so rows inserted or removed after binding
                    // still produce the row's current position.
                    if (myClickListener != null)
                        myClickListener.deleteDynamic(helper.getLayoutPosition());
                }
            });
            deleteView.setVisibility(isShowDelete?View.VISIBLE:View.GONE);

            RelativeLayout rlDate = helper.getView(R.id.rl_date);
            TextView tvMonth = helper.getView(R.id.tv_month);
            ImageView ivShz = helper.getView(R.id.iv_shz);
            TextView tvDay = helper.getView(R.id.tv_day);
            // Date(long) reads createTime as milliseconds since the epoch. The deprecated getters
            // use the default time zone, and getMonth is zero-based, so a January post has
            // getMonth 0 and is shown as "1月".
            Date date = new Date(item.getCreateTime());
            String month = (date.getMonth() + 1) + "月";
            String day = date.getDate() + "";
            tvMonth.setText(month);
            tvDay.setText(day);
            // 与上一条同一天时隐藏日期
            int index = getData().indexOf(item);
            if (index > 0) {
                Date prevDate = new Date(getData().get(index - 1).getCreateTime());
                // Only month and day of month are compared. For example, a post at 23:00 on 5
                // March followed by one at 08:00 on 5 March hides the second row's header. The
                // year is not part of the check.
                if (date.getMonth() == prevDate.getMonth() && date.getDate() == prevDate.getDate()) {
                    rlDate.setVisibility(View.GONE);
                } else {
                    rlDate.setVisibility(View.VISIBLE);
                }
            } else {
                rlDate.setVisibility(View.VISIBLE);
            }

            // isVerify 0 shows the iv_shz badge, and any other value hides it.
            if (item.getIsVerify() == 0) {
                ivShz.setVisibility(View.VISIBLE);
            } else {
                ivShz.setVisibility(View.GONE);
            }
        }


        final ExpandTextView etvContent = helper.getView(R.id.etv_content);
        etvContent.setCurrentText(item.getContent());
        etvContent.setClickListener(new ExpandTextView.ClickListener() {
            @Override
            public void onContentTextClick() {

            }

            @Override
            public void onSpecialTextClick(boolean expand) {
                Log.e("msg","展开："+expand);
                if (expand){
                    etvContent.setExpand(false);
                }else{
                    etvContent.setExpand(true);
                }
            }
        });

        RoundedImageView rivType1 = helper.getView(R.id.riv_type1);
        RoundedImageView rivType2 = helper.getView(R.id.riv_type2);


        RoundedImageView rivType3Left = helper.getView(R.id.riv_type3_left);
        RoundedImageView rivType3Right = helper.getView(R.id.riv_type3_right);


        RoundedImageView rivType4Left = helper.getView(R.id.riv_type4_left);
        RoundedImageView rivType4RightTop = helper.getView(R.id.riv_type4_right_top);
        RoundedImageView rivType4RightBottom = helper.getView(R.id.riv_type4_right_bottom);

        ImageView ivPlayType1 = helper.getView(R.id.iv_play_type1);
        ImageView ivPlayType2 = helper.getView(R.id.iv_play_type2);
        // Both play icons are hidden on every bind. Only the video branch's load callback shows
        // one again.
        ivPlayType1.setVisibility(View.GONE);
        ivPlayType2.setVisibility(View.GONE);
        // These play listeners are attached on every bind, but the icons are visible only after a
        // video cover has loaded.
        ivPlayType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) myClickListener.playVideo(item);
            }
        });
        ivPlayType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) myClickListener.playVideo(item);
            }
        });

        // The placeholder is reset so a recycled holder does not keep showing the previous item's
        // picture while the new load is pending.
        rivType1.setImageResource(R.mipmap.icon_pic_empty);
        rivType2.setImageResource(R.mipmap.icon_pic_empty);
        // setGone(id, true) hides a layout. After this reset exactly one branch below reveals a
        // layout. If the photo list and the video cover are both empty or both set, no branch runs
        // and the media area stays hidden.
        helper.setGone(R.id.rl_type1,true);
        helper.setGone(R.id.rl_type2,true);
        helper.setGone(R.id.ll_type3,true);
        helper.setGone(R.id.ll_type4,true);
        // Marks the item this holder currently shows; image callbacks for other items are dropped.
        helper.itemView.setTag(R.id.rl_type1, item);


        // Video branch: used only when there is no photo list and there is a cover URL.
        if (TextUtils.isEmpty(item.getPhotoUrlList())
                && !TextUtils.isEmpty(item.getVideoPhotoUrl())){

            String videoPhotoUrl = item.getVideoPhotoUrl();
            String url = videoPhotoUrl;
            // A cover URL that already carries the snapshot query is used unchanged. Any other URL
            // gets the resize query appended.
            if (!url.contains("x-oss-process=video/snapshot,t_0,f_jpg,w_0,h_0,m_fast,ar_auto")){
                url = url+"?x-oss-process=image/resize,p_80";
            }

            // url is reassigned above, so it is not effectively final. The anonymous target needs
            // this final copy to capture it.
            final String finalUrl = url;
            // Memory and disk caching are both off for this bitmap, so it is fetched again on
            // every bind. The bitmap is used to pick the layout by its shape and is set on the
            // view directly. GlideUtils.loadOriginalAvatar then loads the same URL into that view.
            // SimpleTarget is not bound to the view, so rebinding the holder does not cancel the
            // request.
            Glide.with(getContext())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(finalUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // A late result for an item this holder no longer shows is dropped
                            // here. Without this check it would overwrite the newer item's media.
                            if (helper.itemView.getTag(R.id.rl_type1) != item) return;
                            // Wider than tall selects the rl_type1 frame; square or taller selects
                            // rl_type2. For example, 1280x720 uses rl_type1 and 720x720 uses
                            // rl_type2.
                            if (resource.getWidth() > resource.getHeight()) {
                                helper.setGone(R.id.rl_type1,false);
                                helper.setGone(R.id.rl_type2,true);
                                rivType1.setImageBitmap(resource);
                                ivPlayType1.setVisibility(View.VISIBLE);
                                GlideUtils.loadOriginalAvatar(finalUrl,rivType1);
                            }else{
                                helper.setGone(R.id.rl_type1,true);
                                helper.setGone(R.id.rl_type2,false);
                                rivType2.setImageBitmap(resource);
                                ivPlayType2.setVisibility(View.VISIBLE);
                                GlideUtils.loadOriginalAvatar(finalUrl,rivType2);
                            }

                            // These listeners are attached inside the callback, so the cover
                            // routes to playVideo only once the bitmap has arrived.
                            rivType1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (myClickListener != null) myClickListener.playVideo(item);
                                }
                            });
                            rivType2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (myClickListener != null) myClickListener.playVideo(item);
                                }
                            });
                        }
                    });
        }else if (!TextUtils.isEmpty(item.getPhotoUrlList())
                && TextUtils.isEmpty(item.getVideoPhotoUrl())){
            // String.split drops trailing empty strings, so "a;b;" gives two URLs, while ";" alone
            // gives an empty array. In that case no case below matches and the media area stays
            // hidden. The count is capped at three for layout: five photos show the first three,
            // while urls keeps all five for bigPicture.
            final String[] urls = item.getPhotoUrlList().split(";");
            int length = urls.length;
            if (length >= 3){
                length = 3;
            }
            switch (length){
                case 1:
                    String urlPath = urls[0];
                    String url = urlPath;
                    // The resize query is appended only to URLs starting with this fixed prefix.
                    // Other URLs are loaded as given.
                    if (url.contains("https://media.oss.example/")){
                        url = url+"?x-oss-process=image/resize,p_80";
                    }
                    final String finalUrlPath = url;
                    // Unlike the video branch, this load uses Glide's default caching. The bitmap
                    // only decides which frame to reveal, and GlideUtils then loads the URL into
                    // that frame. The tag check drops results for a holder that has since been
                    // rebound.
                    Glide.with(getContext()).asBitmap().load(finalUrlPath).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (helper.itemView.getTag(R.id.rl_type1) != item) return;
                            // Only one of the two frames is revealed. The other stays hidden from
                            // the reset above.
                            if (resource.getWidth() > resource.getHeight()){
                                helper.setGone(R.id.rl_type1,false);
                                GlideUtils.loadAvatar(finalUrlPath,rivType1);
                            }else{
                                helper.setGone(R.id.rl_type2,false);
                                GlideUtils.loadAvatar(finalUrlPath,rivType2);
                            }
                        }
                    });

                    // Both single-image frames open index 0. They are attached at once, before the
                    // image loads.
                    rivType1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (myClickListener != null) myClickListener.bigPicture(rivType1,urls,0,0);
                        }
                    });
                    rivType2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (myClickListener != null) myClickListener.bigPicture(rivType2,urls,0,0);
                        }
                    });
                    break;
                case 2:
                    // Two photos fill ll_type3 side by side, opening indexes 0 and 1.
                    helper.setGone(R.id.ll_type3,false);
                    GlideUtils.loadAvatar(urls[0],100,rivType3Left);
                    GlideUtils.loadAvatar(urls[1],100,rivType3Right);
                    rivType3Left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (myClickListener != null) myClickListener.bigPicture(rivType3Left,urls,0,0);
                        }
                    });
                    rivType3Right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (myClickListener != null) myClickListener.bigPicture(rivType3Right,urls,1,0);
                        }
                    });
                    break;
                case 3:
                    // Three photos fill ll_type4 as one left image and two stacked on the right,
                    // opening indexes 0, 1 and 2.
                    helper.setGone(R.id.ll_type4,false);
                    GlideUtils.loadAvatar(urls[0],100,rivType4Left);
                    GlideUtils.loadAvatar(urls[1],100,rivType4RightTop);
                    GlideUtils.loadAvatar(urls[2],100,rivType4RightBottom);
                    rivType4Left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (myClickListener != null) myClickListener.bigPicture(rivType4Left,urls,0,0);
                        }
                    });
                    rivType4RightTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (myClickListener != null) myClickListener.bigPicture(rivType4RightTop,urls,1,0);
                        }
                    });
                    rivType4RightBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (myClickListener != null) myClickListener.bigPicture(rivType4RightBottom,urls,2,0);
                        }
                    });
                    break;
            }
        }


        // The total sums the like count and the four reaction counts. For example, 2 likes and
        // reactions of 1, 0, 3 and 0 give 6, so tv_pronounce shows "6人表态". A total of 0 leaves it
        // blank.
        int commentTotal = item.getLikeTotal() + item.getPronounceGaolengTotal() + item.getPronounceKuxiaoTotal() + item.getPronounceHaoyeTotal() + item.getPronounceLikeTotal();

        TextView tvPronounce = helper.getView(R.id.tv_pronounce);
        tvPronounce.setText(commentTotal > 0 ? commentTotal + "人表态" : "");

        TextView tvPronounceGaolengTotal = helper.getView(R.id.tv_pronounceGaolengTotal);
        // Each reaction counter is blank when its count is zero.
        tvPronounceGaolengTotal.setText(item.getPronounceGaolengTotal() > 0 ? item.getPronounceGaolengTotal() + "" : "");
        TextView tvPronounceHaoyeTotal = helper.getView(R.id.tv_pronounceHaoyeTotal);
        tvPronounceHaoyeTotal.setText(item.getPronounceHaoyeTotal() > 0 ? item.getPronounceHaoyeTotal() + "" : "");
        TextView tvPronounceKuxiaoTotal = helper.getView(R.id.tv_pronounceKuxiaoTotal);
        tvPronounceKuxiaoTotal.setText(item.getPronounceKuxiaoTotal() > 0 ? item.getPronounceKuxiaoTotal() + "" : "");
        TextView tvPronounceLikeTotal = helper.getView(R.id.tv_pronounceLikeTotal);
        tvPronounceLikeTotal.setText(item.getPronounceLikeTotal() > 0 ? item.getPronounceLikeTotal() + "" : "");

        TextView tvBrowseTotal = helper.getView(R.id.tv_browseTotal);
        // Above 10000 the text is "9999+", exactly 10000 prints "10000", and 0 is blank.
        tvBrowseTotal.setText(item.getBrowseTotal() > 10000 ? "9999+" : item.getBrowseTotal() == 0 ? "" : item.getBrowseTotal() + "");

        final TextView tvCommentTotal = helper.getView(R.id.tv_commentTotal);
        tvCommentTotal.setText(commentTotal > 10000 ? "9999+" : commentTotal == 0 ? "" : commentTotal + "");

        final ImageView ivLike = helper.getView(R.id.iv_like);
        final ImageView ivPl = helper.getView(R.id.iv_pl);
        final TextView tvZan = helper.getView(R.id.tv_zan);
        // The like count uses the same capping and blank-on-zero rule as the browse count.
        tvZan.setText(item.getLikeTotal() > 10000 ? "9999+" : item.getLikeTotal() == 0 ? "" : item.getLikeTotal() + "");

        tvZan.setText(item.getLikeTotal() > 10000 ? "9999+" : item.getLikeTotal() == 0 ? "" : item.getLikeTotal() + "");

        // isPronounce 0 means the item has not been reacted to yet, so the unselected icon is
        // shown.
        if (item.getIsPronounce() == 0) {
            ivPl.setImageResource(R.mipmap.icon_dynamic_likes_one_nor);
        } else {
            ivPl.setImageResource(R.mipmap.icon_dynamic_likes_one_sel);
        }

        // This icon sends a "gaoleng" reaction. It changes the item, the comment total and its own
        // icon, but not tv_pronounce or the gaoleng counter text. The listener is called before
        // the item is changed. Because the bean itself is changed, a later rebind shows the new
        // counts.
        ivPl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myClickListener != null) {
                    if (item.getIsPronounce() == 0) {
                        myClickListener.momentsPronounce(helper.getLayoutPosition(),"gaoleng");
                        item.setIsPronounce(1);
                        item.setPronounceGaolengTotal(item.getPronounceGaolengTotal()+1);
                        int commentTotal = item.getLikeTotal() + item.getPronounceGaolengTotal() + item.getPronounceKuxiaoTotal() + item.getPronounceHaoyeTotal() + item.getPronounceLikeTotal();
                        // The total is at least 1 after the increment, so no blank case is needed
                        // here.
                        tvCommentTotal.setText(commentTotal > 10000?"9999+":commentTotal+"");
                        ivPl.setImageResource(R.mipmap.icon_dynamic_likes_one_sel);
                    }else{
                        // defaultTime is shared by every row's listeners, so the toast appears at
                        // most once per 3000 ms across the whole list. For example, taps at t,
                        // t+1000 and t+3500 show toasts at t and t+3500 only.
                        long nowTime = System.currentTimeMillis();
                        if ((nowTime - defaultTime) > 3000) {
                            defaultTime = nowTime;
                            Toast.makeText(getContext(), "您已经点过赞了", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        // 点赞
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon changes before the listener check, so it changes even without a
                // listener. No count or item field is updated here.
                ivLike.setImageResource(R.mipmap.icon_dynamic_sixin);
                if (myClickListener != null) myClickListener.momentsLike(helper.getLayoutPosition());
            }
        });

        ConstraintLayout clGaoleng = helper.getView(R.id.cl_gaoleng);
        ConstraintLayout clHaoye = helper.getView(R.id.cl_haoye);
        ConstraintLayout clKuxiao = helper.getView(R.id.cl_kuxiao);
        ConstraintLayout clLike = helper.getView(R.id.cl_like);
        // Only one reaction is allowed per item. The first tap on any of the four panels sets
        // isPronounce to 1, and after that every panel shows the toast instead.
        clGaoleng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    if (item.getIsPronounce() == 0) {
                        myClickListener.momentsPronounce(helper.getLayoutPosition(),"gaoleng");
                        item.setIsPronounce(1);
                        item.setPronounceGaolengTotal(item.getPronounceGaolengTotal()+1);
                        int commentTotal = item.getLikeTotal() + item.getPronounceGaolengTotal() + item.getPronounceKuxiaoTotal() + item.getPronounceHaoyeTotal() + item.getPronounceLikeTotal();
                        // The row's counters are refreshed from the changed bean right away,
                        // without waiting for a rebind.
                        tvPronounce.setText(commentTotal > 0 ? commentTotal+"人表态":"");
                        tvCommentTotal.setText(commentTotal > 10000?"9999+":commentTotal+"");
                        tvPronounceGaolengTotal.setText(item.getPronounceGaolengTotal() > 0?item.getPronounceGaolengTotal() + "":"1");
                    }else{
                        long nowTime = System.currentTimeMillis();
                        if ((nowTime - defaultTime) > 3000) {
                            defaultTime = nowTime;
                            Toast.makeText(getContext(), "您已经表态", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        clHaoye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    if (item.getIsPronounce() == 0) {
                        // Same flow as the panel above, for the "haoye" counter.
                        myClickListener.momentsPronounce(helper.getLayoutPosition(),"haoye");
                        item.setIsPronounce(1);
                        item.setPronounceHaoyeTotal(item.getPronounceHaoyeTotal()+1);
                        int commentTotal = item.getLikeTotal() + item.getPronounceGaolengTotal() + item.getPronounceKuxiaoTotal() + item.getPronounceHaoyeTotal() + item.getPronounceLikeTotal();
                        tvPronounce.setText(commentTotal > 0?commentTotal+"人表态":"");
                        tvCommentTotal.setText(commentTotal > 10000?"9999+":commentTotal+"");
                        tvPronounceHaoyeTotal.setText(item.getPronounceHaoyeTotal() > 0 ? item.getPronounceHaoyeTotal() + "":"1");
                    }else{
                        long nowTime = System.currentTimeMillis();
                        if ((nowTime - defaultTime) > 3000) {
                            defaultTime = nowTime;
                            Toast.makeText(getContext(), "您已经表态", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        clKuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    if (item.getIsPronounce() == 0) {
                        // Same flow, for the "kuxiao" counter.
                        myClickListener.momentsPronounce(helper.getLayoutPosition(),"kuxiao");
                        item.setIsPronounce(1);
                        item.setPronounceKuxiaoTotal(item.getPronounceKuxiaoTotal()+1);
                        int commentTotal = item.getLikeTotal() + item.getPronounceGaolengTotal() + item.getPronounceKuxiaoTotal() + item.getPronounceHaoyeTotal() + item.getPronounceLikeTotal();
                        tvPronounce.setText(commentTotal > 0?commentTotal+"人表态":"");
                        tvCommentTotal.setText(commentTotal > 10000?"9999+":commentTotal+"");
                        tvPronounceKuxiaoTotal.setText(item.getPronounceKuxiaoTotal() > 0 ? item.getPronounceKuxiaoTotal() + "":"1");
                    }else{
                        long nowTime = System.currentTimeMillis();
                        if ((nowTime - defaultTime) > 3000) {
                            defaultTime = nowTime;
                            Toast.makeText(getContext(), "您已经表态", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        clLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    if (item.getIsPronounce() == 0) {
                        // Same flow, for the "like" reaction counter. This is separate from the
                        // like count shown in tv_zan.
                        myClickListener.momentsPronounce(helper.getLayoutPosition(),"like");
                        item.setIsPronounce(1);
                        item.setPronounceLikeTotal(item.getPronounceLikeTotal()+1);
                        int commentTotal = item.getLikeTotal() + item.getPronounceGaolengTotal() + item.getPronounceKuxiaoTotal() + item.getPronounceHaoyeTotal() + item.getPronounceLikeTotal();
                        tvPronounce.setText(commentTotal > 0?commentTotal+"人表态":"");
                        tvCommentTotal.setText(commentTotal > 10000?"9999+":commentTotal+"");
                        tvPronounceLikeTotal.setText(item.getPronounceLikeTotal() > 0 ? item.getPronounceLikeTotal() + "":"1");
                    }else{
                        long nowTime = System.currentTimeMillis();
                        if ((nowTime - defaultTime) > 3000) {
                            defaultTime = nowTime;
                            Toast.makeText(getContext(), "您已经表态", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        TextView tvLastOnLineTimeDesc = helper.getView(R.id.tv_lastOnLineTimeDesc);
        // TextUtils.isEmpty also covers null, so a missing description falls back to the fixed
        // online label.
        String lastOnLineTimeDesc = TextUtils.isEmpty(item.getLastOnLineTimeDesc())?"在线":item.getLastOnLineTimeDesc();
        tvLastOnLineTimeDesc.setText(lastOnLineTimeDesc);

        TextView tvCity = helper.getView(R.id.tv_city);
        tvCity.setText(item.getCity());
    }

    /**
     * Starts at 0, so the first throttled toast always shows, because the current time in
     * milliseconds is far above 3000.
     */
    private long defaultTime = 0;

}
