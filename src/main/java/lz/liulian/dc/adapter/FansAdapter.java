/*
 * Binds a user row (avatar, nickname, ID, city and like state) and colours matches of the current
 * search keyword in the nickname and ID text. updateKeyWords stores the keyword and redraws every
 * row. convert passes both strings through highlight.
 */
package lz.liulian.dc.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bean.UserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

/**
 * 描述：用户列表（关注、粉丝、搜索结果）adapter。搜索时昵称和ID中的关键字高亮。
 */
public class FansAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    /**
     * An empty string means no highlighting; updateKeyWords maps null to it so highlight can call
     * isEmpty without a null check.
     */
    private String keyWords = "";

    public FansAdapter() {
        super(R.layout.rv_item_fans);
    }

    /**
     * Highlights keyWords in the rows from now on; "" turns highlighting off.
     */
    public void updateKeyWords(String keyWords) {
        this.keyWords = keyWords == null ? "" : keyWords;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView avatarIv = helper.getView(R.id.avatar_iv);
        GlideUtils.loadAvatar(item.getPhoto(), avatarIv);
        helper.setText(R.id.nickname_tv, highlight(item.getNickname()));
        // The "ID:" prefix is part of the highlighted text, so a keyword such as "ID" or ":" also
        // matches the prefix.
        helper.setText(R.id.id_tv, highlight("ID:" + item.getMemberId()));
        // A null or empty city shows "火星", as in the other user lists.
        helper.setText(R.id.city_tv, TextUtils.isEmpty(item.getCity()) ? "火星" : item.getCity());
        // Any isFavorite value other than 0 counts as liked.
        helper.setText(R.id.watch_tv, item.getIsFavorite() == 0 ? "喜欢" : "已喜欢");
    }

    /**
     * Colours every occurrence of keyWords in text.
     */
    private CharSequence highlight(String text) {
        if (text == null || keyWords.isEmpty()) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        // The search resumes at the end of each match, so matches never overlap: keyword "aa"
        // colours 0-2 and 2-4 in "aaaa", but only 0-2 in "aaa".
        int start = text.indexOf(keyWords);
        while (start >= 0) {
            // Each match gets a new ForegroundColorSpan, because one span object attaches to a
            // text only once.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4F8B")), start,
                    start + keyWords.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(keyWords, start + keyWords.length());
        }
        return spannable;
    }
}
