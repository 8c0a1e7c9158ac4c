/*
 * Connects a VoiceRecordActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, and attaches click listeners that call the
 * activity's handler methods. Five clicked views are also kept in private fields so that unbind
 * can detach their listeners later. The constructor needs the layout to be in place already,
 * because every lookup is required. unbind may then run only once, and it clears both the
 * activity's fields and those listeners.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import lz.liulian.dc.R;
import lz.liulian.dc.view.CircleProgressBar;
import lz.liulian.dc.view.RecordWaveView;
import lz.liulian.dc.view.TitleBar;

public class VoiceRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is also how a second unbind
   * call is detected.
   */
  private VoiceRecordActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; refresh_tv and sure_tv are
   * held here without any matching activity field.
   */
  private View viewVoiceRecord;

  private View viewVoiceCommit;

  private View viewVoiceRefresh;

  private View viewRefreshTv;

  private View viewSureTv;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public VoiceRecordActivity_ViewBinding(VoiceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceRecordActivity_ViewBinding(final VoiceRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvTagTitle = Utils.findRequiredViewAsType(source, R.id.tag_title_tv, "field 'tvTagTitle'", TextView.class);
    target.tvTagContent = Utils.findRequiredViewAsType(source, R.id.tag_content_tv, "field 'tvTagContent'", TextView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box_layout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.tvStartRecord = Utils.findRequiredViewAsType(source, R.id.voice_record_tv, "field 'tvStartRecord'", TextView.class);
    // The view is looked up once and used for both the field and the click handler; castView then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.voice_record_iv, "field 'ivStartRecord' and method 'voiceRecordOrPlay'");
    target.ivStartRecord = Utils.castView(view, R.id.voice_record_iv, "field 'ivStartRecord'", ImageView.class);
    viewVoiceRecord = view;
    // Butter Knife's debouncing listener drops clicks that arrive before its re-enable step,
    // posted to the main thread, has run, so rapid taps call voiceRecordOrPlay once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voiceRecordOrPlay();
      }
    });
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", RecordWaveView.class);
    view = Utils.findRequiredView(source, R.id.voice_commit_iv, "field 'ivCommit' and method 'commitRecord'");
    target.ivCommit = Utils.castView(view, R.id.voice_commit_iv, "field 'ivCommit'", ImageView.class);
    viewVoiceCommit = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commitRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_refresh_iv, "field 'ivRefresh' and method 'reRecord'");
    target.ivRefresh = Utils.castView(view, R.id.voice_refresh_iv, "field 'ivRefresh'", ImageView.class);
    viewVoiceRefresh = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reRecord();
      }
    });
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'tvDuration'", TextView.class);
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'circleProgressBar'", CircleProgressBar.class);
    target.recordLayout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'recordLayout'", LinearLayout.class);
    target.authenticateLayout = Utils.findRequiredViewAsType(source, R.id.authenticate_layout, "field 'authenticateLayout'", LinearLayout.class);
    target.tvUnauthenticate = Utils.findRequiredViewAsType(source, R.id.un_authenticate_tv, "field 'tvUnauthenticate'", TextView.class);
    // Only a listener is bound here; the activity has no field for this view, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.refresh_tv, "method 'refresh'");
    viewRefreshTv = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "method 'sure'");
    viewSureTv = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceRecordActivity target = this.target;
    // Because target is nulled before anything else, a second unbind fails here instead of
    // touching the fields of an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTagTitle = null;
    target.tvTagContent = null;
    target.flexboxLayout = null;
    target.tvStartRecord = null;
    target.ivStartRecord = null;
    target.waveView = null;
    target.ivCommit = null;
    target.ivRefresh = null;
    target.tvDuration = null;
    target.circleProgressBar = null;
    target.recordLayout = null;
    target.authenticateLayout = null;
    target.tvUnauthenticate = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer reference it after unbind.
    viewVoiceRecord.setOnClickListener(null);
    viewVoiceRecord = null;
    viewVoiceCommit.setOnClickListener(null);
    viewVoiceCommit = null;
    viewVoiceRefresh.setOnClickListener(null);
    viewVoiceRefresh = null;
    viewRefreshTv.setOnClickListener(null);
    viewRefreshTv = null;
    viewSureTv.setOnClickListener(null);
    viewSureTv = null;
  }
}
