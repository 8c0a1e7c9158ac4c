/*
 * Shows user avatars as squares sized so two fit across the screen after 80dp of total side
 * margin.
 */
package lz.liulian.dc.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bean.UserBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

/**
 * 弹出框交友信息列表适配器
 */
public class VideoDialogAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    private int size;

    public VideoDialogAdapter(Context context) {
        super(R.layout.rv_item_video_dialog);
        int displayWidth = ScreenUtil.getScreenWidth(context);//获取屏幕宽度
        int horizontalMargin = ConvertUtils.dp2px(80f);//左右边距之和
        // A 1080px screen at density 3 loses 240px, giving (1080 - 240) / 2 = 420px per avatar.
        size = (displayWidth - horizontalMargin) / 2;//控件实际可用宽度
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView avatarImageView = (ImageView) helper.getView(R.id.avatar_iv);
        // The cast needs the avatar's parent to be a RelativeLayout. Width and height are written
        // into the existing params object.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarImageView.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        GlideUtils.loadAvatar(item.getPhoto(), avatarImageView);
    }
}
