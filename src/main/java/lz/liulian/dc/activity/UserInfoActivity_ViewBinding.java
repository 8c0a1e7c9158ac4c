/*
 * Connects UserInfoActivity's fields and click handlers to the views of its layout, and later
 * releases them. The constructor looks up each required view by id, stores it in the activity's
 * field, and for clickable views installs a debouncing listener that calls the matching activity
 * method. Views that carry a listener are also kept in this object's own fields, because unbind
 * must later detach each of those listeners. unbind clears every activity field and listener in
 * one pass, and it may be called only once per binding.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lz.liulian.dc.R;
import lz.liulian.dc.view.EmptyView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays set until unbind, and null marks a binding that has already
   * been cleared.
   */
  private UserInfoActivity target;

  /**
   * Each of these View fields keeps a view that received a click listener in the constructor, so
   * unbind can reset that listener without looking the view up again.
   */
  private View backIvView;

  private View focusOnView;

  private View moreIvView;

  private View voiceSignatureLayoutView;

  private View voiceSignatureRecordView;

  private View postFirstUpdateView;

  /**
   * This one and the six below belong to views bound only for their click handler; the activity
   * has no field for them, so this reference is the only handle unbind has.
   */
  private View infoEditLayoutView;

  private View infoInformationView;

  private View infoInformation1View;

  private View infoDynamicView;

  private View infoDynamic1View;

  private View greetLayoutView;

  private View tvCallView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole content hierarchy;
   * the activity's layout must already be set or the first required lookup throws.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and each throws as soon as an id is missing or its view has an
   * unexpected type; a failure midway leaves the earlier fields assigned with no binding to clear
   * them.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener, so it is captured
    // into the matching member field before being overwritten.
    View view;
    target.informationLayout = Utils.findRequiredViewAsType(source, R.id.information_layout, "field 'informationLayout'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    // The description string names both the field and the click method, so a missing back_iv view
    // is reported against both in the thrown message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
    backIvView = view;
    // The listener captures the final target and calls back() on each accepted click; the
    // debouncing base class filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tvOnlineStatus'", TextView.class);
    // focusOn serves both as a stored TextView and as the trigger for addAttention().
    view = Utils.findRequiredView(source, R.id.focusOn, "field 'focusOn' and method 'addAttention'");
    target.focusOn = Utils.castView(view, R.id.focusOn, "field 'focusOn'", TextView.class);
    focusOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAttention();
      }
    });
    target.tvUserInfoHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_info_height, "field 'tvUserInfoHeight'", TextView.class);
    target.tvUserInfoWeight = Utils.findRequiredViewAsType(source, R.id.tv_user_info_weight, "field 'tvUserInfoWeight'", TextView.class);
    target.tvUserInfoLiving = Utils.findRequiredViewAsType(source, R.id.tv_user_info_living, "field 'tvUserInfoLiving'", TextView.class);
    target.tvUserInfoConstellation = Utils.findRequiredViewAsType(source, R.id.tv_user_info_constellation, "field 'tvUserInfoConstellation'", TextView.class);
    target.tvUserInfoEmotional = Utils.findRequiredViewAsType(source, R.id.tv_user_info_emotional, "field 'tvUserInfoEmotional'", TextView.class);
    target.tvUserInfoHometown = Utils.findRequiredViewAsType(source, R.id.tv_user_info_hometown, "field 'tvUserInfoHometown'", TextView.class);
    target.tvUserInfoSignature = Utils.findRequiredViewAsType(source, R.id.tv_user_info_signature, "field 'tvUserInfoSignature'", TextView.class);
    target.hobbyLayout = Utils.findRequiredViewAsType(source, R.id.hobby_layout, "field 'hobbyLayout'", LinearLayout.class);
    target.tvUserInfoMyselfEmpty = Utils.findRequiredViewAsType(source, R.id.tv_user_info_myself_empty, "field 'tvUserInfoMyselfEmpty'", TextView.class);
    target.flHobby = Utils.findRequiredViewAsType(source, R.id.hobby_flexbox_layout, "field 'flHobby'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'ivMore' and method 'openMore'");
    target.ivMore = Utils.castView(view, R.id.more_iv, "field 'ivMore'", ImageView.class);
    moreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMore();
      }
    });
    target.rlBottomEdit = Utils.findRequiredViewAsType(source, R.id.bottom_edt_layout, "field 'rlBottomEdit'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'rlBottom'", LinearLayout.class);
    // The voice signature container is stored as a RelativeLayout and starts playback on click,
    // while the record TextView below starts recording; these are two separate handlers.
    view = Utils.findRequiredView(source, R.id.voice_signature_layout, "field 'voiceSignatureLayout' and method 'playVoiceSignature'");
    target.voiceSignatureLayout = Utils.castView(view, R.id.voice_signature_layout, "field 'voiceSignatureLayout'", RelativeLayout.class);
    voiceSignatureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVoiceSignature();
      }
    });
    target.ivVoiceSignaturePlay = Utils.findRequiredViewAsType(source, R.id.voice_signature_play_iv, "field 'ivVoiceSignaturePlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.voice_signature_record_tv, "field 'tvVoiceRecord' and method 'recordVoiceSignature'");
    target.tvVoiceRecord = Utils.castView(view, R.id.voice_signature_record_tv, "field 'tvVoiceRecord'", TextView.class);
    voiceSignatureRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordVoiceSignature();
      }
    });
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tv_user_info_information, "field 'tvInformation'", TextView.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_user_info_dynamic, "field 'tvDynamic'", TextView.class);
    target.tvUserInfoMyself = Utils.findRequiredViewAsType(source, R.id.tv_user_info_myself, "field 'tvUserInfoMyself'", TextView.class);
    target.ivUserInfoMyself = Utils.findRequiredViewAsType(source, R.id.iv_user_info_myself, "field 'ivUserInfoMyself'", RoundedImageView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.photoDataBanner = Utils.findRequiredViewAsType(source, R.id.photo_data_banner, "field 'photoDataBanner'", LinearLayout.class);
    target.dynamicView = Utils.findRequiredViewAsType(source, R.id.dynamic_view, "field 'dynamicView'", ImageView.class);
    target.informationView = Utils.findRequiredViewAsType(source, R.id.information_view, "field 'informationView'", ImageView.class);
    target.userInfoNewsLayout = Utils.findRequiredViewAsType(source, R.id.user_info_news_layout, "field 'userInfoNewsLayout'", LinearLayout.class);
    target.newsEmpty = Utils.findRequiredViewAsType(source, R.id.user_info_news_empty, "field 'newsEmpty'", EmptyView.class);
    target.relativeLayoutBanner = Utils.findRequiredViewAsType(source, R.id.relativeLayout_banner, "field 'relativeLayoutBanner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.post_first_update, "field 'postFirstUpdate' and method 'updateNews'");
    target.postFirstUpdate = Utils.castView(view, R.id.post_first_update, "field 'postFirstUpdate'", LinearLayout.class);
    postFirstUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateNews();
      }
    });
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tvVoiceTime, "field 'tvVoiceTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'svgaImageView'", SVGAImageView.class);
    target.svgaImageView2 = Utils.findRequiredViewAsType(source, R.id.svgaImageView2, "field 'svgaImageView2'", SVGAImageView.class);
    // free_call, free_call1 and free_call2 are three distinct SVGAImageView ids, each assigned to
    // its own activity field.
    target.free_call = Utils.findRequiredViewAsType(source, R.id.free_call, "field 'free_call'", SVGAImageView.class);
    target.free_call1 = Utils.findRequiredViewAsType(source, R.id.free_call1, "field 'free_call1'", SVGAImageView.class);
    target.free_call2 = Utils.findRequiredViewAsType(source, R.id.free_call2, "field 'free_call2'", SVGAImageView.class);
    target.ivMaritalStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_reality2, "field 'ivMaritalStatus2'", ImageView.class);
    target.ivRealName2 = Utils.findRequiredViewAsType(source, R.id.iv_real_name2, "field 'ivRealName2'", ImageView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tvNone, "field 'tvNone'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvID'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", LinearLayout.class);
    target.typeLayout1 = Utils.findRequiredViewAsType(source, R.id.type_layout1, "field 'typeLayout1'", LinearLayout.class);
    target.dynamicView1 = Utils.findRequiredViewAsType(source, R.id.dynamic_view1, "field 'dynamicView1'", ImageView.class);
    target.tvDynamic1 = Utils.findRequiredViewAsType(source, R.id.tv_user_info_dynamic1, "field 'tvDynamic1'", TextView.class);
    target.tvInformation1 = Utils.findRequiredViewAsType(source, R.id.tv_user_info_information1, "field 'tvInformation1'", TextView.class);
    target.informationView1 = Utils.findRequiredViewAsType(source, R.id.information_view1, "field 'informationView1'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.like_tv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'like_tv'", TextView.class);
    target.be_like_tv = Utils.findRequiredViewAsType(source, R.id.be_like_tv, "field 'be_like_tv'", TextView.class);
    // Only the click handler is bound here, so the cast is skipped and the view is kept solely in
    // infoEditLayoutView.
    view = Utils.findRequiredView(source, R.id.info_edit_layout, "method 'editInfo'");
    infoEditLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editInfo();
      }
    });
    // Both info_information and info_information1 call the same information() method, so either
    // view produces the same action.
    view = Utils.findRequiredView(source, R.id.info_information, "method 'information'");
    infoInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.information();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_information1, "method 'information'");
    infoInformation1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.information();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_dynamic, "method 'dynamic'");
    infoDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dynamic();
      }
    });
    // As with information(), two ids (info_dynamic and info_dynamic1) both lead to dynamic().
    view = Utils.findRequiredView(source, R.id.info_dynamic1, "method 'dynamic'");
    infoDynamic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dynamic();
      }
    });
    view = Utils.findRequiredView(source, R.id.greet_layout, "method 'greet'");
    greetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.greet();
      }
    });
    // Last lookup; if tv_call is missing, every earlier field and listener has already been set
    // before the exception.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onCallClick'");
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The member is cleared before any other work, so even if a later step throws, the binding
    // counts as released.
    this.target = null;

    target.informationLayout = null;
    target.titleLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvOnlineStatus = null;
    target.focusOn = null;
    target.tvUserInfoHeight = null;
    target.tvUserInfoWeight = null;
    target.tvUserInfoLiving = null;
    target.tvUserInfoConstellation = null;
    target.tvUserInfoEmotional = null;
    target.tvUserInfoHometown = null;
    target.tvUserInfoSignature = null;
    target.hobbyLayout = null;
    target.tvUserInfoMyselfEmpty = null;
    target.flHobby = null;
    target.ivMore = null;
    target.rlBottomEdit = null;
    target.rlBottom = null;
    target.voiceSignatureLayout = null;
    target.ivVoiceSignaturePlay = null;
    target.tvVoiceRecord = null;
    target.tvInformation = null;
    target.tvDynamic = null;
    target.tvUserInfoMyself = null;
    target.ivUserInfoMyself = null;
    target.rvPhoto = null;
    target.photoDataBanner = null;
    target.dynamicView = null;
    target.informationView = null;
    target.userInfoNewsLayout = null;
    target.newsEmpty = null;
    target.relativeLayoutBanner = null;
    target.postFirstUpdate = null;
    target.tvVoiceTime = null;
    target.recyclerView = null;
    target.svgaImageView = null;
    target.svgaImageView2 = null;
    target.free_call = null;
    target.free_call1 = null;
    target.free_call2 = null;
    target.ivMaritalStatus2 = null;
    target.ivRealName2 = null;
    target.tvNone = null;
    target.tvID = null;
    target.tvAge = null;
    target.refreshLayout = null;
    target.typeLayout = null;
    target.typeLayout1 = null;
    target.dynamicView1 = null;
    target.tvDynamic1 = null;
    target.tvInformation1 = null;
    target.informationView1 = null;
    target.scrollView = null;
    target.like_tv = null;
    target.be_like_tv = null;

    // Resetting each listener removes the anonymous listener, and with it the captured activity
    // reference, from views that may outlive this binding.
    backIvView.setOnClickListener(null);
    backIvView = null;
    focusOnView.setOnClickListener(null);
    focusOnView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
    voiceSignatureLayoutView.setOnClickListener(null);
    voiceSignatureLayoutView = null;
    voiceSignatureRecordView.setOnClickListener(null);
    voiceSignatureRecordView = null;
    postFirstUpdateView.setOnClickListener(null);
    postFirstUpdateView = null;
    infoEditLayoutView.setOnClickListener(null);
    infoEditLayoutView = null;
    infoInformationView.setOnClickListener(null);
    infoInformationView = null;
    infoInformation1View.setOnClickListener(null);
    infoInformation1View = null;
    infoDynamicView.setOnClickListener(null);
    infoDynamicView = null;
    infoDynamic1View.setOnClickListener(null);
    infoDynamic1View = null;
    greetLayoutView.setOnClickListener(null);
    greetLayoutView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
