/*
 * Binds BindMobileActivity's seven view fields and wires its event handlers. Each edit field gets
 * a TextWatcher that forwards onTextChanged to the activity. The two buttons get debounced click
 * listeners that call getVerifyCode and bindMobile. The binding keeps its own references to these
 * four views and to both watchers, so that unbind can detach every listener after it has cleared
 * the activity's fields.
 */
package lz.liulian.dc.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  /**
   * Saved view and watcher references let unbind remove listeners without relying on the target's
   * fields.
   */
  private View mobileEdtView;

  private TextWatcher mobileEdtWatcher;

  private View verifyCodeEdtView;

  private TextWatcher verifyCodeEdtWatcher;

  private View getVerifyCodeTvView;

  private View bindTvView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Without an explicit root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is separate from the cast because the raw view is also kept and given a listener.
    view = Utils.findRequiredView(source, R.id.mobile_edt, "field 'edtMobile' and method 'onTextChanged'");
    target.edtMobile = Utils.castView(view, R.id.mobile_edt, "field 'edtMobile'", EditText.class);
    mobileEdtView = view;
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    mobileEdtWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both edit fields forward into the same target method with no field id, so the activity
        // rereads both fields on every change.
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mobileEdtWatcher);
    // The verify-code field is wired the same way as the mobile field, with its own watcher
    // instance.
    view = Utils.findRequiredView(source, R.id.verify_code_edt, "field 'edtVerifyCode' and method 'onTextChanged'");
    target.edtVerifyCode = Utils.castView(view, R.id.verify_code_edt, "field 'edtVerifyCode'", EditText.class);
    verifyCodeEdtView = view;
    verifyCodeEdtWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(verifyCodeEdtWatcher);
    view = Utils.findRequiredView(source, R.id.get_verify_code_tv, "field 'tvGetVerifyCode' and method 'getVerifyCode'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.get_verify_code_tv, "field 'tvGetVerifyCode'", TextView.class);
    getVerifyCodeTvView = view;
    // The debouncing listener ignores rapid repeated clicks, so one tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_tv, "field 'tvBind' and method 'bindMobile'");
    target.tvBind = Utils.castView(view, R.id.bind_tv, "field 'tvBind'", TextView.class);
    bindTvView = view;
    // Bind clicks are debounced in the same way, which limits duplicate bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindMobile();
      }
    });
    // Views with no handlers need only a typed lookup; no raw reference is kept.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are nulled first; the listener removal below uses the binding's own
    // saved views, so this order is safe.
    target.edtMobile = null;
    target.edtVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.tvBind = null;
    target.emptyLayout = null;
    target.dataLayout = null;
    target.tvPhone = null;

    ((TextView) mobileEdtView).removeTextChangedListener(mobileEdtWatcher);
    mobileEdtWatcher = null;
    mobileEdtView = null;
    ((TextView) verifyCodeEdtView).removeTextChangedListener(verifyCodeEdtWatcher);
    verifyCodeEdtWatcher = null;
    verifyCodeEdtView = null;
    // Click listeners are cleared through the saved views, which also drops their references to
    // the target.
    getVerifyCodeTvView.setOnClickListener(null);
    getVerifyCodeTvView = null;
    bindTvView.setOnClickListener(null);
    bindTvView = null;
  }
}
