/*
 * Lists nearby users in a paged, pull-to-refresh list, and reports the device's position to the
 * server when the tab becomes visible. Page requests go through NearbyPresenter.getNearbyList, and
 * results come back in getUserListSuccess. That method replaces the list on refresh, or on
 * load-more appends members not seen before, tracking their ids in hashMap. isPreload is cleared
 * when a page request starts and set again when a result arrives, so neither scroll prefetch nor
 * load-more asks for another page while one is pending. The position comes from the last known fix
 * and is geocoded on a background thread, then submitted unless the user has hidden themselves.
 */
package lz.liulian.dc.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.MemberInfo;
import com.bean.UserListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.util.ConfigPreferenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.BindMobileActivity;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.activity.UserInfoActivity;
import lz.liulian.dc.adapter.NearbyAdapter;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.UserListContract;
import lz.liulian.dc.presenter.NearbyPresenter;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

/**
 * Description: 附近Fragment
 */

public class NearbyFragment extends BaseMVPFragment<NearbyPresenter> implements UserListContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_locate_permission_layout)
    RelativeLayout noPermissonLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private PermissionUtils permissionUtils;
    private NearbyAdapter nearbyAdapter;
    /**
     * Stored refusal of the location permission, read once in initData; when true, becoming
     * visible no longer starts the permission request.
     */
    private boolean isLocatePermissonClosed;
    /**
     * Used as a set of member ids already shown (key and value are the same id), so pages can be
     * merged without duplicate rows.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();

    /**
     * Next page to request for load-more; after a non-empty refresh it is reset to 1 and then
     * advanced, so it holds 2.
     */
    private int pageIndex = 1;
    /**
     * Tells getUserListSuccess whether the incoming page replaces the list or is appended to it.
     */
    private boolean isRefresh = true;
    private String sex = "";
    /**
     * False until the first page arrives and while a further page is in flight; both the load-more
     * listener and the scroll prefetch check it.
     */
    private boolean isPreload = false;

    /**
     * Time of the last accepted greet tap, used for the 1500 ms throttle.
     */
    private long clickTime = 0;

    @Override
    protected NearbyPresenter createPresenter() {
        return new NearbyPresenter();
    }

    @Override
    protected void initView() {
        nearbyAdapter = new NearbyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(nearbyAdapter);
        nearbyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Visitors are sent to BindMobileActivity instead of opening a profile; the greet
                // button below applies the same rule.
                if (UserInfoUtils.isVisitor()) {
                    launchActivity(BindMobileActivity.class);
                    return;
                }
                UserInfoActivity.startUserInfoActivity(mContext, nearbyAdapter.getData().get(position).getMemberId(),nearbyAdapter.getData().get(position).getPhoto());
            }
        });
        nearbyAdapter.addChildClickViewIds(R.id.tvGreet);
        nearbyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (UserInfoUtils.isVisitor()) {
                    launchActivity(BindMobileActivity.class);
                    return;
                }
                UserListBean userListBean = (UserListBean) nearbyAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tvGreet:
                        //点击打招呼
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(TIMConversationType.C2C);
                        chatInfo.setId(String.valueOf(userListBean.getMemberId()));
                        chatInfo.setChatName(userListBean.getNickname());
                        chatInfo.setPhoto(userListBean.getPhoto());
                        long currentTime = System.currentTimeMillis();
                        // A chat opens only if more than 1500 ms have passed since the last
                        // accepted tap: with taps at t, t+1000 and t+1600, the first and third
                        // open a chat.
                        if ((currentTime - clickTime) > 1500) {
                            clickTime = currentTime;
                            ChatActivity.startChatActivity(getActivity(), chatInfo);
                        }
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // A refresh always asks for page 1; pageIndex itself is reset only when a
                // non-empty result arrives.
                getData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Does nothing unless a page has arrived and no other page request is pending.
                if (isPreload) {
                    isRefresh = false;
                    isPreload = false;
                    getData(pageIndex);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //接近底部时预加载下一页
                    int totalItemCount = linearLayoutManager.getItemCount();                 // 总数量
                    int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition(); //查看全部的可见部分的最后一个item的id
                    // Prefetches when fewer than 10 items remain past the last fully visible one:
                    // with 20 loaded and item 12 fully visible, 20 - 12 = 8 triggers the next
                    // page. If no item is fully visible the position is -1, so any list under 9
                    // items also triggers.
                    if (totalItemCount - lastVisibleItem < 10 && isPreload) {
                        isRefresh = false;
                        isPreload = false;
                        getData(pageIndex);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The stored sex value is passed as the filter on every page request.
        sex = UserPreferenceUtil.getString("userSex", "userSex");
        permissionUtils = new PermissionUtils(getActivity());
        isLocatePermissonClosed = ConfigPreferenceUtil.getInstance(getContext()).getBoolean("isNearbyLocatePermissionClosed", false);
        // The first page is requested without waiting for a location.
        getData(1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, the permission request and location lookup run again,
        // unless the refusal flag read in initData is set.
        if (isVisibleToUser && !isLocatePermissonClosed) {
            startLocate();
        }
    }

    /**
     * Every request asks for 20 users matching the current sex filter.
     */
    private void getData(int pageIndex) {
        presenter.getNearbyList(pageIndex, sex, 20);
    }

    public void placedTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    private void startLocate() {
        // Success both locates and clears the stored refusal; failure stores the refusal for the
        // next time initData reads it.
        permissionUtils.applyLocatePermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                location();
                ConfigPreferenceUtil.getInstance(getContext()).putBoolean("isNearbyLocatePermissionClosed", false);
            }

            @Override
            public void fail(boolean b) {
                ConfigPreferenceUtil.getInstance(getContext()).putBoolean("isNearbyLocatePermissionClosed", true);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_nearby;
    }

    private void location() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAltitudeRequired(false);//不要海拔
        criteria.setBearingRequired(false);//不要方位角
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        // Only enabled providers are considered, and network is preferred over GPS; with neither
        // enabled the method returns without any message.
        List<String> providers = locationManager.getProviders(true);
        String provider;
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //网络定位
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //GPS定位
            provider = LocationManager.GPS_PROVIDER;
        } else {
            // 无法定位
            return;
        }
        // Either fine or coarse permission is enough; a toast is shown and the method stops only
        // when both are missing.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), "权限未授权，请先授权APP定位权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // The cached last fix is used instead of requesting a new one, so a device with no recent
        // fix gets the failure toast below.
        Location location = locationManager.getLastKnownLocation(provider);

        if (location != null) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            Log.e("TAG", "longitude = " + longitude);
            Log.e("TAG", "latitude = " + latitude);
            // Geocoding runs on a new thread because Geocoder.getFromLocation blocks on a lookup.
            // Any failure there, including an empty result at get(0), is caught and only logged.
            new Thread() {
                public void run() {
                    super.run();
                    try {
                        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                        List<Address> fromLocation = geocoder.getFromLocation(latitude, longitude, 1);
                        // The admin area is sent as the city name and the locality as the street.
                        String cityName = fromLocation.get(0).getAdminArea();
                        String street = fromLocation.get(0).getLocality();
                        String lat = String.valueOf(location.getLatitude());
                        String lon = String.valueOf(location.getLongitude());
                        if (presenter != null) {
                            // Users who chose to hide themselves never have their position
                            // submitted.
                            boolean hideAnchors = UserPreferenceUtil.getBoolean("HIDE_ANCHORS", false); //隐身
                            if (!hideAnchors) {
                                presenter.submitUserLocate(cityName, street, lat, lon);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            Toast.makeText(getActivity(), "APP 获取定位失败", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void getUserListSuccess(List<UserListBean> list) {
        // Both spinners are finished, whichever action started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (list != null) {
            if (isRefresh) {
                // An empty refresh result shows noPermissonLayout and hides the list.
                if (list.isEmpty()) {
                    noPermissonLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    noPermissonLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // pageIndex becomes 1 here and 2 after the increment below, so the next
                    // load-more asks for page 2.
                    pageIndex = 1;
                    nearbyAdapter.setNewInstance(list);
                    hashMap.clear();
                    // The id set is rebuilt from the new first page, so later pages are checked
                    // against it.
                    for (UserListBean userListBean : list) {
                        hashMap.put(userListBean.getMemberId(), userListBean.getMemberId());
                    }
                }
            } else {
                for (UserListBean userListBean : list) {
                    // Appended users whose member id is already shown are skipped, so overlaps
                    // between pages do not create duplicate rows.
                    if (!hashMap.containsKey(userListBean.getMemberId())) {
                        hashMap.put(userListBean.getMemberId(), userListBean.getMemberId());
                        nearbyAdapter.addData(userListBean);
                    }
                }
            }
            // The counter advances after an empty refresh or a page made up only of duplicates
            // too; an empty refresh does not reset it to 1.
            pageIndex ++;
        }
        // Set even when the list is null, which permits the next prefetch or load-more.
        isPreload = true;
    }

    @Override
    public void updateLocationSuccess() {
        // After a location upload, page 1 is reloaded only if nothing is shown yet.
        if (nearbyAdapter.getData().isEmpty()) {
            getData(1);
        }
    }

    @OnClick(R.id.open_locate_permission_tv)
    public void openLocatePermission() {
        // Hidden users get a toast saying nearby users cannot be fetched, and the permission flow
        // is not started.
        boolean hideAnchors = UserPreferenceUtil.getBoolean("HIDE_ANCHORS", false); //隐身
        if (hideAnchors) {
            ToastUtils.showToast("您已隐藏定位，无法获取附近用户");
            return;
        }
        // When PermissionUtils reports back through this callback, the permission request and
        // location lookup run again.
        permissionUtils.setPermission(new PermissionUtils.PermissionSetCallBack() {
            @Override
            public void callBack() {
                startLocate();
            }
        });
    }

    @Override
    public void showStatus(MemberInfo memberInfo) {

    }
}
