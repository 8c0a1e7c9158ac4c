/*
 * Connects SearchActivity's views and handlers. The constructor looks up each required view by id
 * and stores it in the activity's fields. It attaches debounced click listeners that call search()
 * and back(), and a text watcher that forwards each change to the activity's onTextChanged. It
 * keeps the listener-bearing views and the watcher in its own fields so unbind() can detach them
 * and clear the activity's view fields. Only one unbind is allowed.
 */
package lz.liulian.dc.activity;

import android.text.Editable;
import android.text.TextWatcher;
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
import lz.liulian.dc.view.EmptyView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View searchTvView;

  private View backIvView;

  private View searchEdtView;

  private TextWatcher searchEdtTextWatcher;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error that is raised when the view is missing or has the
    // wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tvTips'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'search'");
    searchTvView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edt, "method 'onTextChanged'");
    searchEdtView = view;
    // Only onTextChanged is forwarded; the other two callbacks do nothing.
    searchEdtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchEdtTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvTips = null;
    target.emptyView = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    ((TextView) searchEdtView).removeTextChangedListener(searchEdtTextWatcher);
    searchEdtTextWatcher = null;
    searchEdtView = null;
  }
}
