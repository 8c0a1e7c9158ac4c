/*
 * Binds InviteBindingDialog's invite button, ID field, finished label and finish view. Clicks on
 * the invite button and the close icon go to sure and close, and text changes in the field go to
 * onTextChanged. Each wired view and the watcher are kept in fields so unbind can detach exactly
 * those listeners; unbind may run only once.
 */
package lz.liulian.dc.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class InviteBindingDialog_ViewBinding implements Unbinder {
  private InviteBindingDialog target;

  private View view7f0902a3;

  private View view7f0901ab;

  /**
   * Kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher view7f0901abTextWatcher;

  private View view7f090129;

  public InviteBindingDialog_ViewBinding(InviteBindingDialog target) {
    // Searches the dialog's window decor view, so the dialog's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InviteBindingDialog_ViewBinding(final InviteBindingDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.invite_binding, "field 'inviteBinding' and method 'sure'");
    target.inviteBinding = Utils.castView(view, R.id.invite_binding, "field 'inviteBinding'", TextView.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_id, "field 'editTextId' and method 'onTextChanged'");
    target.editTextId = Utils.castView(view, R.id.edit_text_id, "field 'editTextId'", EditText.class);
    view7f0901ab = view;
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    view7f0901abTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901abTextWatcher);
    target.inviteBindingFinish = Utils.findRequiredViewAsType(source, R.id.invite_binding_finish, "field 'inviteBindingFinish'", TextView.class);
    target.finish = Utils.findRequiredView(source, R.id.finish, "field 'finish'");
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'close'");
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    InviteBindingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.inviteBinding = null;
    target.editTextId = null;
    target.inviteBindingFinish = null;
    target.finish = null;

    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    ((TextView) view7f0901ab).removeTextChangedListener(view7f0901abTextWatcher);
    view7f0901abTextWatcher = null;
    view7f0901ab = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
  }
}
