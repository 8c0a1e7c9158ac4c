/*
 * Binds feed posts (DynamicListBean) into rv_item_new_dynamic: a header line, a like button, a
 * one-shot rating button, an expandable text body, and a square media area that shows either a
 * video cover or a photo banner. User actions go to an optional MyClickListener set through
 * setMyClickListener. Each handler reads the field at click time, so a listener set after binding
 * still receives clicks. The rating click also changes the bound item in place, so the rated state
 * survives rebinding.
 */
package lz.liulian.dc.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.DynamicListBean;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import lz.liulian.dc.R;
import lz.liulian.dc.util.DisplayUtils;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.view.ExpandTextView;
import lz.liulian.dc.view.Round2RelativeLayout;

/**
 * 最新动态 适配器
 */

public class NewDynamicAdapter extends BaseQuickAdapter<DynamicListBean, BaseViewHolder> {
    /**
     * Null until setMyClickListener is called; while null, every click handler below does nothing.
     */
    private MyClickListener myClickListener;

    public NewDynamicAdapter() {
        super(R.layout.rv_item_new_dynamic);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DynamicListBean item) {
        TextView tvNickname = helper.getView(R.id.tvNickname);
        tvNickname.setText(item.getNickname());

        ImageView ivUserIcon = helper.getView(R.id.ivPhoto);
        GlideUtils.loadAvatar(item.getPhoto(), ivUserIcon);
        // Builds tvOther as "online-desc | age岁 | city" and leaves out empty parts. The age comes
        // from an int, so age + "" is never empty and age is always present. For example, an empty
        // desc, age 25 and a city "X" give "25岁 | X".
        String str = "";
        if (!TextUtils.isEmpty(item.getLastOnLineTimeDesc()))  str += item.getLastOnLineTimeDesc();
        String age = item.getAge() + "";
        if (!TextUtils.isEmpty(age)) {
            if (str.equals("")) str += age + "岁";
            else str += " | " + age + "岁";
        }
        if (!item.getCity().isEmpty()) str += " | " + item.getCity();
        helper.setText(R.id.tvOther, str);

        //点赞
        ImageView ivLike = helper.getView(R.id.iv_like);
        // The position is read with getLayoutPosition when the click happens, not captured at bind
        // time, so it follows the row after inserts or removals.
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.momentsLike(helper.getLayoutPosition());
                }
            }
        });

        //点评
        final ImageView ivPl = helper.getView(R.id.iv_pl);
        // An isPronounce of 0 means the post is not yet rated. The icon is set on both paths
        // because views are recycled.
        if (item.getIsPronounce() == 0) {
            ivPl.setImageResource(R.mipmap.icon_dynamic_likes_one_nor);
        } else {
            ivPl.setImageResource(R.mipmap.icon_dynamic_likes_one_sel);
        }
        ivPl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    // Only the first rating is sent. It passes "gaoleng" with the position, marks
                    // the item rated, adds 1 to its gaoleng total, and swaps the icon at once
                    // without waiting for the listener. Later clicks fall through because
                    // isPronounce is no longer 0.
                    if (item.getIsPronounce() == 0) {
                        myClickListener.momentsPronounce(helper.getLayoutPosition(), "gaoleng");
                        item.setIsPronounce(1);
                        item.setPronounceGaolengTotal(item.getPronounceGaolengTotal() + 1);
                        ivPl.setImageResource(R.mipmap.icon_dynamic_likes_one_sel);
                    }
                }
            }
        });

        final ExpandTextView etvContent = helper.getView(R.id.etv_content);
        etvContent.setCurrentText(item.getContent());
        // The expand link toggles the text by passing the opposite of the reported state to
        // setExpand. Taps on the body text are ignored.
        etvContent.setClickListener(new ExpandTextView.ClickListener() {
            @Override
            public void onSpecialTextClick(boolean expand) {
                Log.e("msg", "展开：" + expand);
                if (expand) {
                    etvContent.setExpand(false);
                } else {
                    etvContent.setExpand(true);
                }
            }

            @Override
            public void onContentTextClick() {

            }
        });
        // Forces the media area to a square as wide as the screen minus
        // DisplayUtils.dpTpx(context, 32). If that call gives 96 on a 1080-pixel-wide screen, the
        // area is 984 by 984. The params object is changed in place.
        Round2RelativeLayout roundedRelativeLayout = helper.getView(R.id.roundedView);
        LinearLayout.LayoutParams svLayoutParams = (LinearLayout.LayoutParams) roundedRelativeLayout.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth() - DisplayUtils.dpTpx(getContext(), 32);

        svLayoutParams.width = screenWidth;
        svLayoutParams.height = screenWidth;

        final RelativeLayout rlTypeVideo = helper.getView(R.id.rlTypeVideo);
        Banner ivBanner = helper.getView(R.id.ivBanner);
        // The video cover shows only when there are no photos, and the banner only when there is
        // no video cover. When both are present, neither view's visibility is changed here, and
        // when neither is present, both are hidden.
        if (!TextUtils.isEmpty(item.getPhotoUrlList()) || !TextUtils.isEmpty(item.getVideoPhotoUrl())) {
            if (TextUtils.isEmpty(item.getPhotoUrlList()) && !TextUtils.isEmpty(item.getVideoPhotoUrl())) {
                rlTypeVideo.setVisibility(View.VISIBLE);
                ivBanner.setVisibility(View.GONE);
                RoundedImageView ivVideoPhoto = helper.getView(R.id.ivVideoPhoto);
                GlideUtils.loadOriginalAvatar(item.getVideoPhotoUrl(), ivVideoPhoto);
                // Tapping the video cover hands the whole item to playVideo.
                rlTypeVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myClickListener != null) {
                            myClickListener.playVideo(item);
                        }
                    }
                });
            } else if (!TextUtils.isEmpty(item.getPhotoUrlList()) && TextUtils.isEmpty(item.getVideoPhotoUrl())) {
                rlTypeVideo.setVisibility(View.GONE);
                ivBanner.setVisibility(View.VISIBLE);
                // photoUrlList is one string separated by semicolons, for example "a.jpg;b.jpg",
                // which gives two banner pages. String.split drops trailing empty entries.
                String[] url = item.getPhotoUrlList().split(";");
                final ArrayList<String> list = new ArrayList<>();
                for (String s : url) {
                    list.add(s);
                }
                ivBanner.setAdapter(new DynamicBannerAdapter(list));
                ivBanner.setIndicatorGravity(2);
                ivBanner.setIndicator(new CircleIndicator(getContext()));
                ivBanner.setIndicatorNormalColor(Color.parseColor("#ffffff"));
                ivBanner.setIndicatorSelectedColor(Color.parseColor("#FFFBD996"));
                // The same list is captured here, so bigPicture receives every page together with
                // the index of the tapped page.
                ivBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (myClickListener != null) {
                            myClickListener.bigPicture(list, position);
                        }
                    }
                });
                ivBanner.start();
            }

        } else {
            rlTypeVideo.setVisibility(View.GONE);
            ivBanner.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces any earlier listener. Rows bound before this call use the new listener too, since
     * the handlers read the field when clicked.
     */
    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * Callbacks for the screen that hosts the adapter. The positions passed are layout positions
     * read at click time.
     */
    public interface MyClickListener {
        //播放视频
        void playVideo(DynamicListBean item);

        //跳转到其他人的主页
        void showUserInfo(DynamicListBean item);

        //点赞
        void momentsLike(int position);

        //点评
        void momentsPronounce(int position, String type);

        void bigPicture(ArrayList<String> photos, int index);
    }
}
