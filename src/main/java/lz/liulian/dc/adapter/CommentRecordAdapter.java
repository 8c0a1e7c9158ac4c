/*
 * Lists comment notifications: commenter avatar, nickname, comment text, a chat-style time from
 * TimeUtils.getChatTime, and the video cover. It also shows a description line that depends on the
 * current user's type. That type is read once from preferences at construction and shared by every
 * row.
 */
package lz.liulian.dc.adapter;

import android.widget.ImageView;

import com.bean.CommentRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.TimeUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

/**
 * 描述：评论
 */

public class CommentRecordAdapter extends BaseQuickAdapter<CommentRecordBean, BaseViewHolder> {

    /**
     * Read once in the constructor, so a later change to the stored user type is not seen by this
     * instance.
     */
    private String userType;

    public CommentRecordAdapter() {
        super(R.layout.rv_item_comment_record);
        userType = UserPreferenceUtil.getString("user_type", "");
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentRecordBean item) {
        ImageView imageView = helper.getView(R.id.head_img);
        GlideUtils.loadAvatar(item.getPhoto(), imageView);
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.comment_tv, item.getContent());
        helper.setText(R.id.time_tv, TimeUtils.getChatTime(item.getCreateTime()));
        // User type "2" gets the work-comment text. Every other value, including the empty
        // default, gets the reply text.
        if ("2".equals(userType)) {
            helper.setText(R.id.desc_tv, "评论了您的作品");
        } else {
            helper.setText(R.id.desc_tv, "回复了您的评论");
        }
        // The imageView variable is reused for the cover view, and the cover is loaded through
        // loadVideoCover instead of the avatar loader.
        imageView = helper.getView(R.id.pic_iv);
        GlideUtils.loadVideoCover(item.getVideoFirstPhotoUrl(), imageView);
    }
}
