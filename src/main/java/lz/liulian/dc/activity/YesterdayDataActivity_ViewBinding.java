/*
 * Finds YesterdayDataActivity's eighteen annotated views under a root view, assigns them to its
 * fields, and clears them in unbind. The one-argument constructor uses the window's decor view as
 * the root. Every lookup is required and type-checked, so a missing id, or a view of another
 * class, fails during binding. No click listeners are set, so unbind only has fields to clear.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;

public class YesterdayDataActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind call is detected.
     */
    private YesterdayDataActivity target;

    public YesterdayDataActivity_ViewBinding(YesterdayDataActivity target) {
        // Using the decor view as the root covers the whole window content, so ids anywhere in the
        // activity's layout are found.
        this(target, target.getWindow().getDecorView());
    }

    public YesterdayDataActivity_ViewBinding(YesterdayDataActivity target, View view) {
        this.target = target;

        // The description string is only used in the error message that names the field when a
        // lookup fails.
        target.ivAvatar = Utils.findRequiredViewAsType(view, R.id.ivAvatar,
                "field 'ivAvatar'", RoundedImageView.class);

        target.nickname = Utils.findRequiredViewAsType(view, R.id.nickname,
                "field 'nickname'", TextView.class);

        target.tvID = Utils.findRequiredViewAsType(view, R.id.tvID,
                "field 'tvID'", TextView.class);

        target.certification = Utils.findRequiredViewAsType(view, R.id.certification,
                "field 'certification'", TextView.class);


        target.authentication = Utils.findRequiredViewAsType(view, R.id.authentication,
                "field 'authentication'", TextView.class);

        // textView1 through textView13 map one-to-one to ids with the same names, in the same
        // order in which the activity fills them.
        target.textView1 = Utils.findRequiredViewAsType(view, R.id.textView1,
                "field 'textView1'", TextView.class);

        target.textView2 = Utils.findRequiredViewAsType(view, R.id.textView2,
                "field 'textView2'", TextView.class);

        target.textView3 = Utils.findRequiredViewAsType(view, R.id.textView3,
                "field 'textView3'", TextView.class);

        target.textView4 = Utils.findRequiredViewAsType(view, R.id.textView4,
                "field 'textView4'", TextView.class);

        target.textView5 = Utils.findRequiredViewAsType(view, R.id.textView5,
                "field 'textView5'", TextView.class);

        target.textView6 = Utils.findRequiredViewAsType(view, R.id.textView6,
                "field 'textView6'", TextView.class);

        target.textView7 = Utils.findRequiredViewAsType(view, R.id.textView7,
                "field 'textView7'", TextView.class);

        target.textView8 = Utils.findRequiredViewAsType(view, R.id.textView8,
                "field 'textView8'", TextView.class);

        target.textView9 = Utils.findRequiredViewAsType(view, R.id.textView9,
                "field 'textView9'", TextView.class);

        target.textView10 = Utils.findRequiredViewAsType(view, R.id.textView10,
                "field 'textView10'", TextView.class);

        target.textView11 = Utils.findRequiredViewAsType(view, R.id.textView11,
                "field 'textView11'", TextView.class);

        target.textView12 = Utils.findRequiredViewAsType(view, R.id.textView12,
                "field 'textView12'", TextView.class);

        target.textView13 = Utils.findRequiredViewAsType(view, R.id.textView13,
                "field 'textView13'", TextView.class);


    }

    @Override
    public void unbind() {
        // Copying target to a local and then nulling the field makes a second call throw
        // IllegalStateException.
        YesterdayDataActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releasing every view reference lets the views be freed even while this binding object is
        // still held.
        target.ivAvatar = null;
        target.nickname = null;
        target.tvID = null;
        target.certification = null;
        target.authentication = null;

        target.textView1 = null;
        target.textView2 = null;
        target.textView3 = null;
        target.textView4 = null;
        target.textView5 = null;
        target.textView6 = null;
        target.textView7 = null;
        target.textView8 = null;
        target.textView9 = null;
        target.textView10 = null;
        target.textView11 = null;
        target.textView12 = null;
        target.textView13 = null;
    }
}
