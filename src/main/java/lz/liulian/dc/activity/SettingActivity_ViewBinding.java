/*
 * Finds the views SettingActivity needs under a root view and writes them into the activity's
 * fields. It also attaches one debounced click listener per row, which calls the matching activity
 * method. Each row view is kept in a field here so unbind() can detach its listener later. Build
 * it after the layout is set, and call unbind() once before the views are dropped.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lz.liulian.dc.R;
import lz.liulian.dc.view.SwitchButton;
import lz.liulian.dc.view.ToggleView;

/**
 * Binds SettingActivity's labels, switches and rows, and routes each row's tap to its
 * handler. unbind() clears them all and may run once only.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind(), which is how a second unbind is
   * detected.
   */
  private SettingActivity target;

  /**
   * These row views are kept only so unbind() can clear their listeners. The activity never
   * receives them.
   */
  private View viewPersonRl;

  private View viewBlacklistLl;

  private View viewClearCacheRl;

  private View viewLogoutTv;

  private View viewDeleteRl;

  private View viewSetOnlineStatusRl;

  private View viewAboutUsRl;

  private View viewCheckAccountTypeRl;

  private View viewChargingLl;

  private View viewBindingMobilePhoneRl;

  private View viewPermissionSettingRl;

  private View viewNotifySettingsRl;

  private View viewSkinCareSettingsRl;

  private View viewAdolescentModelRl;

  /**
   * This form binds against the window's decor view, so the activity's content view must already
   * be set, or the required lookups fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // This one variable is reused for every row, then copied into that row's own field.
    View view;
    // The quoted text only labels the error thrown when the id is missing or the view has a
    // different type.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'tvVersionName'", TextView.class);
    target.tvCharging = Utils.findRequiredViewAsType(source, R.id.charging_tv, "field 'tvCharging'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'tvCacheSize'", TextView.class);
    target.switch_btn_wr = Utils.findRequiredViewAsType(source, R.id.switch_btn_wr, "field 'switch_btn_wr'", SwitchButton.class);
    target.switch_btn_ycdw = Utils.findRequiredViewAsType(source, R.id.switch_btn_ycdw, "field 'switch_btn_ycdw'", SwitchButton.class);
    target.switchBtnLs = Utils.findRequiredViewAsType(source, R.id.switch_btn_ls, "field 'switchBtnLs'", SwitchButton.class);
    target.switchBtnZd = Utils.findRequiredViewAsType(source, R.id.switch_btn_zd, "field 'switchBtnZd'", SwitchButton.class);
    target.toggleGXH = Utils.findRequiredViewAsType(source, R.id.toggle_gxh, "field 'toggleGXH'", ToggleView.class);
    // chargingView is looked up as a plain View, with no type check.
    target.chargingView = Utils.findRequiredView(source, R.id.charging_view, "field 'chargingView'");
    // Lookups run in this order, so the first missing id aborts the constructor. Fields assigned
    // before it stay set, and later rows get no listener.
    view = Utils.findRequiredView(source, R.id.person_rl, "method 'editInfo'");
    viewPersonRl = view;
    // DebouncingOnClickListener ignores a tap that comes before the main thread has handled the
    // previous tap on any debounced view. This keeps a double tap from, for example, opening two
    // edit screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_ll, "method 'startBlacklistActivity'");
    viewBlacklistLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startBlacklistActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_rl, "method 'clearCache'");
    viewClearCacheRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "method 'loginOut'");
    viewLogoutTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut();
      }
    });
    // The account deletion row is bound like the others, with no extra guard here, so any
    // confirmation step has to live in deleteAccount().
    view = Utils.findRequiredView(source, R.id.delete_rl, "method 'deleteAccount'");
    viewDeleteRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_online_status_rl, "method 'setOnlineStatus'");
    viewSetOnlineStatusRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnlineStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_rl, "method 'aboutUs'");
    viewAboutUsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_account_type_rl, "method 'checkAccountType'");
    viewCheckAccountTypeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAccountType();
      }
    });
    view = Utils.findRequiredView(source, R.id.charging_ll, "method 'charging'");
    viewChargingLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.charging();
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_mobile_phone_rl, "method 'bindingMobilePhone'");
    viewBindingMobilePhoneRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingMobilePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_setting_rl, "method 'permissionSettings'");
    viewPermissionSettingRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.permissionSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.notify_settings_rl, "method 'notifySettings'");
    viewNotifySettingsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notifySettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.skin_care_settings_rl, "method 'skinCareSettings'");
    viewSkinCareSettingsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skinCareSettings();
      }
    });
    // This is the last row. A new row needs three things: a field, a lookup-and-listener block
    // here, and a matching clear in unbind(). Without the clear, its listener outlives the
    // binding.
    view = Utils.findRequiredView(source, R.id.adolescent_model_rl, "method 'adolescentModel'");
    viewAdolescentModelRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adolescentModel();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing the target first makes any repeated call fail fast instead of running the clears
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields sees null, so it must not run after
    // unbind.
    target.tvVersionName = null;
    target.tvCharging = null;
    target.tvCacheSize = null;
    target.switch_btn_wr = null;
    target.switch_btn_ycdw = null;
    target.switchBtnLs = null;
    target.switchBtnZd = null;
    target.toggleGXH = null;
    target.chargingView = null;

    // Each listener captures the activity, so it is removed from the view before the reference is
    // dropped. Otherwise the view would keep the activity reachable.
    viewPersonRl.setOnClickListener(null);
    viewPersonRl = null;
    viewBlacklistLl.setOnClickListener(null);
    viewBlacklistLl = null;
    viewClearCacheRl.setOnClickListener(null);
    viewClearCacheRl = null;
    viewLogoutTv.setOnClickListener(null);
    viewLogoutTv = null;
    viewDeleteRl.setOnClickListener(null);
    viewDeleteRl = null;
    viewSetOnlineStatusRl.setOnClickListener(null);
    viewSetOnlineStatusRl = null;
    viewAboutUsRl.setOnClickListener(null);
    viewAboutUsRl = null;
    viewCheckAccountTypeRl.setOnClickListener(null);
    viewCheckAccountTypeRl = null;
    viewChargingLl.setOnClickListener(null);
    viewChargingLl = null;
    viewBindingMobilePhoneRl.setOnClickListener(null);
    viewBindingMobilePhoneRl = null;
    viewPermissionSettingRl.setOnClickListener(null);
    viewPermissionSettingRl = null;
    viewNotifySettingsRl.setOnClickListener(null);
    viewNotifySettingsRl = null;
    viewSkinCareSettingsRl.setOnClickListener(null);
    viewSkinCareSettingsRl = null;
    viewAdolescentModelRl.setOnClickListener(null);
    viewAdolescentModelRl = null;
  }
}
