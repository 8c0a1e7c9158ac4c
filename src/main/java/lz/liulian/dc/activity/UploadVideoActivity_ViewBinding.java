/*
 * Wires UploadVideoActivity's views to its fields and its handler methods. The constructor looks
 * up each required view in the source view, casts it into the activity field, and attaches a text
 * watcher and debounced click listeners that forward to onTextChanged, selectVideo and upload.
 * unbind reverses this by nulling the fields and detaching every listener, and a second call
 * throws.
 */
package lz.liulian.dc.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;

public class UploadVideoActivity_ViewBinding implements Unbinder {
  private UploadVideoActivity target;

  private View editTextView;
  private TextWatcher editTextWatcher;
  private View videoAddLayoutView;
  private View uploadTvView;

  public UploadVideoActivity_ViewBinding(UploadVideoActivity target) {
    // Uses the window's decor view as the source, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UploadVideoActivity_ViewBinding(final UploadVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names the field and method
    // bound to that view.
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'editText' and method 'onTextChanged'");
    target.editText = Utils.castView(view, R.id.edit_text, "field 'editText'", EditText.class);
    editTextView = view;
    // Only onTextChanged is forwarded; the before and after callbacks stay empty.
    editTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editTextWatcher);
    target.inputNumTv = Utils.findRequiredViewAsType(source, R.id.input_num_tv, "field 'inputNumTv'", TextView.class);
    target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.video_cover_iv, "field 'videoCoverIv'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.video_add_layout, "field 'videoAddLayout' and method 'selectVideo'");
    target.videoAddLayout = Utils.castView(view, R.id.video_add_layout, "field 'videoAddLayout'", RelativeLayout.class);
    videoAddLayoutView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap starts the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_tv, "field 'uploadTv' and method 'upload'");
    target.uploadTv = Utils.castView(view, R.id.upload_tv, "field 'uploadTv'", TextView.class);
    uploadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload();
      }
    });
  }

  @Override
  public void unbind() {
    UploadVideoActivity target = this.target;
    // The target field doubles as the bound flag: it is null after the first unbind, so a repeat
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.inputNumTv = null;
    target.videoCoverIv = null;
    target.videoAddLayout = null;
    target.uploadTv = null;

    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editTextView = null;
    videoAddLayoutView.setOnClickListener(null);
    videoAddLayoutView = null;
    uploadTvView.setOnClickListener(null);
    uploadTvView = null;
  }
}
