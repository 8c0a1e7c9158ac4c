/*
 * Looks up the signature screen's title bar, edit field and counter text and stores them in the
 * activity's fields. Edits in the field are forwarded to SignatureActivity.onTextChanged through a
 * TextWatcher. The edit view and the watcher are kept in fields so that unbind() can remove the
 * exact watcher instance that was added. unbind() clears the activity's fields and must be called
 * only once; a second call throws IllegalStateException.
 */
package lz.liulian.dc.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lz.liulian.dc.R;
import lz.liulian.dc.view.TitleBar;

public class SignatureActivity_ViewBinding implements Unbinder {
    private SignatureActivity target;

    private View editTextView;
    private TextWatcher editTextWatcher;

    public SignatureActivity_ViewBinding(SignatureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // A single lookup serves both the field and the text callback, and the description names
        // both for the error message when the id is missing.
        view = Utils.findRequiredView(source, R.id.edit_text, "field 'edtSignature' and method 'onTextChanged'");
        // castView checks that the view already found is an EditText, without searching the layout
        // again.
        target.edtSignature = Utils.castView(view, R.id.edit_text, "field 'edtSignature'", EditText.class);
        editTextView = view;
        // Only onTextChanged is forwarded; the before and after callbacks stay empty because the
        // activity handles only the during-change event.
        editTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(editTextWatcher);
        target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.input_num_tv, "field 'tvInputNum'", TextView.class);
    }

    @Override
    public void unbind() {
        SignatureActivity target = this.target;
        // A null target means unbind already ran, so the second call fails instead of removing a
        // watcher that is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.edtSignature = null;
        target.tvInputNum = null;

        ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
        // Dropping the watcher after removing it releases its captured reference to the activity.
        editTextWatcher = null;
        editTextView = null;
    }
}
