/*
 * Attaches a PersonalInfoActivity to the views of its layout. Each required view is looked up by
 * id, checked against its expected class and stored in a field of the activity. Many of those
 * views also get a click listener that calls one of the activity's handler methods. The
 * constructor does all lookups and all listener wiring in one pass, so the activity's view fields
 * are usable only after it returns. The view2131... fields keep every view that received a
 * listener so that unbind can detach those listeners later; unbind reverses the constructor and
 * may run only once per instance.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind once its
 * views should no longer be referenced.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run, and that null is how a second unbind
   * call is detected.
   */
  private PersonalInfoActivity target;

  /**
   * This and the following view fields each hold one view that carries a click listener, kept only
   * so unbind can clear that listener and drop the reference; views bound without a listener are
   * not kept here.
   */
  private View view2131230822;

  private View view2131230791;

  private View view2131230860;

  private View view2131230852;

  private View view2131230849;

  private View view2131230908;

  private View view2131230925;

  private View view2131230839;

  private View view2131230931;

  private View view2131230933;

  private View view2131230886;

  private View view2131230902;

  private View view2131230894;

  private View view2131230919;

  private View view2131230927;

  private View view2131230929;

  private View view2131230935;

  /**
   * Binds against the window's decor view, so lookups search the whole window. The activity's
   * content view must already be set, otherwise the required lookups find nothing and throw.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here uses the required variants, so a missing id or a view of the wrong class
   * throws at bind time instead of leaving a null field. The quoted string names the field or
   * method involved and appears in that error message.
   */
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a listener, with or without an activity
    // field; its value is copied into that view's own field before it is overwritten by the next
    // lookup.
    View view;
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_tv, "field 'tvAvatar'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.voice_tv, "field 'tvVoice'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.photo_tv, "field 'tvPhoto'", TextView.class);
    target.tvBasics = Utils.findRequiredViewAsType(source, R.id.basics_tv, "field 'tvBasics'", TextView.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.hobby_tv, "field 'tvHobby'", TextView.class);
    target.tvMyself = Utils.findRequiredViewAsType(source, R.id.myself_tv, "field 'tvMyself'", TextView.class);
    target.ivPersondetailsChangeavatar = Utils.findRequiredViewAsType(source, R.id.iv_persondetails_changeavatar, "field 'ivPersondetailsChangeavatar'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'ivAvatar'", RoundedImageView.class);
    target.tvAvatarInAuth = Utils.findRequiredViewAsType(source, R.id.avatar_in_auth_tv, "field 'tvAvatarInAuth'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'tvNickName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'tvSignature'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'tvCity'", TextView.class);
    // Views that are both a field and a click target are found once with findRequiredView and then
    // cast separately, so one View instance backs the activity field, the stored view field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.voice_signature_play_btn, "field 'btnVoiceSignaturePlay' and method 'playVoiceSignature'");
    target.btnVoiceSignaturePlay = Utils.castView(view, R.id.voice_signature_play_btn, "field 'btnVoiceSignaturePlay'", Button.class);
    // Kept so unbind can detach this listener later; the activity's own field is cleared through
    // the target, not through this reference.
    view2131230822 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap reaches
    // playVoiceSignature once. The anonymous class captures the final target parameter, not
    // this.target, so it keeps calling the activity after unbind nulls this.target until the
    // listener itself is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVoiceSignature();
      }
    });
    // Bound as a field only; it gets no listener and no view2131... field, and unbind just nulls
    // it on the activity.
    target.tvVoiceSignatureDuration = Utils.findRequiredViewAsType(source, R.id.voice_signature_duration_tv, "field 'tvVoiceSignatureDuration'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'tvWeight'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'tvBirthday'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'tvConstellation'", TextView.class);
    // tvLives is a TextView that is also its own click target, calling getLocation; the same
    // pattern repeats for emotion status, profession, income and education below.
    view = Utils.findRequiredView(source, R.id.lives_tv, "field 'tvLives' and method 'getLocation'");
    target.tvLives = Utils.castView(view, R.id.lives_tv, "field 'tvLives'", TextView.class);
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.emotion_status_tv, "field 'tvEmotionStatus' and method 'selectEmotionStatus'");
    target.tvEmotionStatus = Utils.castView(view, R.id.emotion_status_tv, "field 'tvEmotionStatus'", TextView.class);
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEmotionStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.profession_tv, "field 'tvProfession' and method 'selectProfession'");
    target.tvProfession = Utils.castView(view, R.id.profession_tv, "field 'tvProfession'", TextView.class);
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectProfession();
      }
    });
    view = Utils.findRequiredView(source, R.id.income_tv, "field 'tvIncome' and method 'selectIncome'");
    target.tvIncome = Utils.castView(view, R.id.income_tv, "field 'tvIncome'", TextView.class);
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.education_tv, "field 'tvEducation' and method 'selectEducation'");
    target.tvEducation = Utils.castView(view, R.id.education_tv, "field 'tvEducation'", TextView.class);
    view2131230839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEducation();
      }
    });
    // These views are bound only as fields with no listener, so they get no view2131... field and
    // unbind only nulls them on the activity.
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.hobby_flexbox_layout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.emptyVoiceLayout = Utils.findRequiredViewAsType(source, R.id.empty_voice_layout, "field 'emptyVoiceLayout'", LinearLayout.class);
    target.dataVoiceLayout = Utils.findRequiredViewAsType(source, R.id.data_voice_layout, "field 'dataVoiceLayout'", LinearLayout.class);
    // avatarLayout is typed as RelativeLayout; if the layout declares a different class under
    // avatar_layout, castView throws with a message naming field avatarLayout.
    view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayout' and method 'realPicVerify'");
    target.avatarLayout = Utils.castView(view, R.id.avatar_layout, "field 'avatarLayout'", RelativeLayout.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.realPicVerify();
      }
    });
    target.hobbyLayout = Utils.findRequiredViewAsType(source, R.id.hobby_layout, "field 'hobbyLayout'", LinearLayout.class);
    target.yourselfEmptyLayout = Utils.findRequiredViewAsType(source, R.id.yourself_empty_layout, "field 'yourselfEmptyLayout'", LinearLayout.class);
    target.yourselfDataLayout = Utils.findRequiredViewAsType(source, R.id.yourself_data_layout, "field 'yourselfDataLayout'", LinearLayout.class);
    target.tvUserInfoMyself = Utils.findRequiredViewAsType(source, R.id.tv_user_info_myself, "field 'tvUserInfoMyself'", TextView.class);
    target.ivUserInfoMyself = Utils.findRequiredViewAsType(source, R.id.iv_user_info_myself, "field 'ivUserInfoMyself'", RoundedImageView.class);
    target.emptyHobbyLayout = Utils.findRequiredViewAsType(source, R.id.empty_hobby_layout, "field 'emptyHobbyLayout'", RelativeLayout.class);
    target.tvVoiceReview = Utils.findRequiredViewAsType(source, R.id.voice_review_tv, "field 'tvVoiceReview'", TextView.class);
    target.tvMyselfReview = Utils.findRequiredViewAsType(source, R.id.myself_review_tv, "field 'tvMyselfReview'", TextView.class);
    // From here on the views are bound for clicks only: the lookup message mentions just the
    // method, nothing is assigned on the activity, and the only reference kept is the view2131...
    // field.
    view = Utils.findRequiredView(source, R.id.signature_layout, "method 'startSignatureEditActivity'");
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSignatureEditActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_layout, "method 'startNickNameEditActivity'");
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startNickNameEditActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_layout, "method 'selectCity'");
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity();
      }
    });
    // The layout click calls selectBirthDay, while tvBirthday above is a plain field with no
    // listener, so taps on the text reach this handler only if they fall within birthday_layout.
    view = Utils.findRequiredView(source, R.id.birthday_layout, "method 'selectBirthDay'");
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBirthDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_layout, "method 'checkMyPhoto'");
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMyPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.yourself_layout, "method 'setMySelt'");
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMySelt();
      }
    });
    view = Utils.findRequiredView(source, R.id.height_layout, "method 'setHeight'");
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_layout, "method 'setWeight'");
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_layout, "method 'recordVoiceSignature'");
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordVoiceSignature();
      }
    });
    // Second click target for playVoiceSignature besides btnVoiceSignaturePlay; both listeners
    // call the same no-argument method, so the activity cannot tell from the call which view was
    // tapped.
    view = Utils.findRequiredView(source, R.id.voice_signature, "method 'playVoiceSignature'");
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVoiceSignature();
      }
    });
  }

  /**
   * Releases the bindings by clearing the activity's fields and then removing each stored listener
   * and dropping the stored views; calling it a second time throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // Read into a local before the field is nulled, because the remaining steps still need the
    // activity.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks this binding as cleared before any field work, so a later unbind call fails the check
    // above.
    this.target = null;

    // Only fields the constructor assigned on the activity are cleared; click-only views such as
    // signature_layout never had an activity field.
    target.tvAvatar = null;
    target.tvVoice = null;
    target.tvPhoto = null;
    target.tvBasics = null;
    target.tvHobby = null;
    target.tvMyself = null;
    target.ivPersondetailsChangeavatar = null;
    target.ivAvatar = null;
    target.tvAvatarInAuth = null;
    target.tvNickName = null;
    target.tvSignature = null;
    target.tvSex = null;
    target.tvCity = null;
    target.btnVoiceSignaturePlay = null;
    target.tvVoiceSignatureDuration = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvBirthday = null;
    target.tvConstellation = null;
    target.tvLives = null;
    target.tvEmotionStatus = null;
    target.tvProfession = null;
    target.tvIncome = null;
    target.tvEducation = null;
    target.flexboxLayout = null;
    target.rvPhoto = null;
    target.emptyVoiceLayout = null;
    target.dataVoiceLayout = null;
    target.avatarLayout = null;
    target.hobbyLayout = null;
    target.yourselfEmptyLayout = null;
    target.yourselfDataLayout = null;
    target.tvUserInfoMyself = null;
    target.ivUserInfoMyself = null;
    target.emptyHobbyLayout = null;
    target.tvVoiceReview = null;
    target.tvMyselfReview = null;

    // Each stored view has its listener set to null before the reference is dropped, which
    // releases the anonymous listener and with it the captured activity; the order here matches
    // the order in which the constructor attached them.
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    // From here the pairs cover the click-only views, which are reachable only through these
    // fields once the activity's fields have been cleared above.
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    // After this last pair every stored view field is null, so nothing in this binding still
    // points into the view hierarchy or the activity.
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
  }
}
