/*
 * Binds MyInviteListActivity's five view fields by id from a source view and sets them to null in
 * unbind. No listeners are attached here, because the activity registers its own in initView.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lz.liulian.dc.R;
import lz.liulian.dc.view.TitleBar;

public class MyInviteListActivity_ViewBinding implements Unbinder {
  private MyInviteListActivity target;

  public MyInviteListActivity_ViewBinding(MyInviteListActivity target) {
    // The activity window's decor view is the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyInviteListActivity_ViewBinding(MyInviteListActivity target, View source) {
    this.target = target;

    // Each lookup fails with the named field in its message if the id is missing or the view has
    // the wrong type.
    target.tvTotalSum = Utils.findRequiredViewAsType(source, R.id.total_sum_tv, "field 'tvTotalSum'", TextView.class);
    target.tvPeopleAmount = Utils.findRequiredViewAsType(source, R.id.people_amount_tv, "field 'tvPeopleAmount'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.invite_list_rv, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    MyInviteListActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalSum = null;
    target.tvPeopleAmount = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.titleBar = null;
  }
}
