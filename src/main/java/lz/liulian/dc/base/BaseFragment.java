/*
 * Base for fragments with the same hook order as BaseActivity, but tied to the view's lifecycle.
 * onAttach stores the context and onCreateView inflates the layout. onViewCreated binds the views,
 * registers with EventBus and runs the hooks; onDestroyView undoes the binding and the
 * registration. A fragment whose view is recreated, as when it comes back from the back stack,
 * runs the hooks and registers again.
 */
package lz.liulian.dc.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment base: inflates getLayoutResId, binds it with ButterKnife, then runs getBundleData,
 * initView and initData. Registers with EventBus while its view exists when isRegisterEventBus
 * says so.
 */
public abstract class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext is not cleared on detach.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getBundleData();
        initView();
        initData();
    }

    protected abstract int getLayoutResId();

    protected void getBundleData() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    public void launchActivity(Class<? extends Activity> cls) {
        // Uses mContext, so it needs onAttach to have run.
        startActivity(new Intent(mContext, cls));
    }

    @Override
    public void onDestroyView() {
        // Unregisters whenever the fragment is registered, whatever isRegisterEventBus says, so
        // registration lasts only as long as the view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a later onDestroyView without a new binding does not unbind twice.
            unbinder = null;
        }
        super.onDestroyView();
    }
}
