/*
 * Wires FeedbackActivity to its layout. It fills the three view fields, forwards text changes in
 * the feedback box to onTextChanged, and routes clicks on the submit view to submit. The views
 * that receive listeners are kept in fields, so unbind can detach the watcher and the click
 * listener as well as clear the activity's fields.
 */
package lz.liulian.dc.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Feedback edit text, kept so its watcher can be removed in unbind.
   */
  private View view7f0901e9;

  /**
   * The watcher instance is kept because removing it needs the same object that was added.
   */
  private TextWatcher view7f0901e9TextWatcher;

  /**
   * Submit view, kept so its click listener can be cleared in unbind.
   */
  private View view7f0904ff;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the watcher, so the view is fetched untyped first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.feedback_edt, "field 'edtFeedback' and method 'onTextChanged'");
    target.edtFeedback = Utils.castView(view, R.id.feedback_edt, "field 'edtFeedback'", EditText.class);
    view7f0901e9 = view;
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    view7f0901e9TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0901e9TextWatcher);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.imput_amount_tv, "field 'tvInputNum'", TextView.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.contact_edt, "field 'edtContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'submit'");
    view7f0904ff = view;
    // The debouncing listener drops repeat clicks that arrive together, which limits duplicate
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFeedback = null;
    target.tvInputNum = null;
    target.edtContact = null;

    ((TextView) view7f0901e9).removeTextChangedListener(view7f0901e9TextWatcher);
    view7f0901e9TextWatcher = null;
    view7f0901e9 = null;

    view7f0904ff.setOnClickListener(null);
    view7f0904ff = null;
  }
}
