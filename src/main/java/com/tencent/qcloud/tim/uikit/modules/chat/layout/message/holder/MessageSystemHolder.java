/*
 * Renders custom-message rows in a chat list: gift messages become a left or right gift bubble,
 * and all other messages become system notices whose text may embed tagged elements carrying a
 * button label and attributes. layoutViews saves the message and position before delegating to the
 * base class, so addMessageContentView can later re-run the base layout for the same item.
 * layoutVariableViews parses the message into a bean, chooses which sub-layouts are visible, fills
 * in the text and attaches click listeners. Those listeners read the memberId, linkCode, nickname
 * and photo fields at tap time, so a tap reports whatever the latest bind of this holder parsed.
 * match and getTagContent are the regex helpers that pull attribute values and enclosed text out
 * of that markup.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.config.ImStyleConfig;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.SystemMessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageSystemHolder extends MessageContentHolder  implements ICustomMessageViewGroup {
    private TextView sysTv;
    private TextView dashanSelfTv;
    private TextView dashanOtherTv;
    private TextView xiaoxishoufeiTv;
    private TextView jiageshuomingTv;
    private TextView jieshuTv;
    private TextView bottomTv;
    private TextView bottomTvUser;
    private LinearLayout llButton;
    private LinearLayout rlChatupLayout;
    private RelativeLayout rlButton;
    private RelativeLayout rlSys;
    private TextView contentTvUser;
    private TextView tvPrice;
    private TextView contentTv;
    private View line;
    private RelativeLayout rlPriceLayout;
    private RelativeLayout rlRootLayout;
    private RelativeLayout textLayout;
    private RelativeLayout textLayoutUser;
    private RelativeLayout rlGiftQipaoLeft,rlGiftQipaoRight;
    private TextView tvGiftNameLeft,tvGiftNameRight;
    private ImageView ivGiftLeft,ivGiftRight;
    private ImageView tvHbao;
    public MessageSystemHolder(View itemView) {
        super(itemView);
    }

    private TextView tvChatUpTitle;
    /**
     * memberId, linkCode, nickname and photo are filled from the tagged markup on each bind and
     * read only inside click listeners. linkCode is overwritten only when the content has a
     * linkCode attribute, so otherwise it keeps the value from an earlier bind of this recycled
     * holder.
     */
    private String memberId;
    private String linkCode;
    private String nickname;
    private String photo;
    /**
     * Saved by layoutViews so addMessageContentView can re-run the base layout without being given
     * the message again.
     */
    private MessageInfo mMessageInfo;
    private int mPosition;
    /**
     * Used to build the regexes in match and getTagContent; the split calls in layoutVariableViews
     * spell the same tag name out literally, so a change here must be repeated there.
     */
    private String ELE_TAG="01YueDongIMSystemMsg";
    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_system;
    }

    @Override
    public void initVariableViews() {


        rlGiftQipaoRight=rootView.findViewById(R.id.rl_gift_qipao_right);
        ivGiftRight=rootView.findViewById(R.id.iv_gift_right);
        tvGiftNameRight=rootView.findViewById(R.id.tv_gift_name_right);
        rlGiftQipaoLeft=rootView.findViewById(R.id.rl_gift_qipao_left);
        ivGiftLeft=rootView.findViewById(R.id.iv_gift_left);
        tvGiftNameLeft=rootView.findViewById(R.id.tv_gift_name_left);

        textLayout=rootView.findViewById(R.id.text_layout);
        textLayoutUser=rootView.findViewById(R.id.text_layout_user);
        rlRootLayout=rootView.findViewById(R.id.rl_rootLayout);
        rlPriceLayout=rootView.findViewById(R.id.rl_price_layout);
        rlChatupLayout=rootView.findViewById(R.id.rl_chat_up_layout);
        tvChatUpTitle=rootView.findViewById(R.id.tvChatUpTitle);
        TextView tvChatUp=rootView.findViewById(R.id.tvChatUp);
        // Paint.setFlags replaces every paint flag, so the current flags are kept and the
        // underline is added to them.
        tvChatUp.getPaint().setFlags(tvChatUp.getPaint().getFlags() | Paint. UNDERLINE_TEXT_FLAG );

        rlButton=rootView.findViewById(R.id.rl_button);
        rlSys=rootView.findViewById(R.id.rl_sys);
        llButton=rootView.findViewById(R.id.ll_button);
        contentTv= rootView.findViewById(R.id.text_tv);
        tvPrice= rootView.findViewById(R.id.tv_price);
        contentTvUser= rootView.findViewById(R.id.text_tv_user);
        sysTv= rootView.findViewById(R.id.tv_sys);
        dashanSelfTv= rootView.findViewById(R.id.tv_dashan_self);
        dashanOtherTv= rootView.findViewById(R.id.tv_dashan_other);
        xiaoxishoufeiTv= rootView.findViewById(R.id.tv_xiaoxishoufei);
        jiageshuomingTv= rootView.findViewById(R.id.tv_jiageshuoming);
        jieshuTv= rootView.findViewById(R.id.tv_jieshu);
        bottomTv= rootView.findViewById(R.id.tv_button);
        bottomTvUser= rootView.findViewById(R.id.tv_user);
        tvHbao= rootView.findViewById(R.id.tv_hbao);
        line= rootView.findViewById(R.id.line);
        //系统信息---line颜色
        if(!TextUtils.isEmpty(ImStyleConfig.font_system_line)){
            line.setBackgroundColor(Color.parseColor(ImStyleConfig.font_system_line));
        }
        //系统信息--按钮颜色
        if(!TextUtils.isEmpty(ImStyleConfig.font_tips_heart)){
            tvChatUp.setTextColor(Color.parseColor(ImStyleConfig.font_tips_heart));
            bottomTvUser.setTextColor(Color.parseColor(ImStyleConfig.font_tips_heart));
            bottomTv.setTextColor(Color.parseColor(ImStyleConfig.font_tips_heart));
            sysTv.setTextColor(Color.parseColor(ImStyleConfig.font_tips_heart));
            dashanSelfTv.setTextColor(Color.parseColor(ImStyleConfig.font_tips_heart));
            dashanOtherTv.setTextColor(Color.parseColor(ImStyleConfig.font_tips_heart));
            tvChatUpTitle.setTextColor(Color.parseColor(ImStyleConfig.font_tips_heart));
        }else{
            tvChatUp.setTextColor(Color.parseColor("#BF55ED"));
            bottomTvUser.setTextColor(Color.parseColor("#BF55ED"));
            bottomTv.setTextColor(Color.parseColor("#BF55ED"));
            sysTv.setTextColor(Color.parseColor("#BF55ED"));
            dashanSelfTv.setTextColor(Color.parseColor("#BF55ED"));
            dashanOtherTv.setTextColor(Color.parseColor("#BF55ED"));
            tvChatUpTitle.setTextColor(Color.parseColor("#BF55ED"));
        }

        //系统信息--内容颜色
        if(!TextUtils.isEmpty(ImStyleConfig.font_system_text)){
            contentTvUser.setTextColor(Color.parseColor(ImStyleConfig.font_system_text));
            contentTv.setTextColor(Color.parseColor(ImStyleConfig.font_system_text));
            tvGiftNameLeft.setTextColor(Color.parseColor(ImStyleConfig.font_system_text));
            xiaoxishoufeiTv.setTextColor(Color.parseColor(ImStyleConfig.font_system_text));
            tvPrice.setTextColor(Color.parseColor(ImStyleConfig.font_system_text));
            jiageshuomingTv.setTextColor(Color.parseColor(ImStyleConfig.font_system_text));
            jieshuTv.setTextColor(Color.parseColor(ImStyleConfig.font_system_text));
        }else{
            contentTvUser.setTextColor(Color.parseColor("#EEEEEE"));
            contentTv.setTextColor(Color.parseColor("#EEEEEE"));
            tvGiftNameLeft.setTextColor(Color.parseColor("#EEEEEE"));
            xiaoxishoufeiTv.setTextColor(Color.parseColor("#EEEEEE"));
            tvPrice.setTextColor(Color.parseColor("#EEEEEE"));
            jiageshuomingTv.setTextColor(Color.parseColor("#EEEEEE"));
            jieshuTv.setTextColor(Color.parseColor("#EEEEEE"));
        }

        //系统消息--展开内容颜色
        if (!TextUtils.isEmpty(ImStyleConfig.font_system_default)) {
            contentTv.setTextColor(Color.parseColor(ImStyleConfig.font_system_default));
        }
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // These fields must be set before super.layoutViews runs, because addMessageContentView
        // reuses them.
        mMessageInfo = msg;
        mPosition = position;

        super.layoutViews(msg, position);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {

        msgStatusLinear.setVisibility(View.GONE);
        // Any exception thrown while binding (null fields, too few parsed entries, wrong
        // layout-params type) is printed and swallowed, leaving the row partly bound.
        try {
            CustomMessageBean bean = MessageInfoUtil.messageInfoToCustomMessageBean(msg);
            // On a null bean or null data the method returns early, so views keep whatever state
            // an earlier bind gave them.
            if (bean==null||bean.data==null) {
                return;
            }
            CustomMessageBean.DataBean dataBean=bean.data;
            isReadText.setVisibility(View.GONE);
            // Gift path: every text layout is hidden. A bubble appears only when effects is empty
            // or the literal string "null"; otherwise both bubbles stay hidden as well.
            if (dataBean.msgType.equals("gift")) {
                textLayoutUser.setVisibility(View.GONE);
                rlPriceLayout.setVisibility(View.GONE);
                rlChatupLayout.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);

                rlGiftQipaoRight.setVisibility(View.GONE);
                rlGiftQipaoLeft.setVisibility(View.GONE);
                if(TextUtils.isEmpty(dataBean.gift.effects)||"null".equals(dataBean.gift.effects)){
                    if(msg.isSelf()){
                        // Pushes the sender's avatar down 26dp so it lines up with the gift bubble
                        // on the same side.
                        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) rightUserIcon.getLayoutParams();
                        layoutParams.topMargin=ScreenUtil.dp2px(msgContentLinear.getContext(),26);
                        rightUserIcon.setLayoutParams(layoutParams);

                        rlGiftQipaoRight.setVisibility(View.VISIBLE);
                        rlGiftQipaoLeft.setVisibility(View.GONE);
                        tvGiftNameRight.setText("["+dataBean.gift.name+"]");
                        Glide.with(ivGiftRight).load(dataBean.gift.imagePath).into(ivGiftRight);
                    }else{
                        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) leftUserIcon.getLayoutParams();
                        layoutParams.topMargin=ScreenUtil.dp2px(msgContentLinear.getContext(),26);
                        leftUserIcon.setLayoutParams(layoutParams);

                        rlGiftQipaoRight.setVisibility(View.GONE);
                        rlGiftQipaoLeft.setVisibility(View.VISIBLE);
                        tvGiftNameLeft.setText("["+dataBean.gift.name+"]");
                        Glide.with(ivGiftLeft).load(dataBean.gift.imagePath).into(ivGiftLeft);
                    }

                }

            }else{
                rlGiftQipaoRight.setVisibility(View.GONE);
                rlGiftQipaoLeft.setVisibility(View.GONE);

                textLayout.setBackgroundResource(R.drawable.chat_system_bg);

                // Messages from sender "10000" use textLayout; every other sender uses
                // textLayoutUser.
                if(msg.getFromUser().equals("10000")){
                    textLayoutUser.setVisibility(View.GONE);
                    rlPriceLayout.setVisibility(View.GONE);
                    rlChatupLayout.setVisibility(View.GONE);
                    textLayout.setVisibility(View.VISIBLE);
                }else{
                    textLayoutUser.setVisibility(View.VISIBLE);
                    rlPriceLayout.setVisibility(View.GONE);
                    rlChatupLayout.setVisibility(View.GONE);
                    textLayout.setVisibility(View.GONE);

                }
                tvHbao.setVisibility(View.GONE);
                // Tagged path. For content "Pay <01YueDongIMSystemMsg
                // linkCode='im_price'>Price</01YueDongIMSystemMsg> now", getTagContent gives
                // ["Price"] and match for linkCode gives ["im_price"]; the other attribute lists
                // are empty, so those fields become null.
                if(dataBean.content.contains(ELE_TAG)){
                    List<String> contentList=getTagContent(dataBean.content,ELE_TAG);
                    List<String> memberIds=match(dataBean.content,ELE_TAG,"memberId");
                    List<String> linkCodes=match(dataBean.content,ELE_TAG,"linkCode");
                    List<String> nicknames=match(dataBean.content,ELE_TAG,"nickname");
                    List<String> photos=match(dataBean.content,ELE_TAG,"photo");
                    if(contentList.size()>0){
                        bottomTv.setText((CharSequence) contentList.get(0));
                        tvPrice.setText((CharSequence) contentList.get(0));
                        bottomTvUser.setText((CharSequence) contentList.get(0));
                    }
                    memberId=memberIds.size()>0?memberIds.get(0):null;
                    if(linkCodes.size()>0){
                        linkCode=linkCodes.get(0);
                    }
                    nickname=nicknames.size()>0?nicknames.get(0):null;
                    photo=photos.size()>0?photos.get(0):null;
                    // Splitting at each opening tag puts the text before the first tag in sts[0].
                    // With one tag, as in the "Pay" example, cont is just "Pay "; the tag label
                    // goes only to the button views.
                    String[] sts=dataBean.content.split("<01YueDongIMSystemMsg");
                    String cont=sts[0];
                    // With two tags, "A <T l='x'>one</T> B <T l='y'>two</T> C" splits into three
                    // pieces. cont becomes "A " + "one" + " B ", and the buttons and linkCode take
                    // the second tag's values. This path expects at least two labels and two
                    // linkCodes; otherwise the index throws and the catch ends the bind.
                    if(sts.length>2){
                        // The -1 limit keeps a trailing empty piece, so index 1 exists even when
                        // the closing tag ends sts[1].
                        String endCont=sts[1].split("</01YueDongIMSystemMsg>", -1)[1];
                        cont=sts[0]+contentList.get(0)+endCont;
                        bottomTv.setText((CharSequence) contentList.get(1));
                        tvPrice.setText((CharSequence) contentList.get(1));
                        bottomTvUser.setText((CharSequence) contentList.get(1));
                        linkCode=linkCodes.get(1);
                    }

                    // A null linkCode throws here and is caught. faceAuth shows tvHbao only for
                    // senders other than "10000"; for that sender the later checks run, and an
                    // unmatched code falls to the last branch.
                    if(linkCode.equals("faceAuth")&& !msg.getFromUser().equals("10000")){
                        rlPriceLayout.setVisibility(View.GONE);
                        rlChatupLayout.setVisibility(View.GONE);
                        tvHbao.setVisibility(View.VISIBLE);
                        textLayoutUser.setVisibility(View.VISIBLE);
                    }else  if(linkCode.equals("im_price")){
                        rlPriceLayout.setVisibility(View.VISIBLE);
                        rlChatupLayout.setVisibility(View.GONE);
                        textLayoutUser.setVisibility(View.GONE);
                        rightUserIcon.setVisibility(View.GONE);
                    }else  if(linkCode.equals("im_chat_up")){
                        rlPriceLayout.setVisibility(View.GONE);
                        rlChatupLayout.setVisibility(View.VISIBLE);
                        textLayoutUser.setVisibility(View.GONE);
                        rightUserIcon.setVisibility(View.GONE);
                        // The chat-up row sends the same SystemMessageInfo payload as the button
                        // listeners below.
                        rlChatupLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SystemMessageInfo info = new SystemMessageInfo();
                                info.setLinkCode(linkCode);
                                info.setMemberId(memberId);
                                info.setPhoto(photo);
                                info.setNickname(nickname);
                                onItemClickListener.onSystemMsgButtonClick(view, position, info);
                            }
                        });
                    }else{
                        textLayoutUser.setVisibility(View.GONE);
                    }

                    // One colour span serves both the parenthesis and the square-bracket
                    // highlight.
                    ForegroundColorSpan foreColorSpan =  new ForegroundColorSpan(Color.parseColor("#FF779F"));
                    Log.e("TAG", "layoutVariableViews: "+cont );
                    contentTvUser.setText(cont);
                    contentTv.setText(cont);
                    // Colours from the first "(" through the first ")", inclusive. For cont "Fee
                    // (10 coins)", indexOf gives 4 and 13, so the span covers 4 to 14.
                    if(cont.contains("(") && cont.indexOf(")")>cont.indexOf("(")){
                        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(contentTv.getText().toString());
                        spanBuilder.setSpan(foreColorSpan, cont.indexOf("("), cont.indexOf(")")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        contentTv.setText(spanBuilder);
                        contentTvUser.setText(spanBuilder);
                    }

                    // Same highlight for the first "[" through the first "]". The builder starts
                    // from contentTv's current text as a plain string.
                    if(cont.contains("[") && cont.indexOf("]")>cont.indexOf("[")){
                        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(contentTv.getText().toString());
                        spanBuilder.setSpan(foreColorSpan, cont.indexOf("["), cont.indexOf("]")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        contentTv.setText(spanBuilder);
                        contentTvUser.setText(spanBuilder);
                    }

                    rlButton.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    // Both button containers report the same payload. Since the fields are read at
                    // tap time, a recycled holder reports the values of its latest bind.
                    rlButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SystemMessageInfo info = new SystemMessageInfo();
                            info.setLinkCode(linkCode);
                            info.setMemberId(memberId);
                            info.setPhoto(photo);
                            info.setNickname(nickname);
                            onItemClickListener.onSystemMsgButtonClick(view, position, info);
                        }
                    });
                    llButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SystemMessageInfo info = new SystemMessageInfo();
                            info.setLinkCode(linkCode);
                            info.setMemberId(memberId);
                            info.setPhoto(photo);
                            info.setNickname(nickname);
                            onItemClickListener.onSystemMsgButtonClick(view, position, info);
                        }
                    });
                    rlSys.setVisibility(View.GONE);
                }else{
                    // Untagged path: the raw content goes to FaceManager.handlerEmojiText for
                    // contentTv only, and contentTvUser is left unchanged.
                    rlButton.setVisibility(View.GONE);
                    rlSys.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    FaceManager.handlerEmojiText(contentTv, dataBean.content, false);
                }
                // Avatars are hidden for every non-gift message. This also repeats the
                // rightUserIcon hide done by the im_price and im_chat_up branches.
                rlSystemMsgUserIcon.setVisibility(View.GONE);
                leftUserIcon.setVisibility(View.GONE);
                rightUserIcon.setVisibility(View.GONE);
            }
            // Every message, gifts included, gets 10dp start and end margins. The cast requires
            // RelativeLayout params.
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) msgContentLinear.getLayoutParams();
            layoutParams.setMarginEnd(ScreenUtil.dp2px(msgContentLinear.getContext(),10));
            layoutParams.setMarginStart(ScreenUtil.dp2px(msgContentLinear.getContext(),10));
            msgContentLinear.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Hides every direct child of rootView, which must be a RelativeLayout for the casts to
     * succeed.
     */
    private void hideAll() {
        for (int i = 0; i < ((RelativeLayout) rootView).getChildCount(); i++) {
            ((RelativeLayout) rootView).getChildAt(i).setVisibility(View.GONE);
        }
    }
    // 在 root view 加入自定义视图
    @Override
    public void addMessageItemView(View view) {
        // Removing the view before adding it keeps it from being added twice when it is already a
        // child, and leaves it as the last child.
        hideAll();
        if (view != null) {
            ((RelativeLayout) rootView).removeView(view);
            ((RelativeLayout) rootView).addView(view);
        }
    }

    @Override
    public void addMessageContentView(View view) {
        // Every child is hidden first, and the base layout is then redone from the saved message.
        // This needs layoutViews to have run at least once, or mMessageInfo is null.
        hideAll();
        super.layoutViews(mMessageInfo, mPosition);
        if (view != null) {
            // 将 msgContentFrame 中已有的 View 全部设为 GONE
            for (int i = 0; i < msgContentFrame.getChildCount(); i++) {
                // Earlier content views stay attached but hidden, so only the added view shows in
                // the frame.
                msgContentFrame.getChildAt(i).setVisibility(View.GONE);
            }
            msgContentFrame.removeView(view);
            msgContentFrame.addView(view);
        }
    }

    /**
     * Uses the system display density rather than a Context. At density 2.75, 10dp gives 27.5 +
     * 0.5, which truncates to 28px, so the 0.5 rounds to the nearest pixel.
     */
    public static int dp2px(float dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale+0.5f);
    }

    /**
     * Returns the value of attribute CON_TAG from each opening ELE_TAG tag in input, in order of
     * appearance, or an empty list. Both names are inserted into the regex unescaped, and the
     * pattern is compiled on each call.
     */
    public static List<String> match(String input, String ELE_TAG, String CON_TAG) {
        // [^<>]*? keeps the search inside one tag, and \s requires whitespace before the attribute
        // name. Quotes are optional: for "<T memberId=5 x>", group 1 is "5" and (\s.*?)? absorbs "
        // x"; for "<T memberId='5' linkCode='x'>", it is "5" as well.
        Pattern PATTERN = Pattern.compile("<" + ELE_TAG + "[^<>]*?\\s" + CON_TAG + "=['\"]?(.*?)['\"]?(\\s.*?)?>");
        List<String> list = new ArrayList<String>();
        Matcher matcher = PATTERN.matcher(input);
        while (matcher.find()) {
            list.add(matcher.group(1));
        }
        return list;
    }

    /**
     * Returns the enclosed text of each ELE_TAG element in order, or an empty list. The opening
     * tag needs at least one character after its name. Lazy groups pair each opening tag with the
     * nearest closing one. Because "." skips line breaks, an element whose text spans lines is not
     * found.
     */
    public static List<String> getTagContent(String input, String ELE_TAG) {
        Pattern PATTERN = Pattern.compile("<" + ELE_TAG + "(.+?)>(.+?)</" + ELE_TAG + ">");
        List<String> list = new ArrayList<String>();
        Matcher matcher = PATTERN.matcher(input);
        while (matcher.find()) {
            list.add(matcher.group(2));
        }
        return list;
    }
}
