/*
 * Binds PhotoListActivity's title bar and grid to their views by id and routes taps on the upload
 * button to upload(); unbind clears these links once and refuses a second call.
 */
package lz.liulian.dc.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;
import lz.liulian.dc.view.TitleBar;

public class PhotoListActivity_ViewBinding implements Unbinder {
  private PhotoListActivity target;

  private View view7f090680;

  public PhotoListActivity_ViewBinding(PhotoListActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoListActivity_ViewBinding(final PhotoListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.upload_tv, "method 'upload'");
    view7f090680 = view;
    // The debouncing listener suppresses rapid repeated taps, so one burst opens one upload
    // prompt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoListActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;

    view7f090680.setOnClickListener(null);
    view7f090680 = null;
  }
}
