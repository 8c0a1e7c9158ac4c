/*
 * Connects MyVoiceListFragment's four view fields to views found under a given root view, and
 * routes clicks on the play button to the fragment's play method. The constructor performs the
 * lookups and keeps the play button so that unbind can later detach its listener and null every
 * bound field. A second unbind call throws because target has already been cleared.
 */
package lz.liulian.dc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class MyVoiceListFragment_ViewBinding implements Unbinder {
  private MyVoiceListFragment target;

  private View viewPlayIv;

  public MyVoiceListFragment_ViewBinding(final MyVoiceListFragment target, View source) {
    this.target = target;

    View view;
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'rlContent'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'ivPlay' and method 'play'");
    target.ivPlay = Utils.castView(view, R.id.play_iv, "field 'ivPlay'", ImageView.class);
    viewPlayIv = view;
    // The debouncing listener suppresses clicks that follow too closely on an earlier one, so a
    // quick double tap does not toggle playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
  }

  @Override
  public void unbind() {
    MyVoiceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivPlay = null;

    viewPlayIv.setOnClickListener(null);
    viewPlayIv = null;
  }
}
