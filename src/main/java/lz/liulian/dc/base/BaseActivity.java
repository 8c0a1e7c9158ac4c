/*
 * Gives every screen a fixed start-up and tear-down plus shared helpers. onCreate calls the hook
 * methods in order, so subclasses override only those. onDestroy dismisses both dialogs,
 * unregisters from EventBus and unbinds the views before the platform teardown. The field helpers
 * read and write the default SPUtils store. The loading and upload dialogs are created on first
 * use and then reused. Clicks route through onClick2.
 */
package lz.liulian.dc.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bean.TaskCompletedBean;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.TaskRewardActivity;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.ChatCoinLackDialog;
import lz.liulian.dc.view.UploadLoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen base: layoutBefore, the layout, the status bar, ButterKnife binding, then getBundleData,
 * initView and initData, in that order. Registers with EventBus when isRegisterEventBus says so.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Simple name of the runtime subclass, not of BaseActivity, for log tags.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    private Unbinder unbinder;
    private Dialog loadingDialog;
    private UploadLoadingDialog uploadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // layoutBefore runs before setContentView, so anything the window needs before the layout
        // is set goes there.
        layoutBefore();
        setContentView(getLayoutResId());
        setStatuBar();
        // Binding has to follow setContentView, because ButterKnife looks up the annotated views
        // in the content layout; the hooks after it can therefore use bound views.
        unbinder = ButterKnife.bind(this);
        // The isRegistered check matters because EventBus throws when the same object registers
        // twice.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getBundleData();
        initView();
        initData();
    }

    protected abstract int getLayoutResId();

    public void layoutBefore() {
    }

    public void setStatuBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarEnable(false).init();
    }

    protected void getBundleData() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Whether onDestroy unregisters this screen from EventBus.
     */
    public boolean isUnRegisterEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Views that use the screen as their listener end up in onClick2, which subclasses
        // override.
        onClick2(v);
    }

    protected void onClick2(View v) {
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public void launchActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The overloads choose the stored type from the type of the default value.
     */
    public String getField(String name, String defaultValue) {
        return SPUtils.getInstance().getString(name, defaultValue);
    }

    public boolean getField(String name, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(name, defaultValue);
    }

    public void saveField(String name, String value) {
        SPUtils.getInstance().put(name, value);
    }

    public void saveField(String name, boolean value) {
        SPUtils.getInstance().put(name, value);
    }

    /**
     * Forgets the logged-in user: everything UserPreferenceUtil stores.
     */
    public void clearStorageUserData() {
        UserPreferenceUtil.clear();
    }

    public void showLoading() {
        // Created once and reused; cancelable, so Back dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.LoadingDialog);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(true);
        }
        // Showing a dialog on a finishing activity can fail because its window is going away, so
        // the call is skipped then.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showCoinLackDialog() {
        new ChatCoinLackDialog(this).show();
    }

    /**
     * A task finished (IM notice 24): offers the task screen, where its reward is collected.
     */
    public void showTaskCompleteDialog(TaskCompletedBean bean) {
        // Choosing "去领取" opens TaskRewardActivity; "稍后" only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage("任务已完成，快去领取奖励吧")
                .setPositiveButton("去领取", (dialog, which) -> launchActivity(TaskRewardActivity.class))
                .setNegativeButton("稍后", null)
                .show();
    }

    /**
     * The image and video variants show the same upload dialog.
     */
    public void uploadLoadingImageDialog() {
        showUploadingDialog();
    }

    public void uploadLoadingVideoDialog() {
        showUploadingDialog();
    }

    private void showUploadingDialog() {
        if (uploadingDialog == null) {
            uploadingDialog = new UploadLoadingDialog(this);
        }
        if (!isFinishing()) {
            uploadingDialog.show();
        }
    }

    public void hideUploadingDialog() {
        if (uploadingDialog != null && uploadingDialog.isShowing()) {
            uploadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before the window is destroyed, so none is left attached to a dead
        // window.
        hideLoading();
        hideUploadingDialog();
        // A subclass that returns false from isUnRegisterEventBus stays registered after the
        // screen is destroyed.
        if (isUnRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // unbinder is null only when onCreate stopped before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
