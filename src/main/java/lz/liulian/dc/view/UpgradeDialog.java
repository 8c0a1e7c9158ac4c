/*
 * An update dialog that shows a version's description text; the back key and outside taps cannot
 * close it, and the cancel image dismisses it.
 */
package lz.liulian.dc.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.VersionInfoBean;

import lz.liulian.dc.R;

/**
 * 版本更新——升级包
 */
public class UpgradeDialog extends BaseDialog {
    @BindView(R.id.upgrade_content_tv)
    TextView upgradeContentTv;

    public static final int FORCE_UPGRADE = 1;



    @BindView(R.id.versionchecklib_version_dialog_cancel)
    ImageView  versionchecklibVersionDialogCancel;


    public UpgradeDialog(Context context, VersionInfoBean upgradeBean) {
        super(context, R.style.custom_dialog);
        // upgradeContentTv is used right after super, so the base constructor must already have
        // set the content and bound the views; a null bean leaves the layout's own text.
        if (upgradeBean != null) {
            upgradeContentTv.setText(upgradeBean.getVersionDesc());
        }

        setCancelable(false);
    }


    @OnClick(R.id.versionchecklib_version_dialog_cancel)
    public void dialogCancel() {
        dismiss();
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_upgrade;
    }

}
