/*
 * Binds a voice-profile card for each VoiceBean. Each card has a photo banner with a line
 * indicator, a voice-signature area, the nickname and a flowing row of hobby tags. convert stores
 * the card's views in fields, and setPlay and setPause then switch the play and pause icons on
 * whichever card was bound last. Holders are marked non-recyclable, so each card keeps its own
 * views.
 */
package lz.liulian.dc.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.PhotoBean;
import com.bean.TagBean;
import com.bean.VoiceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.view.TextViewBorder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.util.DpPxConversion;
import lz.liulian.dc.view.MyViewPagerIndicator;

public class VoiceListAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> {

    /**
     * These fields point at the views of the most recently bound item only; each convert call
     * overwrites them.
     */
    private Banner photoBanner;

    private FlexboxLayout hobbyLayout;

    private SVGAImageView voiceSignaturePlay;
    private ImageView voiceSignaturePause;

    private RelativeLayout voiceSignatureLayout;

    private TextView tvNickName;//昵称
    private LinearLayout contentView;
    public VoiceListAdapter() {
        super(R.layout.rv_item_voice);
    }
    ///播放状态
    public void setPlay() {
        voiceSignaturePause.setVisibility(View.GONE);
        voiceSignaturePlay.setVisibility(View.VISIBLE);
    }
    //停止状态
    public void setPause() {
        voiceSignaturePause.setVisibility(View.VISIBLE);
        voiceSignaturePlay.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, VoiceBean item) {
        photoBanner = helper.getView(R.id.photo_banner);

        hobbyLayout = helper.getView(R.id.hobby_layout);

        voiceSignaturePlay = helper.getView(R.id.voice_signature_play);
        voiceSignaturePause = helper.getView(R.id.voice_signature_pause);

        voiceSignatureLayout = helper.getView(R.id.voice_signature_layout);

        tvNickName=helper.getView(R.id.nick_name_tv);

        contentView = helper.getView(R.id.content_layout);
        // Rotation and horizontal offset are reset to 0 so each card starts upright and centered,
        // whatever was applied to it before.
        contentView.setRotation(0);
        contentView.setTranslationX(0);


        // Turns off view reuse for this holder, so tags and banner set up here are not carried
        // into another item.
        helper.setIsRecyclable(false);

        // The avatar is always page one, followed by the extra photos. For example, an avatar and
        // two photos give three banner pages and an indicator count of 3.
        List<PhotoBean> photoList = new ArrayList<>();
        //加上用户的头像
        PhotoBean pp=new PhotoBean();
        pp.setPhotoPath(item.getPhoto());
        photoList.add(pp);
        if (item.getPhotoList()!=null) {
            for (String photo : item.getPhotoList()) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPhotoPath(photo);
                photoList.add(photoBean);
            }
        }

        List<String> photoUrlList = new ArrayList<>();
        for (PhotoBean photoBean : photoList) {
            photoUrlList.add(photoBean.getPhotoPath());
        }


        MyViewPagerIndicator indicatorLine = helper.getView(R.id.indicator_line);
        UserInfoPhotoBannerAdapter userInfoPhotoBannerAdapter = new UserInfoPhotoBannerAdapter(photoUrlList);
        photoBanner.setAdapter(userInfoPhotoBannerAdapter);
        photoBanner.start();
        // The indicator is given the banner's inner ViewPager2 and the page count, so both must
        // come from the same photoUrlList.
        indicatorLine.setViewPager(photoBanner.getViewPager2(), photoUrlList.size());

        // A non-null file path means there is a voice signature. It always starts in the paused
        // state.
        if (item.getFilePath() != null) {
            voiceSignatureLayout.setVisibility(View.VISIBLE);
            setPause();
        } else {
            voiceSignatureLayout.setVisibility(View.GONE);
        }

        //昵称
        tvNickName.setText(item.getNickname());


        if (item.getHobbiesList()!=null) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            for (TagBean hobbyBean : item.getHobbiesList()) {
                // Inflated with no parent, so layout params are supplied explicitly when adding to
                // the FlexboxLayout.
                @SuppressLint("InflateParams")
                TextViewBorder hobbyItem = (TextViewBorder) layoutInflater.inflate(R.layout.layout_user_info_hobby_text_item, null);
                hobbyItem.setText(hobbyBean.getName());
                hobbyItem.setBackgroundResource(R.drawable.solid_1a000000_corner_12_bg);
                hobbyItem.setTextColor(0xBFFFFFFF);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 6dp right margin separates tags; this is converted to pixels for the current
                // screen.
                params.setMargins(0, 0, DpPxConversion.dp2px(getContext(), 6), 0);
                hobbyLayout.addView(hobbyItem, params);
            }
        }
    }


}
