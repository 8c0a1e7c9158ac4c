/*
 * Connects MobileLoginActivity's fields and handlers to views found under a source view, and
 * removes that wiring in unbind. The constructor looks up each required view by id, casts it,
 * assigns it to the activity field, and attaches a text watcher or click listener that calls back
 * into the activity. It keeps each view, plus each watcher, in the view7f… fields so unbind can
 * detach exactly those listeners. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package lz.liulian.dc.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class MobileLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private MobileLoginActivity target;

  private View view7f090360;

  /**
   * The same watcher instance is needed later, because removeTextChangedListener only removes the
   * object it is given.
   */
  private TextWatcher view7f090360TextWatcher;

  private View view7f09068f;

  private TextWatcher view7f09068fTextWatcher;

  private View view7f090217;

  private View view7f090343;

  private View view7f0900a8;

  private View view7f090688;

  private View view7f0903fc;

  public MobileLoginActivity_ViewBinding(MobileLoginActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MobileLoginActivity_ViewBinding(final MobileLoginActivity target, View source) {
    this.target = target;

    View view;
    TextWatcher textWatcher;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.mobile_edt, "field 'edtMobile' and method 'onTextChanged'");
    target.edtMobile = Utils.castView(view, R.id.mobile_edt, "field 'edtMobile'", EditText.class);
    view7f090360 = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view7f090360TextWatcher = textWatcher;
    view = Utils.findRequiredView(source, R.id.verify_code_edt, "field 'edtVerifyCode' and method 'onTextChanged'");
    target.edtVerifyCode = Utils.castView(view, R.id.verify_code_edt, "field 'edtVerifyCode'", EditText.class);
    view7f09068f = view;
    // A second watcher sends this field's changes to the same activity method, so editing either
    // field re-checks both.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view7f09068fTextWatcher = textWatcher;
    view = Utils.findRequiredView(source, R.id.get_verify_code_tv, "field 'tvGetVerifyCode' and method 'getVerifyCode'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.get_verify_code_tv, "field 'tvGetVerifyCode'", TextView.class);
    view7f090217 = view;
    // The debouncing listener filters rapid repeat clicks before doClick reaches getVerifyCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    // The checkbox gets no listener; the click handlers only read its checked state.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.agreement_cb, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'tvLogin' and method 'nextStep'");
    target.tvLogin = Utils.castView(view, R.id.login_tv, "field 'tvLogin'", TextView.class);
    view7f090343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tvTip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tvTip2, "field 'tvTip2'", TextView.class);
    // back_iv has no field in the activity, so this reference exists only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_protocal_tv, "method 'checkRegisterProtocal'");
    view7f090688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkRegisterProtocal();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_protocal_tv, "method 'checkPrivacyProtocal'");
    view7f0903fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkPrivacyProtocal();
      }
    });
  }

  @Override
  public void unbind() {
    MobileLoginActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references lets the views be released along with the layout.
    target.edtMobile = null;
    target.edtVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.cbAgreement = null;
    target.tvLogin = null;
    target.tvTip1 = null;
    target.tvTip2 = null;

    ((TextView) view7f090360).removeTextChangedListener(view7f090360TextWatcher);
    view7f090360TextWatcher = null;
    view7f090360 = null;
    ((TextView) view7f09068f).removeTextChangedListener(view7f09068fTextWatcher);
    view7f09068fTextWatcher = null;
    view7f09068f = null;
    // Clearing each click listener stops it from calling into the cleared activity.
    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f090343.setOnClickListener(null);
    view7f090343 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f090688.setOnClickListener(null);
    view7f090688 = null;
    view7f0903fc.setOnClickListener(null);
    view7f0903fc = null;
  }
}
