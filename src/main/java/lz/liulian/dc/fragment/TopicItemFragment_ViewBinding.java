/*
 * Fills the fragment's recyclerView from the layout and clears it again on unbind. The
 * constructor's lookup requires a view with that id. unbind empties its own target first, so a
 * second call throws IllegalStateException.
 */
package lz.liulian.dc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

/**
 * Binds the topic list of one topic page. unbind may run once only.
 */
public class TopicItemFragment_ViewBinding implements Unbinder {
  private TopicItemFragment target;

  public TopicItemFragment_ViewBinding(TopicItemFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
