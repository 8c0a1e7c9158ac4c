/*
 * Connects MyFragment to its inflated layout. The constructor finds each required view by id,
 * assigns the seven views the fragment reads into its fields, and routes sixteen clickable views
 * to the fragment's click methods through DebouncingOnClickListener. Each clickable view is also
 * kept in a field here, so unbind can detach its listener later. unbind nulls the fragment's view
 * fields, removes every listener and drops the views, and it refuses to run twice.
 */
package lz.liulian.dc.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

import lz.liulian.dc.R;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private MyFragment target;

    /**
     * These clickable views are kept only so unbind can call setOnClickListener(null) on each;
     * three of them (like, be-liked and dynamic) are also fragment fields.
     */
    private View likeTv;
    private View beLikeTv;
    private View dynamicTv;
    private View dailyRewardTv;
    private View tvTask;
    private View ivAuthCenter;
    private View editTv;
    private View tvSet;
    private View tvVisitor;
    private View tvStart;
    private View tvCall;
    private View infoLayout;
    private View ivMyWallet;
    private View tvPermission;
    private View tvSkin;
    private View tvHelp;

    /**
     * target is final because the anonymous listeners below capture it and call its methods.
     */
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id and checks the type in one step; a missing or
        // mistyped view makes binding fail.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'ivAvatar'", RoundedImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'tvNickName'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'tvId'", TextView.class);
        // A view that is both a field and a click target is found once and then cast with
        // castView, so the field and the listener share one View instance; the description string
        // names both for error messages.
        View view = Utils.findRequiredView(source, R.id.like_tv, "field 'tvLike' and method 'checkMyAttention'");
        target.tvLike = Utils.castView(view, R.id.like_tv, "field 'tvLike'", TextView.class);
        likeTv = view;
        // DebouncingOnClickListener forwards a click to doClick but drops one that arrives while a
        // previous click is still being debounced, so a rapid double tap runs checkMyAttention
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkMyAttention();
            }
        });
        view = Utils.findRequiredView(source, R.id.be_like_tv, "field 'tvBeLike' and method 'checkMyFans'");
        target.tvBeLike = Utils.castView(view, R.id.be_like_tv, "field 'tvBeLike'", TextView.class);
        beLikeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkMyFans();
            }
        });
        view = Utils.findRequiredView(source, R.id.dynamic_tv, "field 'tvDynamic' and method 'checkDynamic'");
        target.tvDynamic = Utils.castView(view, R.id.dynamic_tv, "field 'tvDynamic'", TextView.class);
        dynamicTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkDynamic();
            }
        });
        // The banner gets no click binding here; its item clicks are set up in getBannerSuccess.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        // For a click-only view, no fragment field is written; only the listener and the local
        // reference for unbind are stored.
        view = Utils.findRequiredView(source, R.id.daily_reward_tv, "method 'dailyReward'");
        dailyRewardTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dailyReward();
            }
        });
        // tvTask and daily_reward_tv are separate views that both call dailyReward, matching the
        // two ids in its @OnClick.
        view = Utils.findRequiredView(source, R.id.tvTask, "method 'dailyReward'");
        tvTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dailyReward();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAuthCenter, "method 'realAuth'");
        ivAuthCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.realAuth();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_tv, "method 'editInfo'");
        editTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSet, "method 'startSettingActivity'");
        tvSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startSettingActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVisitor, "method 'checkRecentlyVisitor'");
        tvVisitor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkRecentlyVisitor();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStart, "method 'checkComment'");
        tvStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCall, "method 'checkCallRecord'");
        tvCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkCallRecord();
            }
        });
        // info_layout calls startInfoActivity, which does nothing until the verify record has
        // loaded.
        view = Utils.findRequiredView(source, R.id.info_layout, "method 'startInfoActivity'");
        infoLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startInfoActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMyWallet, "method 'checkMyCoin'");
        ivMyWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkMyCoin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPermission, "method 'permissionSettings'");
        tvPermission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.permissionSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSkin, "method 'skinCareSettings'");
        tvSkin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skinCareSettings();
            }
        });
        // This is the last binding; unbind later releases the listeners in the same order they
        // were set.
        view = Utils.findRequiredView(source, R.id.tvHelp, "method 'contactCustomService'");
        tvHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contactCustomService();
            }
        });
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        // A second unbind throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor set, so the fragment no longer references the old
        // view tree.
        target.ivAvatar = null;
        target.tvNickName = null;
        target.tvId = null;
        target.tvLike = null;
        target.tvBeLike = null;
        target.tvDynamic = null;
        target.mBanner = null;

        // Each listener is removed before its reference is dropped, so the views can no longer
        // call back into the fragment.
        likeTv.setOnClickListener(null);
        likeTv = null;
        beLikeTv.setOnClickListener(null);
        beLikeTv = null;
        dynamicTv.setOnClickListener(null);
        dynamicTv = null;
        dailyRewardTv.setOnClickListener(null);
        dailyRewardTv = null;
        tvTask.setOnClickListener(null);
        tvTask = null;
        ivAuthCenter.setOnClickListener(null);
        ivAuthCenter = null;
        editTv.setOnClickListener(null);
        editTv = null;
        tvSet.setOnClickListener(null);
        tvSet = null;
        tvVisitor.setOnClickListener(null);
        tvVisitor = null;
        tvStart.setOnClickListener(null);
        tvStart = null;
        tvCall.setOnClickListener(null);
        tvCall = null;
        infoLayout.setOnClickListener(null);
        infoLayout = null;
        ivMyWallet.setOnClickListener(null);
        ivMyWallet = null;
        tvPermission.setOnClickListener(null);
        tvPermission = null;
        tvSkin.setOnClickListener(null);
        tvSkin = null;
        tvHelp.setOnClickListener(null);
        tvHelp = null;
    }
}
