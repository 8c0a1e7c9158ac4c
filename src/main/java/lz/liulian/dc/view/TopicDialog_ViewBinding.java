/*
 * Butter Knife binding for TopicDialog: the constructor looks up the two required views in the
 * given root and writes them into the fragment's fields, throwing if either is missing or of the
 * wrong type. unbind clears the fields once, and a second call throws IllegalStateException.
 */
package lz.liulian.dc.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicDialog_ViewBinding implements Unbinder {
    private TopicDialog target;

    public TopicDialog_ViewBinding(TopicDialog target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TopicDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
    }
}
