/*
 * Binds each reply under a video comment into the rv_item_video_comment_reply row. It loads the
 * avatar and chooses a badge and avatar border from the commenter's type and VIP flag. It marks
 * the video's author, builds the reply text with emoji handling, and shows the like state and
 * count. Taps on the row body and on the star icon are passed, with the row's current position, to
 * one optional MyClickListener set through setMyClickListener.
 */
package lz.liulian.dc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bean.SubVideoCommentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import lz.liulian.dc.R;
import lz.liulian.dc.util.DpPxConversion;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.TimeUtils;

public class VideoReplyCommentAdapter extends BaseQuickAdapter<SubVideoCommentBean, BaseViewHolder> {

    /**
     * Member id of the video's owner; each row compares its commenter id against it to decide
     * whether the author tag shows.
     */
    public int videoAuthorId;
    /**
     * Null until setMyClickListener is called, and clicks are ignored while it is null.
     */
    private MyClickListener myClickListener;

    public VideoReplyCommentAdapter(int videoAuthorId) {
        super(R.layout.rv_item_video_comment_reply);
        this.videoAuthorId = videoAuthorId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubVideoCommentBean item) {
        RoundedImageView avatarIv = helper.getView(R.id.avatar_iv);
        GlideUtils.loadAvatar(item.getPhoto(), avatarIv);
        TextView authorFlagTv = helper.getView(R.id.author_flag_tv);
        // Rows are reused by RecyclerView, so both branches set visibility explicitly; leaving one
        // out would keep the previous row's state.
        if (videoAuthorId == item.getCommentMemberId()) {
            authorFlagTv.setVisibility(View.VISIBLE);
        } else {
            authorFlagTv.setVisibility(View.GONE);
        }

        String commentMemberType = item.getCommentMemberType();
        ImageView userFlagIv = helper.getView(R.id.user_flag_iv);
        // Type "2" is checked first, so a commenter who is type "2" and also VIP gets the anchor
        // badge and border, not the VIP one.
        if ("2".equals(commentMemberType)) {
            userFlagIv.setVisibility(View.VISIBLE);
            userFlagIv.setImageResource(R.mipmap.auth_anchor_flag);
            // Border width is set in dp and turned into pixels, so 1dp becomes 3px at a density of
            // 3.0.
            avatarIv.setBorderWidth((float) DpPxConversion.dp2px(getContext(), 1.0F));
            avatarIv.setBorderColor(ContextCompat.getColor(getContext(), R.color.auth_anchor_avatar_border));
        } else if ("1".equals(item.getIsVip())) {
            userFlagIv.setVisibility(View.VISIBLE);
            userFlagIv.setImageResource(R.mipmap.video_comment_pay_user_flag);
            avatarIv.setBorderWidth((float) DpPxConversion.dp2px(getContext(), 1.0F));
            avatarIv.setBorderColor(ContextCompat.getColor(getContext(), R.color.charge_user_avatar_border));
        } else {
            userFlagIv.setVisibility(View.GONE);
            // Only the width is reset here. With width 0 no border is drawn, so any color left
            // from a recycled row does not show.
            avatarIv.setBorderWidth(0.0F);
        }
        helper.setText(R.id.nickname_tv, item.getNickname());
        TextView commentTv = helper.getView(R.id.comment_tv);
        // When the parent comment id differs from the root comment id, the text comes from the
        // comment_reply string filled with the parent's nickname and the content. Otherwise only
        // the content is shown.
        if (item.getParentCommentId() != item.getRootCommentId()) {
            FaceManager.handlerEmojiText(commentTv, getContext().getString(R.string.comment_reply, item.getParentNickname(), item.getContent()), false);
        } else {
            FaceManager.handlerEmojiText(commentTv, item.getContent(), false);
        }
        // Only month and day are shown, for example "03-14", with no year or time.
        helper.setText(R.id.time_tv, TimeUtils.timestampToStr(item.getCreateTime(), "MM-dd"));
        ImageView starIv = helper.getView(R.id.star_iv);
        if (item.getIsLike() == 0) {
            starIv.setImageResource(R.mipmap.icon_comment_star_default);
        } else {
            starIv.setImageResource(R.mipmap.icon_comment_star);
        }

        // With zero likes the count view is hidden instead of showing "0".
        if (item.getLikeTotal() == 0) {
            helper.setVisible(R.id.star_amount_tv, false);
        } else {
            helper.setVisible(R.id.star_amount_tv, true);
            helper.setText(R.id.star_amount_tv, String.valueOf(item.getLikeTotal()));
        }

        RelativeLayout contentLayout = helper.getView(R.id.content_layout);

        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myClickListener != null) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it stays right after rows above are inserted or removed.
                    myClickListener.replyComment(helper.getLayoutPosition());
                }
            }
        });

        starIv.setOnClickListener(new View.OnClickListener() {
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
     * rvItem点击事件
     */
    public interface MyClickListener {

        /**
         * Called with the row's layout position when the content area is tapped.
         */
        void replyComment(int position);

        /**
         * Called with the row's layout position when the star icon is tapped. The adapter does not
         * change the like state itself.
         */
        void starComment(int position);
    }
}
