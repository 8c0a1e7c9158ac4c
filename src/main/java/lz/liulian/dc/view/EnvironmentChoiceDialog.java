package lz.liulian.dc.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.lxj.xpopup.core.CenterPopupView;

import lz.liulian.dc.R;
import lz.liulian.dc.util.Constants;
import lz.liulian.dc.util.ToastUtils;

/**
 * 切换环境弹框: choose production, test or a typed server address. OK hands the listener
 * ENVIRONMENT_PRODUCT, ENVIRONMENT_TEST or the address (ending in "/"); cancel keeps the current one.
 */
public class EnvironmentChoiceDialog extends CenterPopupView {

    private final OnCreateViewListener listener;

    public EnvironmentChoiceDialog(Context context, OnCreateViewListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_environment_choice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadioGroup radioGroup = findViewById(R.id.environment_rg);
        EditText etAddress = findViewById(R.id.address_et);
        findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dismiss();
            listener.onClickCancel();
        });
        findViewById(R.id.tvOK).setOnClickListener(v -> {
            String checked;
            int id = radioGroup.getCheckedRadioButtonId();
            if (id == R.id.product_rb) {
                checked = Constants.ENVIRONMENT_PRODUCT;
            } else if (id == R.id.test_rb) {
                checked = Constants.ENVIRONMENT_TEST;
            } else {
                checked = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(checked)) {
                    ToastUtils.showToast("请输入服务器地址");
                    return;
                }
                // Retrofit needs a base address that ends in "/".
                if (!checked.endsWith("/")) {
                    checked = checked + "/";
                }
            }
            dismiss();
            listener.onClickOK(checked);
        });
        listener.onCreateView();
    }

    /**
     * Whether the popup is on screen: its content is attached only while its window shows.
     */
    public boolean isShow() {
        return isAttachedToWindow();
    }

    public interface OnCreateViewListener {
        /**
         * The content exists: its views may be looked up.
         */
        void onCreateView();

        void onClickCancel();

        void onClickOK(String checked);
    }
}
