/*
 * Binds a top-level video comment row together with a nested list of its replies. Each row marks
 * the video's author, gives anchors and paying users a flag and an avatar border, and shows the
 * like state and count. It also shows a button for replies not yet loaded. Every click, including
 * those from the nested VideoReplyCommentAdapter, goes to one MyClickListener with the row's
 * layout position read at click time, plus the reply index for reply actions. A new reply adapter
 * and layout manager are attached on each bind.
 */
package lz.liulian.dc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.VideoCommentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import lz.liulian.dc.R;
import lz.liulian.dc.util.DpPxConversion;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.TimeUtils;

/**
 * 功能：视频评论
 */
public class VideoCommentAdapter extends BaseQuickAdapter<VideoCommentBean, BaseViewHolder> {
    /**
     * Compared with each commenter's id to show the author flag, and passed to the reply adapters
     * for the same check.
     */
    private int videoAuthorId;//视频作者的id
    /**
     * Optional; every click handler checks it for null and does nothing when it is unset.
     */
    private MyClickListener myClickListener;

    public VideoCommentAdapter(int videoAuthorId) {
        super(R.layout.rv_item_video_comment);
        this.videoAuthorId = videoAuthorId;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentBean item) {
        RoundedImageView avatarImageView = helper.getView(R.id.avatar_iv);
        GlideUtils.loadAvatar(item.getPhoto(), avatarImageView);
        helper.setText(R.id.nickname_tv, item.getNickname());
        // The content goes through FaceManager so emoji codes in the text render as emoji images.
        FaceManager.handlerEmojiText((TextView) helper.getView(R.id.comment_tv), item.getContent(), false);
        helper.setText(R.id.time_tv, TimeUtils.timestampToStr(item.getCreateTime(), "MM-dd"));
        TextView authorFlagTextView = helper.getView(R.id.author_flag_tv);
        if (videoAuthorId == item.getCommentMemberId()) {
            authorFlagTextView.setVisibility(View.VISIBLE);
        } else {
            authorFlagTextView.setVisibility(View.GONE);
        }
        ImageView starImageView = helper.getView(R.id.star_iv);
        ImageView userFlagImageView = helper.getView(R.id.user_flag);
        // Member type "2" is checked before the VIP flag, so an anchor who is also VIP gets only
        // the anchor flag and border.
        if ("2".equals(item.getCommentMemberType())) {
            userFlagImageView.setVisibility(View.VISIBLE);
            userFlagImageView.setImageResource(R.mipmap.auth_anchor_flag);

            avatarImageView.setBorderWidth((float) DpPxConversion.dp2px(getContext(), 1.0F));
            avatarImageView.setBorderColor(ContextCompat.getColor(getContext(), R.color.auth_anchor_avatar_border));
        } else {
            if ("1".equals(item.getIsVip())) {//付费用户
                userFlagImageView.setVisibility(View.VISIBLE);
                userFlagImageView.setImageResource(R.mipmap.video_comment_pay_user_flag);

                avatarImageView.setBorderWidth((float) DpPxConversion.dp2px(getContext(), 1.0F));
                avatarImageView.setBorderColor(ContextCompat.getColor(getContext(), R.color.charge_user_avatar_border));
            } else {
                userFlagImageView.setVisibility(View.GONE);
                // The border width is reset to 0 because a recycled avatar may still carry a
                // border from an anchor or VIP row.
                avatarImageView.setBorderWidth(0.0F);
            }
        }

        if (item.getIsLike() == 0) {
            starImageView.setImageResource(R.mipmap.icon_comment_star_default);
        } else {
            starImageView.setImageResource(R.mipmap.icon_comment_star);
        }
        // A count of 0 hides the number instead of showing "0".
        if (item.getLikeTotal() == 0) {
            helper.setVisible(R.id.star_amount_tv, false);
        } else {
            helper.setVisible(R.id.star_amount_tv, true);
            helper.setText(R.id.star_amount_tv, String.valueOf(item.getLikeTotal()));
        }

        TextView subCommentExpandTotalTextView = helper.getView(R.id.sub_comment_expand_total_tv);
        //子评论已展示的条数
        int hasShowAmount = item.getSubCommentList() != null ? item.getSubCommentList().size() : 0;
        //子评论总计
        int subCommentTotal = item.getSubCommentTotal();
        // A total of 8 with 3 replies loaded leaves 5 for the expand button; zero or a negative
        // result hides the button.
        int notShowAmount = subCommentTotal - hasShowAmount;
        if (notShowAmount > 0) {
            subCommentExpandTotalTextView.setVisibility(View.VISIBLE);
            subCommentExpandTotalTextView.setText(getContext().getString(R.string.comment_expand_amount, notShowAmount));
        } else {
            subCommentExpandTotalTextView.setVisibility(View.GONE);
        }
        // Listeners are attached again on every bind. getLayoutPosition is read at click time, so
        // the position matches the row's current place.
        subCommentExpandTotalTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myClickListener != null) {
                    myClickListener.expandSubComment(helper.getLayoutPosition());
                }
            }
        });

        RecyclerView rvReplyList = helper.getView(R.id.comment_reply_rv);
        // Nested scrolling is off so the reply list moves with the outer list rather than
        // scrolling by itself.
        rvReplyList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReplyList.setNestedScrollingEnabled(false);

        VideoReplyCommentAdapter subCommentAdapter = new VideoReplyCommentAdapter(videoAuthorId);
        rvReplyList.setAdapter(subCommentAdapter);
        subCommentAdapter.setNewData(item.getSubCommentList());
        // Reply clicks report the reply's index together with this row's position.
        subCommentAdapter.setMyClickListener(new VideoReplyCommentAdapter.MyClickListener() {
            @Override
            public void replyComment(int position) {
                if (myClickListener != null) {
                    myClickListener.replySubComment(helper.getLayoutPosition(), position);
                }
            }

            @Override
            public void starComment(int position) {
                if (myClickListener != null) {
                    myClickListener.starReplyComment(helper.getLayoutPosition(), position);
                }
            }
        });

        RelativeLayout contentLayout = helper.getView(R.id.content_layout);
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myClickListener != null) {
                    myClickListener.replyComment(helper.getLayoutPosition());
                }
            }
        });

        starImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myClickListener != null) {
                    myClickListener.starComment(helper.getLayoutPosition());
                }
            }
        });
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * Callbacks for a row's actions: parentPosition is the comment row, and subPosition is the
     * reply within that row's list.
     */
    public interface MyClickListener {
        void starComment(int parentPosition);

        void replyComment(int parentPosition);

        void replySubComment(int parentPosition, int subPosition);

        void starReplyComment(int parentPosition, int subPosition);

        void expandSubComment(int parentPosition);
    }
}
