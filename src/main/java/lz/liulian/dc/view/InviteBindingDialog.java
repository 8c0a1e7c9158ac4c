/*
 * Collects an invite ID, enables the invite button once the trimmed text has six or more
 * characters, and passes that ID to the confirm listener. setFinish and setBinding lock the field
 * to a bound user's ID, switching to a finished state or to a "领取" action.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bean.QueryBindBean;

import lz.liulian.dc.R;

/**
 * 邀请绑定
 */
public class InviteBindingDialog extends BaseDialog {
    @BindView(R.id.invite_binding)
    TextView inviteBinding;
    @BindView(R.id.invite_binding_finish)
    TextView inviteBindingFinish;
    @BindView(R.id.edit_text_id)
    EditText editTextId;
    @BindView(R.id.finish)
    View finish;
    private OnClickListener onClickListener;
    /**
     * Last trimmed text of the ID field; null until the text first changes.
     */
    private String id;

    public InviteBindingDialog(Context context) {
        super(context, R.style.custom_dialog);
        setCancelable(false);
    }

    @OnClick({R.id.invite_binding})
    public void sure() {
        if (onClickListener != null) {
            onClickListener.confirm(id);
        }
    }

    @OnClick(R.id.close_iv)
    public void close() {
        this.dismiss();
    }

    @OnTextChanged(value = R.id.edit_text_id, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field rather than s, and trims it, so surrounding spaces do not count toward
        // the length check.
        id = editTextId.getText().toString().trim();
        if (id.length() > 5) {
            inviteBinding.setEnabled(true);
        } else {
            inviteBinding.setEnabled(false);
        }
    }

    public void setFinish(QueryBindBean queryBindBean) {
        editTextId.setEnabled(false);
        // setText fires onTextChanged, so id becomes this user ID as well.
        editTextId.setText(queryBindBean.getuId() + "");
        inviteBinding.setVisibility(View.GONE);
        inviteBindingFinish.setVisibility(View.VISIBLE);
        finish.setVisibility(View.VISIBLE);
    }

    public void setBinding(QueryBindBean queryBindBean) {
        editTextId.setEnabled(false);
        // setText fires onTextChanged, so id becomes this user ID before confirm can send it.
        editTextId.setText(queryBindBean.getuId() + "");
        // Enabled after setText, so a short ID that onTextChanged would disable still allows
        // confirm.
        inviteBinding.setEnabled(true);
        inviteBinding.setText("领取");
    }

    public void setConfirmClickListener(OnClickListener onConfirmListener) {
        this.onClickListener = onConfirmListener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_invite_binding;
    }

    public interface OnClickListener {
        void confirm(String id);
    }
}
