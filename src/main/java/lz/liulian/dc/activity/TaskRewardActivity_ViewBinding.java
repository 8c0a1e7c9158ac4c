/*
 * Connects TaskRewardActivity's annotated fields and click methods to the views in its layout. The
 * constructor looks up each view by id and casts it to the field's type. It wires back_iv,
 * sign_tv, copy_tv and share_iv to back, sign, copy and share through debouncing listeners. Those
 * four views are kept in fields so unbind can detach their listeners; unbind then nulls every
 * bound field and may run only once.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class TaskRewardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value afterwards marks the binding as released.
   */
  private TaskRewardActivity target;

  private View backView;

  private View signView;

  private View copyView;

  private View shareView;

  /**
   * Uses the window's decor view as the root for all id lookups.
   */
  public TaskRewardActivity_ViewBinding(TaskRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskRewardActivity_ViewBinding(final TaskRewardActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing from the layout or the view has the wrong type,
    // so the layout and the field types must match.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'tvNickName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'tvId'", TextView.class);
    target.rvNewUserTask = Utils.findRequiredViewAsType(source, R.id.new_user_task_rv, "field 'rvNewUserTask'", RecyclerView.class);
    target.rvDialyTask = Utils.findRequiredViewAsType(source, R.id.daily_task_rv, "field 'rvDialyTask'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, so back runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.llTask = Utils.findRequiredViewAsType(source, R.id.task_layout, "field 'llTask'", LinearLayout.class);
    target.tvDailySign = Utils.findRequiredViewAsType(source, R.id.daily_sign_tv, "field 'tvDailySign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_tv, "field 'tvSign' and method 'sign'");
    target.tvSign = Utils.castView(view, R.id.sign_tv, "field 'tvSign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    target.taskLayot = Utils.findRequiredViewAsType(source, R.id.task_layot, "field 'taskLayot'", LinearLayout.class);
    // copy_tv and share_iv have no field, only a click method.
    view = Utils.findRequiredView(source, R.id.copy_tv, "method 'copy'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    TaskRewardActivity target = this.target;
    // A second unbind fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvId = null;
    target.rvNewUserTask = null;
    target.rvDialyTask = null;
    target.scrollView = null;
    target.titleLayout = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.llTask = null;
    target.tvDailySign = null;
    target.tvSign = null;
    target.taskLayot = null;

    // Listeners are removed so the views no longer call back into the activity.
    backView.setOnClickListener(null);
    backView = null;
    signView.setOnClickListener(null);
    signView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
