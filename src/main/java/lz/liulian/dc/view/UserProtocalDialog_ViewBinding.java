/*
 * Butter Knife binding for UserProtocalDialog: it binds the content text view and connects the
 * agree and exit views to agree and exitApp through debounced click listeners.
 */
package lz.liulian.dc.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class UserProtocalDialog_ViewBinding implements Unbinder {
    private UserProtocalDialog target;

    /**
     * Both clickable views are kept only so unbind can remove their listeners.
     */
    private View agreeView;
    private View exitView;

    public UserProtocalDialog_ViewBinding(UserProtocalDialog target) {
        // Binding from the decor view requires the dialog's window to exist.
        this(target, target.getWindow().getDecorView());
    }

    public UserProtocalDialog_ViewBinding(final UserProtocalDialog target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'tvContent'", TextView.class);
        View view;
        // The description string is used only in the exception message thrown when the view is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.agree_tv, "method 'agree'");
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.agree();
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_tv, "method 'exitApp'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.exitApp();
            }
        });
    }

    @Override
    public void unbind() {
        UserProtocalDialog target = this.target;
        // A second unbind fails here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;

        agreeView.setOnClickListener(null);
        agreeView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
