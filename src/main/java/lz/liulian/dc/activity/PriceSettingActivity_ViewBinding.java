/*
 * Binds PriceSettingActivity's three price labels and tips text by id, and wires four views to its
 * click methods: the look icon and the message, voice and video rows. Each click view is kept in a
 * field so unbind can detach its listener. unbind can run once; it nulls the activity's bound
 * fields and listeners so the views no longer reach the activity.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class PriceSettingActivity_ViewBinding implements Unbinder {
  private PriceSettingActivity target;

  private View view7f0902bd;

  private View view7f090355;

  private View view7f0906d3;

  private View view7f0906ab;

  public PriceSettingActivity_ViewBinding(PriceSettingActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public PriceSettingActivity_ViewBinding(final PriceSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description when the id is missing or the view
    // is of another type.
    target.tvMessagePrice = Utils.findRequiredViewAsType(source, R.id.message_price_tv, "field 'tvMessagePrice'", TextView.class);
    target.tvVoicePrice = Utils.findRequiredViewAsType(source, R.id.voice_price_tv, "field 'tvVoicePrice'", TextView.class);
    target.tvVideoPrice = Utils.findRequiredViewAsType(source, R.id.video_price_tv, "field 'tvVideoPrice'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    // The local view variable is reused for each click target and saved into its own field before
    // the next lookup.
    view = Utils.findRequiredView(source, R.id.ivLook, "method 'ivLook'");
    view7f0902bd = view;
    // Debounced so a quick double tap sends only one request or opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivLook();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_price_layout, "method 'messagePrice'");
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messagePrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_price_layout, "method 'voicePrice'");
    view7f0906d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voicePrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_price_setting_layout, "method 'videoPriceSetting'");
    view7f0906ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoPriceSetting();
      }
    });
  }

  @Override
  public void unbind() {
    PriceSettingActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessagePrice = null;
    target.tvVoicePrice = null;
    target.tvVideoPrice = null;
    target.tvTips = null;

    // Listeners are removed before the fields are dropped so no later click calls into the
    // activity.
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f0906d3.setOnClickListener(null);
    view7f0906d3 = null;
    view7f0906ab.setOnClickListener(null);
    view7f0906ab = null;
  }
}
