/*
 * Shows a notice whose body text is passed in at construction; confirm only dismisses it and gives
 * the caller no callback.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import lz.liulian.dc.R;

/**
 * 免费通话券: shows the given text; confirm dismisses it.
 */
public class FreeCallTicketDialog extends BaseDialog {

    @BindView(R.id.content_tv)
    TextView tvContent;

    public FreeCallTicketDialog(Context context, String content) {
        super(context, R.style.custom_dialog);
        // The text is set once here, so each instance keeps showing the content it was built with.
        tvContent.setText(content);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_free_call_ticket;
    }

    @OnClick(R.id.confirm_tv)
    public void confirm() {
        dismiss();
    }
}
