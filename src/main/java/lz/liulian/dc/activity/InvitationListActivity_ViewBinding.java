/*
 * Wires InvitationListActivity's layout: it stores the refresh layout, the list, the two date
 * TextViews and the income TextView in the activity's fields, and attaches click listeners that
 * call startTime, endTime, tv_ok and tv_reset. Each view with a listener is also kept here so
 * unbind can detach it. A missing id makes binding fail with a message naming the field or method.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lz.liulian.dc.R;

public class InvitationListActivity_ViewBinding implements Unbinder {
  private InvitationListActivity target;

  private View startTimeView;

  private View endTimeView;

  private View tvOkView;

  private View tvResetView;

  @UiThread
  public InvitationListActivity_ViewBinding(InvitationListActivity target) {
    // Uses the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationListActivity_ViewBinding(final InvitationListActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the startTime field and its click handler; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'startTime'");
    target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'endTime'");
    target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endTime();
      }
    });
    target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tvInvitation, "field 'tvInvitation'", TextView.class);
    // tv_ok and tv_reset are used only for clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'tv_ok'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'tv_reset'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_reset();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationListActivity target = this.target;
    // One-shot guard: a second unbind throws rather than clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.startTime = null;
    target.endTime = null;
    target.tvInvitation = null;

    // Each listener captures target, so removing it drops the views' last link to the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
