/*
 * Shows the signed-in user's profile and lets them edit it: nickname, signature, avatar, voice
 * signature, album, self-introduction, hobbies, birthday, height, weight, hometown, current
 * location, and tag fields such as income and education. On start the presenter loads user info,
 * album and introduction, while the bundled province/city asset is parsed on a background thread.
 * getUserInfoSuccess then requests verify info, beauty-auth status and the task list, and each
 * View callback fills its part of the screen. Each edit updates the local field and text first,
 * then sends a small key/value map through updateUserInfo or a presenter call. Many edits first
 * pass goRealPicVerify, which stops them while avatarlayoutClick is true; pending reviews are read
 * from verifyInfoBean.
 */
package lz.liulian.dc.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bean.BeautyAuthStatusBean;
import com.bean.JsonBean;
import com.bean.MemberIntroduceBean;
import com.bean.PhotoBean;
import com.bean.TagBean;
import com.bean.TaskListBean;
import com.bean.UserInfoBean;
import com.bean.VerifyInfoBean;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.luck.picture.tool.PictureSelector;
import com.luck.picture.tool.config.PictureMimeType;
import com.luck.picture.tool.entity.LocalMedia;
import com.luck.picture.tool.listener.OnResultCallbackListener;
import com.luck.picture.tool.tools.PictureFileUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.AudioUtil;
import com.util.FileUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.PhotoAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.PersonalInfoContract;
import lz.liulian.dc.oss.Callback;
import lz.liulian.dc.presenter.PersonalInfoPresenter;
import lz.liulian.dc.util.AliOssUtil;
import lz.liulian.dc.util.DpPxConversion;
import lz.liulian.dc.util.GlideEngine;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.TimeUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.MySelectDialog;
import lz.liulian.dc.view.NickNameDialog;
import lz.liulian.dc.view.RealCertificationDialog;
import lz.liulian.dc.view.RealPersonAuthenticationAuditDialog;
import lz.liulian.dc.view.SignatureDialog;

import org.json.JSONArray;

/**
 * 个人信息页
 */
public class PersonalInfoActivity extends BaseMVPActivity<PersonalInfoPresenter> implements PersonalInfoContract.View {

    /**
     * Voice playback state machine used by playVoiceSignature: INIT (0) starts playback, PLAY (1)
     * pauses it, PAUSE (2) resumes it, and the completion callback returns the state to INIT.
     */
    private static final int STATUS_PLAY = 1;
    private static final int STATUS_PAUSE = 2;
    private static final int STATUS_INIT = 0;
    /**
     * Province entries parsed from the asset; initJsonData replaces this list, and index i here
     * lines up with index i of options2Items.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * City names grouped per province in the same order as options1Items, so
     * options2Items.get(i).get(j) is city j of province i; the city picker reads both lists
     * together.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Used both to format the date picked in the birthday picker and to turn the stored birthday
     * milliseconds into display text.
     */
    private static final String BIRTHDAY_TIME_FORMAT = "yyyy-MM-dd";
    /**
     * Request codes for the child screens opened with startActivityForResult; onActivityResult
     * switches on these values to route each result.
     */
    private static final int CODE_SELECT_HOBBY = 3;
    private static final int CODE_TO_EDIT_SIGNATURE = 2;
    private static final int CODE_TO_INTRODUCE_MYSELF = 7;
    private static final int CODE_TO_PHOTO = 4;
    private static final int CODE_TO_RECORD_VOICE = 6;
    private static final int CODE_TO_VIDEO = 5;
    private static final int CODE_TO_REAL_AUTH = 100;

    //任务提示
    @BindView(R.id.avatar_tv)
    TextView tvAvatar;
    /**
     * Shown while a new avatar waits for review; getVerifyInfoSuccess and updateAvatarSuccess
     * switch it on, and it replaces the avatar task prompt.
     */
    @BindView(R.id.avatar_in_auth_tv)
    TextView tvAvatarInAuth;
    /**
     * Task prompt for the voice signature; showTaskList sets its reward text and the voice display
     * methods show or hide it.
     */
    @BindView(R.id.voice_tv)
    TextView tvVoice;
    /**
     * Review notice for the voice signature; only showVoiceSignatureInVerify makes it visible.
     */
    @BindView(R.id.voice_review_tv)
    TextView tvVoiceReview;
    /**
     * Album task prompt; hidden once showPhotoList gets more than three photos or the album screen
     * returns more than four items.
     */
    @BindView(R.id.photo_tv)
    TextView tvPhoto;
    /**
     * Basic-info prompt; made visible whenever any basic field (birthday, constellation, city,
     * height, weight, income, status, education, profession) is missing, and showTaskList may hide
     * it again.
     */
    @BindView(R.id.basics_tv)
    TextView tvBasics;
    @BindView(R.id.hobby_tv)
    TextView tvHobby;
    @BindView(R.id.myself_tv)
    TextView tvMyself;
    /**
     * Review notice for the self-introduction, shown when the loaded introduction is not marked
     * "1" or right after a new one is submitted.
     */
    @BindView(R.id.myself_review_tv)
    TextView tvMyselfReview;

    @BindView(R.id.nickname_tv)
    TextView tvNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.birthday_tv)
    TextView tvBirthday;

    @BindView(R.id.constellation_tv)
    TextView tvConstellation;

    @BindView(R.id.avatar_iv)
    RoundedImageView ivAvatar;

    /**
     * Both this row and the flexbox of hobby tags use the activity as click listener; onClick2
     * handles both ids the same way.
     */
    @BindView(R.id.hobby_layout)
    LinearLayout hobbyLayout;
    @BindView(R.id.avatar_layout)
    RelativeLayout avatarLayout;

    //兴趣爱好布局
    @BindView(R.id.hobby_flexbox_layout)
    FlexboxLayout flexboxLayout;
    /**
     * Placeholder shown when there are no hobbies; setHobby hides it once any list is applied.
     */
    @BindView(R.id.empty_hobby_layout)
    RelativeLayout emptyHobbyLayout;

    @BindView(R.id.voice_signature_duration_tv)
    TextView tvVoiceSignatureDuration;

    /**
     * Its background switches between the playing and paused icons as playback starts, pauses,
     * resumes and completes.
     */
    @BindView(R.id.voice_signature_play_btn)
    Button btnVoiceSignaturePlay;

    @BindView(R.id.signature_tv)
    TextView tvSignature;
    @BindView(R.id.weight_tv)
    TextView tvWeight;
    @BindView(R.id.height_tv)
    TextView tvHeight;
    @BindView(R.id.lives_tv)
    TextView tvLives;
    @BindView(R.id.city_tv)
    TextView tvCity;
    @BindView(R.id.income_tv)
    TextView tvIncome;
    @BindView(R.id.emotion_status_tv)
    TextView tvEmotionStatus;
    @BindView(R.id.profession_tv)
    TextView tvProfession;
    @BindView(R.id.education_tv)
    TextView tvEducation;
    /**
     * The empty and data voice layouts are always toggled in pairs by the three voice display
     * methods, so only one of them is visible.
     */
    @BindView(R.id.empty_voice_layout)
    LinearLayout emptyVoiceLayout;
    @BindView(R.id.data_voice_layout)
    LinearLayout dataVoiceLayout;

    /**
     * Horizontal album strip; initView sets its layout manager and adapter.
     */
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    private PhotoAdapter photoAdapter;
    /**
     * Null until getMemberIntroduceSuccess delivers one or a new introduction is uploaded; when
     * present it is passed to the edit screen.
     */
    private MemberIntroduceBean memberIntroduceBean;
    /**
     * The empty and data introduction layouts are switched by getMemberIntroduceSuccess and by the
     * introduction result in onActivityResult.
     */
    @BindView(R.id.yourself_empty_layout)
    LinearLayout yourselfEmptyLayout;
    @BindView(R.id.yourself_data_layout)
    LinearLayout yourselfDataLayout;
    @BindView(R.id.iv_user_info_myself)
    RoundedImageView ivUserInfoMyself;
    @BindView(R.id.tv_user_info_myself)
    TextView tvUserInfoMyself;
    @BindView(R.id.iv_persondetails_changeavatar)
    ImageView ivPersondetailsChangeavatar;


    /**
     * Volatile because the background thread started in initData writes it and selectCity reads it
     * on the main thread.
     */
    private volatile boolean isJsonLoaded;

    /**
     * Both helpers are created in onCreate and released in onDestroy, where pending uploads are
     * cancelled and playback is ended.
     */
    private AliOssUtil ossUtil;
    private AudioUtil audioUtil;
    /**
     * Set from user info and recomputed from the picked birthday; an empty value makes
     * showBirthday show the basic-info prompt.
     */
    private String constellation;

    /**
     * Comma-joined hobby ids built by setHobby and sent under the "hobbies" key.
     */
    private String hobbyIds = "";
    /**
     * Written by the select methods just before presenter.getTagList and read by getTagSuccess to
     * pick the dialog; a switch on a null String throws NullPointerException, so a tag response
     * must follow one of those calls.
     */
    private String tagType;
    /**
     * Each select dialog is built once on first use and then reused, so its preselected position
     * is fixed when it is built.
     */
    private MySelectDialog heightSelectDialog;
    private MySelectDialog weightSelectDialog;
    private MySelectDialog emotionStatusSelectDialog;
    private MySelectDialog educationSelectDialog;
    private MySelectDialog incomeSelectDialog;
    private MySelectDialog professionSelectDialog;

    /**
     * 头像
     */
    private String avatarLocalPath;
    /**
     * Full URL of the avatar, taken from a finished upload or from verify info;
     * updateAvatarSuccess loads whatever is stored here.
     */
    private String avatarUrl;
    /**
     * Zero means no birthday is stored, in which case the picker opens on 1 January 1990.
     */
    private long birthdayMillis;
    /**
     * Zero means unset; showHeightAndWeight then shows the basic-info prompt and the height and
     * weight dialogs preselect their first entry.
     */
    private int height;
    private int weight;
    /**
     * 生日
     */
    private String birthday = "";
    /**
     * Built lazily by selectBirthDay and reused on every later tap.
     */
    private TimePickerView timePickerView;
    private String nickName;
    /**
     * Current hobby tags; passed to the hobby screen and replaced by its result.
     */
    private List<TagBean> hobbyList;
    /**
     * URL of the voice signature to play, from user info, verify info, or a fresh recording.
     */
    private String voiceSignatureUrl = "";
    private int voiceSignatureDuration;
    private String signature;
    /**
     * Passed to NickNameDialog along with the nickname and its review flag.
     */
    private String nicknameUpdateTime;
    /**
     * Saved hometown names, used to preselect the city picker and sent back when the user picks a
     * new one.
     */
    private String nativeProvince;
    private String nativeCity;
    /**
     * Currently saved tag for each tag type; getSelectPosition uses them to preselect the matching
     * row when a dialog is built.
     */
    private TagBean incomeTag;
    private TagBean emotionStatusTag;
    private TagBean educaitonTag;
    private TagBean professionTag;
    /**
     * Null until getVerifyInfoSuccess runs; callers check for null before reading or marking its
     * review flags.
     */
    private VerifyInfoBean verifyInfoBean;
    /**
     * Becomes true from verify info or after a successful nickname update; passed to
     * NickNameDialog as its review flag.
     */
    private boolean mIsNicknameInVerify;
    /**
     * City picker, built once by showPickerView.
     */
    private OptionsPickerView pvOptions;
    /**
     * One of STATUS_INIT, STATUS_PLAY or STATUS_PAUSE; starts at 0, which is STATUS_INIT.
     */
    private int playStatus;
    /**
     * Milliseconds counted by the play timer, reset to zero by startPlay and raised by 100 per
     * tick.
     */
    private int playTime;
    /**
     * Replaced with a new Timer on each startPlayTimer call and cancelled by cancelTimer.
     */
    private Timer playTimer;
    /**
     * Cleared once a voice signature is under review, after which recordVoiceSignature shows a
     * toast instead of opening the recorder.
     */
    private boolean voiceLayoutClick = true;
    /**
     * While true, goRealPicVerify stops every gated edit; it becomes false when beauty auth is
     * confirmed or when the real-person auth screen returns OK.
     */
    private boolean avatarlayoutClick = true;
    /**
     * Stored by getUserInfoSuccess; getVerifyInfoSuccess falls back to its photo, signature and
     * voice values when nothing is under review.
     */
    private UserInfoBean userInfoBean;

    /**
     * 获取认证信息后是否弹出修改昵称的dialog
     */
    public static boolean isShowNickNameDialog;


    /**
     * Creates the upload and audio helpers that the rest of the screen uses; onDestroy releases
     * both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ossUtil = new AliOssUtil();
        audioUtil = new AudioUtil();
    }

    @Override
    protected void initView() {
        // The album strip scrolls sideways and is filled by showPhotoList and by the album
        // screen's result.
        rvPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter(false, ConvertUtils.dp2px(80), true);
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping any album item goes through the same verification gate as tapping the
                // album row.
                checkMyPhoto();

            }
        });
        rvPhoto.setAdapter(photoAdapter);

        // Makes the introduction image a square whose side is the screen width minus 30dp; for
        // example a 1080px screen at density 3 gives 1080 - 90 = 990px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivUserInfoMyself.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30);
        layoutParams.height = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30);

        // The activity itself is the click listener here, and onClick2 below handles both ids.
        hobbyLayout.setOnClickListener(this);
        flexboxLayout.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter();
    }

    /**
     * Starts the three profile requests and the asset parsing; the presenter's answers arrive
     * later through the View callbacks.
     */
    @Override
    protected void initData() {
        super.initData();
        // The stored user id is used for both arguments of getUserInfo; an empty string is used
        // when none is stored.
        String userId = UserPreferenceUtil.getString("userId", "");
        presenter.getUserInfo(userId, userId);

        // Requests the first page of the album.
        presenter.getPhotoList(userId, 1);

        presenter.getMemberIntroduce(userId);
        // The province asset is read off the main thread; selectCity does nothing until
        // isJsonLoaded turns true.
        new Thread(){
            @Override
            public void run() {
                super.run();
                initJsonData();
            }
        }.start();
    }


    /**
     * 编辑签名
     */
    @OnClick(R.id.signature_layout)
    public void startSignatureEditActivity() {
        // Opens the signature editor with the current text; confirming updates the local field and
        // the label before the server call.
        SignatureDialog dialog = new SignatureDialog(this);
        dialog.signature = signature;
        // verifyInfoBean is filled by getVerifyInfoSuccess. Until then the signature counts as not
        // under review.
        dialog.isSignatureInVerify = verifyInfoBean != null && verifyInfoBean.isSignatureHasVerify();
        dialog.setMyClickListener(new SignatureDialog.MyClickListener() {
            @Override
            public void confirm(String content) {
                // The label changes at once and the verify flag is set, so reopening the dialog
                // treats the new signature as under review.
                signature = content;
                tvSignature.setText(content);
                if (verifyInfoBean != null) {
                    verifyInfoBean.setSignatureHasVerify(true);
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("signature", content);
                updateUserInfo(params);
            }
        });
        dialog.show();


    }

    /**
     * 编辑昵称
     */
    @OnClick(R.id.nickname_layout)
    public void startNickNameEditActivity() {
        // Opens the nickname editor with the current name, its review flag and its last update
        // time.
        NickNameDialog dialog = new NickNameDialog(this);
        dialog.nickName = nickName;
        dialog.isInVerify = mIsNicknameInVerify;
        dialog.nicknameUpdateTime = nicknameUpdateTime;
        dialog.setMyClickListener(new NickNameDialog.MyClickListener() {
            @Override
            public void confirm(String content) {
                // The name is shown locally before the update is sent; updateNicknameSuccess later
                // marks it as under review.
                nickName = content;
                tvNickName.setText(content);
                HashMap<String, String> params = new HashMap<>();
                params.put("nickname", content);
                updateUserInfo(params);
                // Records in preferences that the nickname has been changed.
                UserPreferenceUtil.putBoolean("nickCharge", true);
            }
        });
        dialog.show();

    }

    /**
     * 修改城市
     */
    @OnClick(R.id.city_layout)
    public void selectCity() {
        // Taps before parsing finishes, or after the asset parsed to an empty list, do nothing.
        if (isJsonLoaded) {
            showPickerView();
        }

    }

    /**
     * 修改出生日期
     */
    @OnClick(R.id.birthday_layout)
    public void selectBirthDay() {
        // Stops here while the verification gate is active; goRealPicVerify shows the matching
        // dialog.
        if (goRealPicVerify("修改出生日期")){
            return;
        }
        // The picker is built only on the first tap, so its starting date reflects birthdayMillis
        // as it was at that moment.
        if (timePickerView == null) {
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            if (birthdayMillis != 0) {
                selectedDate.setTimeInMillis(birthdayMillis);
            } else {
                // Calendar months are 0-based, so (1990, 0, 1) means 1 January 1990.
                selectedDate.set(1990, 0, 1);
            }

            Calendar startDate = Calendar.getInstance();
            // Selectable range runs from 1 January 1949 to 1 January 2001.
            startDate.set(1949, 0, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2001, 0, 1);

            timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Formats the picked date as year-month-day, for example "1995-04-15".
                    SimpleDateFormat sdf = new SimpleDateFormat(BIRTHDAY_TIME_FORMAT);
                    birthday = sdf.format(date);
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    // MONTH is 0-based, so the value is raised by one; 15 April gives MONTH 3,
                    // passed as month 4 with day 15.
                    int month = c.get(Calendar.MONTH);
                    int mDay = c.get(Calendar.DAY_OF_MONTH);
                    constellation = TimeUtils.getConstellation(month + 1, mDay);

                    // Shows the new date and constellation first, then sends both values in one
                    // update.
                    showBirthday();
                    /*更新个人信息*/
                    HashMap<String, String> params = new HashMap<>();
                    params.put("birthday", birthday);
                    params.put("constellation", constellation);
                    updateUserInfo(params);
                }
            }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                }
            }).isDialog(true)
                    .addOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setItemVisibleCount(9)
                    .setDividerColor(Color.TRANSPARENT)
                    .isAlphaGradient(true)
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            // When the picker runs as a dialog, its window is stretched to full width and its
            // content is pinned to the bottom edge with no side margins.
            Dialog mDialog = timePickerView.getDialog();
            if (mDialog != null) {
                Window window = mDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置宽度
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置高度
                window.setAttributes(lp);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                timePickerView.getDialogContainerLayout().setLayoutParams(params);

                // Adds the slide animation, bottom gravity and a light dim behind the dialog.
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f);
                }
            }
            timePickerView.setTitleText("选择生日");
        }
        // Shown on every tap, whether just built or reused.
        timePickerView.show();//弹出选择器

    }

    /**
     * 显示生日日期
     */
    private void showBirthday() {
        // The constellation label is left unchanged when the value is empty; the basic-info prompt
        // is shown instead.
        tvBirthday.setText(birthday);
        if (!TextUtils.isEmpty(constellation)) {
            tvConstellation.setText(constellation);
        } else {
            tvBasics.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新用户信息
     *
     * @param params
     */
    private void updateUserInfo(HashMap<String, String> params) {
        // Every profile edit goes through here with only the changed keys in the map.
        presenter.updateUserInfo(params);
    }


    @Override
    protected void onClick2(View v) {
        // Handles the two hobby views registered in initView; both open the hobby picker with the
        // current selection.
        switch (v.getId()) {
            case R.id.hobby_layout:
            case R.id.hobby_flexbox_layout:
                Intent intent = new Intent(getContext(), HobbySelectActivity.class);
                // The current list is passed as is, which may be null when the server sent no
                // hobbies.
                intent.putExtra("hobbyList", (Serializable) hobbyList);
                startActivityForResult(intent, CODE_SELECT_HOBBY);
                break;
        }
    }

    /**
     * 我的相册
     */
    @OnClick(R.id.my_photo_album_layout)
    public void checkMyPhoto() {
        // Stops here while the verification gate is active.
        if (goRealPicVerify("上传相册")){
            return;
        }
        startActivityForResult(new Intent(this, PhotoListActivity.class), CODE_TO_PHOTO);
    }

    /**
     * 请求定位权限
     */
    @OnClick(R.id.now_position_layout)
    public void getLocation() {
        // Asks for location permission; on success the position is read, on failure setPermission
        // is called with an empty callback.
        final PermissionUtils permissionUtils = new PermissionUtils(this);
        permissionUtils.applyLocatePermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                location();
            }

            @Override
            public void fail(boolean permanentDeny) {
                permissionUtils.setPermission(new PermissionUtils.PermissionSetCallBack() {
                    @Override
                    public void callBack() {

                    }
                });
            }
        });

    }

    /**
     * Reads the last known position from the network provider if it is enabled, otherwise from
     * GPS; the method returns silently when neither provider is enabled.
     */
    private void location() {
        //获取地理位置管理器、
        LocationManager mgr = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = new Criteria();
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);

        //获取所有可用的位置提供器
        List<String> providers = mgr.getProviders(true);

        String provider;
        //如果是网络定位
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        //如果是GPS定位
        else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }

        // getLastKnownLocation throws SecurityException without a location permission, so the
        // method stops with a toast when neither fine nor coarse is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "权限未授权，请先授权APP定位权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // Returns the cached fix only; null means no fix is cached yet, which shows the failure
        // toast below.
        Location location = mgr.getLastKnownLocation(provider);
        if (location != null) {
            final double longitude = location.getLongitude();
            final double latitude = location.getLatitude();
            Log.e("TAG", "longitude = " + longitude);
            Log.e("TAG", "latitude = " + latitude);
            // Geocoder lookups block, so the lookup runs on a new thread and the result is posted
            // back to the UI thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Geocoder geocoder = new Geocoder(PersonalInfoActivity.this, Locale.getDefault());

                        // Asks for one address; an empty list makes get(0) throw
                        // IndexOutOfBoundsException, which the catch below logs, just like an
                        // IOException from the lookup.
                        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                        String province = addresses.get(0).getAdminArea();
                        String city = addresses.get(0).getLocality();
                        final String latitudeStr = String.valueOf(location.getLatitude());
                        final String longitudeStr = String.valueOf(location.getLongitude());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Nothing is sent or shown when the city name is empty.
                                if (!TextUtils.isEmpty(city)) {
                                    presenter.submitUserLocate(province, city, latitudeStr, longitudeStr);
                                    tvLives.setText(city);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            Toast.makeText(this, "APP 获取定位失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 设置自我介绍
     */
    @OnClick(R.id.myself_layout)
    public void setMySelt() {
        // Stops here while the verification gate is active.
        if (goRealPicVerify("上传自我介绍")){
            return;
        }
        Intent intent = new Intent(this, IntroduceMyselfActivity.class);
        // Passes the loaded introduction, if any, so the edit screen can start from it.
        if (memberIntroduceBean != null) {
            intent.putExtra("bean", memberIntroduceBean);
        }
        startActivityForResult(intent, CODE_TO_INTRODUCE_MYSELF);
    }

    /**
     * select my location
     */
    private void showPickerView() {// 弹出选择器

        // The picker is built once; preselection of the saved hometown happens only at build time.
        if (pvOptions == null) {
            //返回的分别是三个级别的选中位置
            OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Empty lists give empty strings instead of throwing on the index lookup.
                    String thisProvince = options1Items.size() > 0
                            ? options1Items.get(options1).getPickerViewText() : "";

                    String thisCity = options2Items.size() > 0
                            && options2Items.get(options1).size() > 0 ?
                            options2Items.get(options1).get(option2) : "";
                    // The label and fields change first, then both names are sent in one update.
                    nativeProvince = thisProvince;
                    nativeCity = thisCity;
                    tvCity.setText(nativeCity);
                    /*更新个人信息*/
                    HashMap<String, String> params = new HashMap<>();
                    params.put("nativeProvince", nativeProvince);
                    params.put("nativeCity", nativeCity);
                    updateUserInfo(params);
                }
            };
            pvOptions = new OptionsPickerBuilder(this, listener)
                    .setTitleText("设置城市")
                    .setDividerColor(Color.TRANSPARENT)
                    .build();
            pvOptions.setPicker(options1Items, options2Items);
            // Looks up the saved province and city by name and selects their indices; for example
            // province index 2 with city index 5 gives setSelectOptions(2, 5). With no match the
            // picker keeps its default.
            if (!TextUtils.isEmpty(nativeProvince) && !TextUtils.isEmpty(nativeCity)) {
                /*预选中城市*/
                boolean flag = false;
                int options1 = 0, options2 = 0;
                for (int i = 0; i < options1Items.size(); i++) {
                    JsonBean j1 = options1Items.get(i);
                    if (nativeProvince.equals(j1.getName())) {
                        for (int j = 0; j < j1.getCityList().size(); j++) {
                            JsonBean.CityBean j2 = j1.getCityList().get(j);
                            if (nativeCity.equals(j2.getName())) {
                                options1 = i;
                                options2 = j;
                                pvOptions.setSelectOptions(options1, options2);
                                flag = true;
                                break;
                            }
                        }
                    }
                    // Leaves the outer loop once the city has been found.
                    if (flag) {
                        break;
                    }
                }
            }
        }
        pvOptions.show();
    }

    /**
     * Opens the gallery for one image, cropped to a 1:1 square and compressed; the result goes
     * straight to the upload.
     */
    private void openSelectPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // getCutPath gives the cropped file, which is compressed again before
                        // upload; a null result stops the flow without uploading.
                        String compressPath = result.get(0).getCutPath();
                        String filePath = FileUtil.compressImage(getContext(), compressPath);
                        if (filePath == null) {
                            return;
                        }
                        avatarLocalPath = filePath;
                        uploadAliOss(avatarLocalPath);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Shows the loading view until the upload callback hides it; on success the full URL is stored
     * and sent under the "photo" key.
     */
    private void uploadAliOss(String path) {
        showLoading();
        ossUtil.ossUpload(path, new Callback() {
            @Override
            public void onSuccess(Object request, Object result, String imgUrl) {
                hideLoading();
                // The upload callback returns a path, which is turned into the full URL before it
                // is stored.
                avatarUrl = AliOssUtil.appenAliOssHost(imgUrl);
                HashMap<String, String> params = new HashMap<>();
                params.put("photo", avatarUrl);
                updateUserInfo(params);
            }

            @Override
            public void onFailure(Object request, ClientException e, ServiceException serviceException) {
                hideLoading();
                ToastUtils.showToast("上传失败，请重试！");
            }
        }, 4, getContext());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        HashMap<String, String> itemMaps = new HashMap<>();
        switch (requestCode) {
            case CODE_SELECT_HOBBY:
                // Replaces the hobby list, rebuilds the tag view and id string, and sends the ids.
                hobbyList = (List<TagBean>) data.getSerializableExtra("hobbyList");
                setHobby(hobbyList);
                /*更新个人信息*/
                itemMaps.clear();
                itemMaps.put("hobbies", hobbyIds);
                updateUserInfo(itemMaps);
                break;
            case CODE_TO_INTRODUCE_MYSELF:
                // newPhoto says whether photoPath points to a new local file to upload or to an
                // existing photo.
                final boolean newPhoto = data.getBooleanExtra("newPhoto", false);
                final String content = data.getStringExtra("content");

                final String photoPath = data.getStringExtra("photoPath");
                // The data layout and review notice are shown before any upload finishes.
                yourselfDataLayout.setVisibility(View.VISIBLE);
                yourselfEmptyLayout.setVisibility(View.GONE);
                tvMyself.setVisibility(View.GONE);
                tvMyselfReview.setVisibility(View.VISIBLE);
                // A new photo is uploaded first; only then are the text and the uploaded URL sent,
                // shown, and cached with its verify flag set to "0".
                if (newPhoto) {
                    ossUtil.ossUpload(photoPath, new Callback() {
                        @Override
                        public void onSuccess(Object request, Object result, String imgUrl) {
                            hideLoading();
                            String avatar = AliOssUtil.appenAliOssHost(imgUrl);
                            presenter.updateMemberIntroduce(content, avatar);
                            tvUserInfoMyself.setText(content);
                            GlideUtils.loadAvatar(avatar, ivUserInfoMyself);
                            if (memberIntroduceBean == null) {
                                memberIntroduceBean = new MemberIntroduceBean();
                            }
                            memberIntroduceBean.setContent(content);
                            memberIntroduceBean.setIsVerify("0");
                            memberIntroduceBean.setPhotoPath(avatar);
                        }

                        @Override
                        public void onFailure(Object request, ClientException e, ServiceException serviceException) {
                            hideLoading();
                            ToastUtils.showToast("上传失败，请重试！");
                        }
                    }, 7, getContext());
                } else {
                    tvUserInfoMyself.setText(content);
                    presenter.updateMemberIntroduce(content, photoPath);
                    memberIntroduceBean.setContent(content);
                    memberIntroduceBean.setIsVerify("0");
                }


                break;
            case CODE_TO_PHOTO:
                PhotoBean bean = new PhotoBean();
                bean.setItemType(1);
                List<PhotoBean> photoBeans = (List<PhotoBean>) data.getSerializableExtra("list");
                // The returned list replaces the adapter data; more than four items hide the album
                // prompt.
                photoAdapter.setNewData(photoBeans);
                if (photoAdapter.getData().size() > 4) {
                    tvPhoto.setVisibility(View.GONE);
                }
                break;
            case CODE_TO_RECORD_VOICE:
                // A new recording is shown as under review, which also blocks re-recording until
                // the screen is reloaded.
                voiceSignatureUrl = data.getStringExtra("url");
                voiceSignatureDuration = data.getIntExtra("duration",0);
                showVoiceSignatureInVerify();
                break;
            case CODE_TO_REAL_AUTH:
                // Clears the gate so gated edits open directly, then reloads verify info.
                avatarlayoutClick=false;
                presenter.getVerifyInfo();
                break;
        }
    }

    /**
     * A null list changes nothing. Otherwise the ids are joined with commas, for example ids 3, 7,
     * 12 give "3,7,12", and an empty list gives an empty string and an empty flexbox.
     */
    private void setHobby(List<TagBean> list) {
        if (list == null) {
            return;
        }
        hobbyIds = "";
        for (int i = 0; i < list.size(); i++) {
            TagBean tag = list.get(i);
            if (i == list.size() - 1) {
                hobbyIds += tag.getId();
            } else {
                hobbyIds += tag.getId() + ",";
            }
        }
        addTagList(list);
        tvHobby.setVisibility(View.GONE);
        emptyHobbyLayout.setVisibility(View.GONE);
    }


    /**
     * Reads an asset into one string, joining lines without separators; on IOException it returns
     * what was read so far, which may be an empty string.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

    /**
     * Each array element is converted with Gson; a parse failure is logged and the list built so
     * far is returned, so bad input gives an empty or partial list rather than null.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    @Override
    public void getMemberIntroduceSuccess(MemberIntroduceBean bean) {
        memberIntroduceBean = bean;
        if (memberIntroduceBean == null) {
            yourselfEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            tvMyself.setVisibility(View.GONE);
            if (!memberIntroduceBean.getIsVerify().equals("1")) {
                tvMyselfReview.setVisibility(View.VISIBLE);
            }
            yourselfDataLayout.setVisibility(View.VISIBLE);
            tvUserInfoMyself.setText(memberIntroduceBean.getContent());

            GlideUtils.loadAvatar(bean.getPhotoPath(), ivUserInfoMyself);
        }
    }

    @Override
    public void showTaskList(TaskListBean bean) {
        // Shows or hides each task prompt from the task list, then calls setCompletion.
        List<TaskListBean.TaskBean> taskList = bean.getTaskNewbieList();
        StringBuilder builder;
        // The reward unit is the first string when the stored sex is "1"; the default "userSex"
        // when nothing is stored picks the second.
        String gender = UserPreferenceUtil.getString("userSex", "userSex");
        String taskName;
        if (gender.equals("1")) {
            taskName = "金币";
        } else {
            taskName = "钻石";
        }
        // For each known task code, status "0" shows its prompt as resource text plus award plus
        // unit (for example an award of 10 appends "10" and the unit); any other status hides it,
        // and unknown codes are skipped.
        if (taskList != null && !taskList.isEmpty()) {
            for (TaskListBean.TaskBean taskBean : taskList) {
                String taskCode = taskBean.getTaskCode();
                switch (taskCode) {
                    case "realAuth":
                        //头像
                        if (taskBean.getStatus().equals("0")) {
                            tvAvatar.setVisibility(View.VISIBLE);
                            builder = new StringBuilder();
                            builder.append(getResources().getString(R.string.personal_portrait));
                            builder.append(taskBean.getAward());
                            builder.append(taskName);
                            tvAvatar.setText(builder);
                        } else {
                            tvAvatar.setVisibility(View.GONE);
                        }
                        break;
                    case "voiceSignature":
                        //语音签名
                        if (taskBean.getStatus().equals("0")) {
                            tvVoice.setVisibility(View.VISIBLE);
                            builder = new StringBuilder();
                            builder.append(getResources().getString(R.string.personal_recording_voice_signature));
                            builder.append(taskBean.getAward());
                            builder.append(taskName);
                            tvVoice.setText(builder);
                        } else {
                            tvVoice.setVisibility(View.GONE);
                        }
                        break;
                    case "uploadPhoto":
                        //上传相册
                        if (taskBean.getStatus().equals("0")) {
                            tvPhoto.setVisibility(View.VISIBLE);
                            builder = new StringBuilder();
                            builder.append(getResources().getString(R.string.personal_upload_photo_albums));
                            builder.append(taskBean.getAward());
                            builder.append(taskName);
                            tvPhoto.setText(builder);
                        } else {
                            tvPhoto.setVisibility(View.GONE);
                        }
                        break;
                    case "SupplementaryInfo":
                        //基本资料
                        if (taskBean.getStatus().equals("0")) {
                            tvBasics.setVisibility(View.VISIBLE);
                            builder = new StringBuilder();
                            builder.append(getResources().getString(R.string.personal_basics_number));
                            builder.append(taskBean.getAward());
                            builder.append(taskName);
                            tvBasics.setText(builder);
                        } else {
                            tvBasics.setVisibility(View.GONE);
                        }
                        break;
                    case "hobbies":
                        //兴趣爱好
                        if (taskBean.getStatus().equals("0")) {
                            tvHobby.setVisibility(View.VISIBLE);
                            builder = new StringBuilder();
                            builder.append(getResources().getString(R.string.personal_hobbies_and_interests_number));
                            builder.append(taskBean.getAward());
                            builder.append(taskName);
                            tvHobby.setText(builder);
                        } else {
                            tvHobby.setVisibility(View.GONE);
                        }
                        break;
                    case "selfIntroduction":
                        //自我介绍
                        if (taskBean.getStatus().equals("0")) {
                            tvMyself.setVisibility(View.VISIBLE);
                            builder = new StringBuilder();
                            builder.append(getResources().getString(R.string.personal_yourself_number));
                            builder.append(taskBean.getAward());
                            builder.append(taskName);
                            tvMyself.setText(builder);
                        } else {
                            tvMyself.setVisibility(View.GONE);
                        }
                        break;
                }

            }
        }
        setCompletion();
    }


    @Override
    public void updateLocationSuccess() {
        ToastUtils.showToast("更新成功");
        UserPreferenceUtil.putBoolean("HIDE_ANCHORS", false);
    }

    @Override
    public void getVerifyInfoSuccess(VerifyInfoBean bean) {
        verifyInfoBean = bean;
        mIsNicknameInVerify = bean.isNicknameHasVerify();
        //昵称
        if (mIsNicknameInVerify) {
            nickName = bean.getNickname();
            tvNickName.setText(nickName);
        }
        //头像
        if (bean.isPhotoHasVerify()) {
            tvAvatar.setVisibility(View.GONE);
            tvAvatarInAuth.setVisibility(View.VISIBLE);
            ivPersondetailsChangeavatar.setImageResource(R.mipmap.icon_persondetails_changeavatar_shenhe);
            avatarUrl = bean.getPhoto();

        } else {
            tvAvatarInAuth.setVisibility(View.GONE);
            tvAvatar.setVisibility(View.VISIBLE);
            avatarUrl = userInfoBean.getPhoto();

        }
        // Loads whichever avatar URL was chosen above, with 200 passed as the size argument.
        GlideUtils.loadAvatar(avatarUrl, 200, ivAvatar);
        //签名
        if (bean.isSignatureHasVerify()) {
            signature = bean.getSignature();
            tvSignature.setText(signature);
            // A signature under review also shows the basic-info prompt.
            tvBasics.setVisibility(View.VISIBLE);
        } else {
            signature = userInfoBean.getSignature();
            tvSignature.setText(signature);
        }
        //语音签名
        if (bean.isVoiceSignatureHasVerify()) {
            voiceSignatureUrl = bean.getVoiceSignatureUrl();
            voiceSignatureDuration = bean.getVoiceSignatureDuration();

            showVoiceSignatureInVerify();

        } else {
            voiceSignatureUrl = userInfoBean.getVoiceSignature();
            voiceSignatureDuration = userInfoBean.getVoiceSignatureDuration();
            // With nothing under review, an empty URL shows the empty voice state and a non-empty
            // one shows the approved state.
            if (TextUtils.isEmpty(voiceSignatureUrl)) {
                showNoVoiceSignature();
            } else {
                showVoiceSignatureVerifySuccess();
            }
        }
        // Opens the nickname editor once, when the flag was set before verify info arrived.
        if (isShowNickNameDialog){
            isShowNickNameDialog=false;
            startNickNameEditActivity();
        }
    }

    @Override
    public void showPhotoList(List<PhotoBean> list) {
        if (list.size() > 3) {
            tvPhoto.setVisibility(View.GONE);
        }
        PhotoBean bean = new PhotoBean();
        bean.setItemType(1);
        photoAdapter.addData(bean);
        for (PhotoBean photo : list) {
            photoAdapter.addData(photo);
        }
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        // Stores the authenticate status that goRealPicVerify reads to choose its dialog.
        UserPreferenceUtil.putInt("authenticate", bean.getAuthenticate());
        userInfoBean = bean;
        // userInfoBean is stored before verify info is requested because getVerifyInfoSuccess
        // reads it.
        presenter.getVerifyInfo();
        //基础资料
        showBasics(bean);

        //兴趣爱好
        hobbyList = bean.getHobbiesList();
        // An empty or missing hobby list leaves the empty-hobby layout in place.
        if (hobbyList != null && !hobbyList.isEmpty()) {
            setHobby(hobbyList);
        }
        if (bean.getOnlineMoodV() != null && !bean.getOnlineMoodV().isEmpty()) {
            // Only the id of the first mood entry is saved to preferences.
            UserPreferenceUtil.putString("onlineMood", bean.getOnlineMoodV().get(0).getId());
        }
        // Beauty-auth status decides avatarlayoutClick; the task list then sets the prompts.
        presenter.getBeautyAuthStatus();
        presenter.getTaskList();
    }

    /**
     * Fills every basic field from user info and shows the basic-info prompt for each one that is
     * missing.
     */
    private void showBasics(UserInfoBean bean) {
        nickName = bean.getNickname();
        nicknameUpdateTime = bean.getNicknameUpdateTime();
        tvNickName.setText(nickName);

        String sex = bean.getSex();
        // "1" shows the male label; any other value, including null, shows the female label.
        tvSex.setText("1".equals(sex) ? "男" : "女");

        constellation = bean.getConstellation();

        final String birthdayTime = bean.getBirthday();
        if (!TextUtils.isEmpty(birthdayTime)) {
            // The server sends the birthday as epoch milliseconds in a string; the value feeds
            // both the picker's start date and the display text.
            birthdayMillis = Long.parseLong(birthdayTime);
            birthday = TimeUtils.getTime(birthdayMillis, BIRTHDAY_TIME_FORMAT);
            showBirthday();
        } else {
            tvBasics.setVisibility(View.VISIBLE);
        }

        /*身高体重*/
        showHeightAndWeight(bean);

        /*现居地*/
        if (!TextUtils.isEmpty(bean.getCity())) {
            // When the city equals the literal compared here, an empty label is shown instead.
            tvLives.setText("火星".equals(bean.getCity()) ? "" : bean.getCity());
        } else {
            tvBasics.setVisibility(View.VISIBLE);
        }

        /*户籍地*/
        nativeProvince = bean.getNativeProvince();
        nativeCity = bean.getNativeCity();
        // The same literal check applies to the hometown city.
        tvCity.setText("火星".equals(nativeCity) ? "" : nativeCity);

        /*年收入*/
        if (bean.getIncomeV() != null && !bean.getIncomeV().isEmpty()) {
            // Only the first entry of each tag list is used as the current value.
            incomeTag = bean.getIncomeV().get(0);
            tvIncome.setText(incomeTag.getName());
        } else {
            tvBasics.setVisibility(View.VISIBLE);
        }

        /*情感状态*/
        if (bean.getMaritalStatusV() != null && !bean.getMaritalStatusV().isEmpty()) {
            emotionStatusTag = bean.getMaritalStatusV().get(0);
            tvEmotionStatus.setText(emotionStatusTag.getName());
        } else {
            tvBasics.setVisibility(View.VISIBLE);
        }

        if (bean.getEducationV() != null && !bean.getEducationV().isEmpty()) {
            educaitonTag = bean.getEducationV().get(0);
            tvEducation.setText(educaitonTag.getName());
        } else {
            tvBasics.setVisibility(View.VISIBLE);
        }

        /*职业*/
        if (bean.getOccupationV() != null && !bean.getOccupationV().isEmpty()) {
            professionTag = bean.getOccupationV().get(0);
            tvProfession.setText(professionTag.getName());
        } else {
            tvBasics.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Zero height or weight counts as missing, shows the basic-info prompt and leaves the label
     * unchanged.
     */
    private void showHeightAndWeight(UserInfoBean bean) {
        height = bean.getHeight();
        if (height != 0) {
            tvHeight.setText(bean.getHeight() + "cm");
        } else {
            tvBasics.setVisibility(View.VISIBLE);
        }
        weight = bean.getWeight();
        if (weight != 0) {
            tvWeight.setText(bean.getWeight() + "kg");
        } else {
            tvBasics.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 读取各项任务提示的显示状态
     */
    private void setCompletion() {
        tvAvatar.getVisibility();
        tvVoice.getVisibility();
        tvPhoto.getVisibility();
        tvBasics.getVisibility();
        tvHobby.getVisibility();
        tvMyself.getVisibility();
    }

    /**
     * 没有语音签名
     */
    private void showNoVoiceSignature() {
        // Shows the empty voice layout, disables playback and shows the recording prompt.
        tvVoiceSignatureDuration.setText(getString(R.string.str_voice_duration, voiceSignatureDuration));
        btnVoiceSignaturePlay.setEnabled(false);
        emptyVoiceLayout.setVisibility(View.VISIBLE);
        dataVoiceLayout.setVisibility(View.GONE);
        tvVoice.setVisibility(View.VISIBLE);
        tvVoiceReview.setVisibility(View.GONE);

    }

    /**
     * 语音签名正在审核
     */
    private void showVoiceSignatureInVerify() {
        // Shows the voice data with the review notice and blocks re-recording.
        tvVoiceSignatureDuration.setText(getString(R.string.str_voice_duration, voiceSignatureDuration));
        btnVoiceSignaturePlay.setEnabled(true);
        emptyVoiceLayout.setVisibility(View.GONE);
        dataVoiceLayout.setVisibility(View.VISIBLE);
        voiceLayoutClick = false;
        tvVoice.setVisibility(View.GONE);
        tvVoiceReview.setVisibility(View.VISIBLE);
    }

    /**
     * 语音签名审核成功，显示审核过的
     */
    private void showVoiceSignatureVerifySuccess() {
        // Shows the approved voice data with playback enabled and both prompts hidden;
        // re-recording stays allowed.
        tvVoiceSignatureDuration.setText(getString(R.string.str_voice_duration, voiceSignatureDuration));
        btnVoiceSignaturePlay.setEnabled(true);
        emptyVoiceLayout.setVisibility(View.GONE);
        dataVoiceLayout.setVisibility(View.VISIBLE);
        tvVoice.setVisibility(View.GONE);
        tvVoiceReview.setVisibility(View.GONE);
    }



    @Override
    public void getTagSuccess(List<TagBean> list) {
        int tagTypeInt = -1;
        switch (tagType) {
            case "occupation":
                tagTypeInt = 0;
                break;
            case "maritalStatus":
                tagTypeInt = 1;
                break;
            case "income":
                tagTypeInt = 2;
                break;
            case "education":
                tagTypeInt = 3;
                break;
            default:
                break;
        }
        switch (tagTypeInt) {
            case 0:
                if (professionSelectDialog == null) {
                    professionSelectDialog = new MySelectDialog(this);
                    professionSelectDialog.setTitle("职业");
                    // Preselects the row for the saved profession, or row 0 when none matches.
                    int profession = getSelectPosition(list, professionTag);
                    professionSelectDialog.setData(list, profession);
                    professionSelectDialog.setCallback(new MySelectDialog.OnItemSelectCallback() {
                        @Override
                        public void onItemSelect(Object item) {
                            if (item instanceof TagBean) {
                                tvProfession.setText(((TagBean) item).getName());
                                HashMap<String, String> map = new HashMap<>();
                                map.put("occupation", ((TagBean) item).getId());
                                // Only the selected id is sent, under the "occupation" key, and
                                // the label is updated at once.
                                presenter.updateUserInfo(map);
                            }

                        }
                    });
                }
                // The isShowing check avoids a second show while the dialog is already open.
                if (professionSelectDialog != null && !professionSelectDialog.isShowing()) {
                    professionSelectDialog.show();
                }
                break;
            case 1:
                if (emotionStatusSelectDialog == null) {
                    emotionStatusSelectDialog = new MySelectDialog(this);
                    emotionStatusSelectDialog.setTitle("情感状态");
                    // Preselects the saved status, or row 0 when none matches; the choice is sent
                    // under the "maritalStatus" key.
                    int emotion = getSelectPosition(list, emotionStatusTag);
                    emotionStatusSelectDialog.setData(list, emotion);
                    emotionStatusSelectDialog.setCallback(new MySelectDialog.OnItemSelectCallback() {
                        @Override
                        public void onItemSelect(Object item) {
                            if (item instanceof TagBean) {
                                tvEmotionStatus.setText(((TagBean) item).getName());
                                HashMap<String, String> map = new HashMap<>();
                                map.put("maritalStatus", ((TagBean) item).getId());
                                presenter.updateUserInfo(map);
                            }

                        }
                    });
                }
                if (emotionStatusSelectDialog != null && !emotionStatusSelectDialog.isShowing()) {
                    emotionStatusSelectDialog.show();
                }
                break;
            case 2:
                if (incomeSelectDialog == null) {
                    incomeSelectDialog = new MySelectDialog(this);
                    incomeSelectDialog.setTitle("年收入");
                    // Preselects the saved income, or row 0 when none matches; the choice is sent
                    // under the "income" key.
                    int income = getSelectPosition(list, incomeTag);
                    incomeSelectDialog.setData(list, income);
                    incomeSelectDialog.setCallback(new MySelectDialog.OnItemSelectCallback() {
                        @Override
                        public void onItemSelect(Object item) {
                            if (item instanceof TagBean) {
                                tvIncome.setText(((TagBean) item).getName());
                                HashMap<String, String> map = new HashMap<>();
                                map.put("income", ((TagBean) item).getId());
                                presenter.updateUserInfo(map);
                            }

                        }
                    });
                }
                if (incomeSelectDialog != null && !incomeSelectDialog.isShowing()) {
                    incomeSelectDialog.show();
                }
                break;
            case 3:
                if (educationSelectDialog == null) {
                    educationSelectDialog = new MySelectDialog(this);
                    educationSelectDialog.setTitle("学历");
                    // Preselects the saved education, or row 0 when none matches; the choice is
                    // sent under the "education" key.
                    int education = getSelectPosition(list, educaitonTag);
                    educationSelectDialog.setData(list, education);
                    educationSelectDialog.setCallback(new MySelectDialog.OnItemSelectCallback() {
                        @Override
                        public void onItemSelect(Object item) {
                            if (item instanceof TagBean) {
                                tvEducation.setText(((TagBean) item).getName());
                                HashMap<String, String> map = new HashMap<>();
                                map.put("education", ((TagBean) item).getId());
                                presenter.updateUserInfo(map);
                            }

                        }
                    });
                }
                if (educationSelectDialog != null && !educationSelectDialog.isShowing()) {
                    educationSelectDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the index whose id equals the current tag's id; for example current id "5" in ids
     * ["3","5","9"] gives 1. Null or empty input, no current tag, or no match gives 0.
     */
    private int getSelectPosition(List<TagBean> list, TagBean tagBean) {
        if (list != null && !list.isEmpty() && tagBean != null) {
            for (int i = 0; i < list.size(); i++) {
                String id = list.get(i).getId();
                if (id.equals(tagBean.getId())) {
                    return i;
                }
            }
        }


        return 0;
    }

    /**
     * 美颜照认证信息状态
     */
    @Override
    public void showBeautyAuthStatus(BeautyAuthStatusBean bean) {
        // Confirmed beauty auth opens the gate for all gated edits; otherwise the gate stays
        // closed.
        if (bean.isAuthenticate()) {
            avatarlayoutClick = false;
        } else {
            avatarlayoutClick = true;
        }
    }

    @Override
    public void updateAvatarSuccess() {
        // Shows the avatar as under review and loads the uploaded URL stored by uploadAliOss.
        tvAvatarInAuth.setVisibility(View.VISIBLE);
        // Skipped while verifyInfoBean has not loaded. Marking the photo as under review makes
        // later avatar taps show the waiting toast instead of the picker.
        if (verifyInfoBean != null) {
            verifyInfoBean.setPhotoHasVerify(true);
        }

        GlideUtils.loadAvatar(avatarUrl, ivAvatar);
        ivPersondetailsChangeavatar.setImageResource(R.mipmap.icon_persondetails_changeavatar_shenhe);
    }

    @Override
    public void updateNicknameSuccess() {
        // Later nickname dialogs open with the review flag set.
        mIsNicknameInVerify = true;
    }

    /**
     * Runs on the background thread started in initData; it builds both picker lists from the
     * asset before setting the loaded flag.
     */
    private void initJsonData() {

        String JsonData = getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        // Replaces the province list wholesale; the city lists are appended in the same order.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);
            }
            // One city-name list per province, keeping the indices aligned with options1Items.
            options2Items.add(CityList);
        }
        // Set only after every province is processed. If the asset is missing or parses
        // to an empty list, the city picker never opens.
        isJsonLoaded = !jsonBean.isEmpty();
    }

    /**
     * Clears existing views before adding, so repeated calls do not duplicate tags; each tag gets
     * a 10dp right and bottom margin.
     */
    private void addTagList(List<TagBean> mList) {
        flexboxLayout.setVisibility(View.VISIBLE);
        flexboxLayout.removeAllViews();
        TextView tv;
        for (TagBean bean : mList) {
            tv = (TextView) getLayoutInflater().inflate(R.layout.layout_user_info_hobby_text_item, null);
            tv.setText(bean.getName());
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT
            );
            int dp2px = DpPxConversion.dp2px(this, 10);
            params.setMargins(0, 0, dp2px, dp2px);
            flexboxLayout.addView(tv, params);
        }
    }

    @Override
    protected void onDestroy() {
        if (ossUtil != null) {
            ossUtil.cancelAllTask();
        }
        if (audioUtil != null) {
            audioUtil.playEndOrFail();
        }
        cancelTimer();
        PictureFileUtils.deleteAllCacheDirFile(this);
        super.onDestroy();
    }

    /*--------------------------------------------身高体重-------------------------------------------*/

    @OnClick(R.id.height_layout)
    public void setHeight() {

        // Lists 150cm to 200cm, 51 entries, and preselects the saved height; 170 gives index 20,
        // while 0 or any value out of range selects 150cm. The dialog is built once, so later
        // changes do not move the preselection.
        if (heightSelectDialog == null) {
            heightSelectDialog = new MySelectDialog(this);
            heightSelectDialog.setTitle("身高");
            int start = 150;
            int end = 200;
            List<String> mList = new ArrayList<>();
            int selectPosition = 0;
            int count = 0;
            for (int i = start; i <= end; i++) {
                if (i == height) {
                    selectPosition = count;
                }
                mList.add(i + "cm");
                count++;
            }
            heightSelectDialog.setData(mList, selectPosition);
            heightSelectDialog.setCallback(new MySelectDialog.OnItemSelectCallback() {
                @Override
                public void onItemSelect(Object item) {
                    tvHeight.setText(item.toString());
                    String str = String.valueOf(item);
                    HashMap<String, String> map = new HashMap<>();
                    // Removes the two-letter unit before sending; "170cm" becomes "170".
                    map.put("height", str.substring(0, str.length() - 2));
                    updateUserInfo(map);
                }
            });
        }
        heightSelectDialog.show();

    }

    @OnClick(R.id.weight_layout)
    public void setWeight() {
        // Lists 40kg to 100kg, 61 entries, and preselects the saved weight; 55 gives index 15,
        // while 0 or any value out of range selects 40kg.
        if (weightSelectDialog == null) {
            weightSelectDialog = new MySelectDialog(this);
            weightSelectDialog.setTitle("体重");
            int start = 40;
            int end = 100;
            List<String> mList = new ArrayList<>();
            int selectPosition = 0;
            int count = 0;
            for (int i = start; i <= end; i++) {
                if (i == weight) {
                    selectPosition = count;
                }
                mList.add(i + "kg");
                count++;
            }
            weightSelectDialog.setData(mList, selectPosition);
            weightSelectDialog.setCallback(new MySelectDialog.OnItemSelectCallback() {
                @Override
                public void onItemSelect(Object item) {
                    tvWeight.setText(item.toString());
                    String str = String.valueOf(item);
                    HashMap<String, String> map = new HashMap<>();
                    // Removes the two-letter unit before sending; "55kg" becomes "55".
                    map.put("weight", str.substring(0, str.length() - 2));
                    updateUserInfo(map);
                }
            });
        }
        weightSelectDialog.show();
    }

    /**
     * 选择情感状态
     */
    @OnClick(R.id.emotion_status_layout)
    public void selectEmotionStatus() {
        // The first tap fetches the tag list and getTagSuccess builds and shows the dialog; later
        // taps reuse it.
        if (emotionStatusSelectDialog == null) {
            tagType = "maritalStatus";
            presenter.getTagList(tagType);
        } else {
            emotionStatusSelectDialog.show();
        }

    }

    /**
     * 选择学历
     */
    @OnClick(R.id.education_layout)
    public void selectEducation() {
        // Same lazy pattern: fetch on first tap, reuse afterwards.
        if (educationSelectDialog == null) {
            tagType = "education";
            presenter.getTagList(tagType);
        } else {
            educationSelectDialog.show();
        }

    }

    /**
     * 选择收入
     */
    @OnClick(R.id.income_layout)
    public void selectIncome() {
        // Same lazy pattern: fetch on first tap, reuse afterwards.
        if (incomeSelectDialog == null) {
            tagType = "income";
            presenter.getTagList(tagType);
        } else {
            incomeSelectDialog.show();
        }

    }

    /**
     * 录制/重录语音签名
     */
    @OnClick(R.id.voice_signature_record_layout)
    public void recordVoiceSignature() {
        // The verification gate is checked first, then the review block set by
        // showVoiceSignatureInVerify.
        if (goRealPicVerify("上传语音签名")){
            return;
        }
        if (voiceLayoutClick) {
            Intent intent = new Intent(this, VoiceRecordActivity.class);
            intent.putExtra("voiceSignature", true);
            startActivityForResult(intent, CODE_TO_RECORD_VOICE);
        } else {
            ToastUtils.showToast("语音签名审核中");
        }
    }

    /**
     * 播放语音签名
     */
    @OnClick({R.id.voice_signature_play_btn, R.id.voice_signature_play_img})
    public void playVoiceSignature() {
        // Advances the playback state machine by one step for each tap on the button or the image.
        switch (playStatus) {
            case STATUS_INIT:
                startPlay();
                break;
            case STATUS_PLAY:
                pausePlay();
                break;
            case STATUS_PAUSE:
                continuePlay();
                break;
            default:
                break;
        }
    }

    /**
     * 验证
     */
    @OnClick(R.id.avatar_layout)
    public void realPicVerify() {
        // A pending avatar review only shows a toast; otherwise the gate is checked, and only when
        // it is open does the photo picker appear.
        if (verifyInfoBean!=null&&verifyInfoBean.isPhotoHasVerify()){
            ToastUtils.showToast("头像已经提交，请耐心等待审核");
        }else if (goRealPicVerify("修改头像")){
            return;
        }else {
            openSelectPhoto();
        }

    }

    /**
     * Returns true, meaning the caller must stop, whenever avatarlayoutClick is set, and shows a
     * dialog based on the stored authenticate value: 0 offers real-person verification leading to
     * goReal, 2 shows the audit dialog, 1 and any other value show nothing. Returns false once the
     * flag is cleared.
     */
    public   boolean goRealPicVerify(String realPicDialog){

        if (avatarlayoutClick){
            int authenticate = UserPreferenceUtil.getInt("authenticate", 0);
            switch (authenticate) {
                case 0:
                    RealCertificationDialog dialog = new RealCertificationDialog(this,realPicDialog);
                    dialog.setConfirmClickListener(new RealCertificationDialog.OnConfirmClickListener() {
                        @Override
                        public void confirm() {
                            goReal();
                        }
                    });
                    dialog.show();
                    break;

                case 1:
                    break;

                case 2:
                    RealPersonAuthenticationAuditDialog auditDialog = new RealPersonAuthenticationAuditDialog(this);
                    auditDialog.show();
                    break;
                default:
                    break;
            }
            return true;
        }else {
            return false;
        }

    }
    private void goReal() {
        // Its OK result clears the gate and reloads verify info in onActivityResult.
        startActivityForResult(new Intent(this, RealPictureAuthActivity.class), CODE_TO_REAL_AUTH);
    }

    /**
     * Resets the counter and starts playback; the timer and playing icon start only once the
     * player is prepared, and completion resets the state, the timer and the icon.
     */
    private void startPlay() {
        playStatus = STATUS_PLAY;
        playTime = 0;
        audioUtil.play(getContext(), voiceSignatureUrl, new AudioUtil.PlayCallBack() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playStatus = STATUS_INIT;
                cancelTimer();
                btnVoiceSignaturePlay.setBackgroundResource(R.mipmap.icon_persondetails_suspend_white);
            }

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                btnVoiceSignaturePlay.setBackgroundResource(R.mipmap.icon_persondetails_playing_white);
                startPlayTimer();
            }
        });
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, which is why startPlayTimer creates a
     * new Timer each time.
     */
    private void cancelTimer() {
        if (playTimer != null) {
            playTimer.cancel();
        }
    }

    /**
     * Resumes the paused player and restarts counting with a fresh timer.
     */
    private void continuePlay() {
        playStatus = STATUS_PLAY;
        startPlayTimer();
        audioUtil.resume();
        btnVoiceSignaturePlay.setBackgroundResource(R.mipmap.icon_persondetails_playing_white);
    }

    /**
     * Stops the timer and pauses the player; the next tap resumes from here.
     */
    private void pausePlay() {
        playStatus = STATUS_PAUSE;
        btnVoiceSignaturePlay.setBackgroundResource(R.mipmap.icon_persondetails_suspend_white);
        cancelTimer();
        audioUtil.pause();
    }

    /**
     * After a 100ms delay, ticks every 100ms and adds 100 to playTime, so three ticks give 300;
     * with a zero duration it creates the Timer but schedules nothing.
     */
    private void startPlayTimer() {
        playTimer = new Timer();
        if (voiceSignatureDuration == 0) {
            return;
        }
        playTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, not the UI thread.
                playTime += 100;
            }
        }, 100, 100);
    }

    /**
     * 选择职业
     */
    @OnClick(R.id.profession_layout)
    public void selectProfession() {
        // Same lazy pattern: fetch on first tap, reuse afterwards.
        if (professionSelectDialog == null) {
            tagType = "occupation";
            presenter.getTagList(tagType);
        } else {
            professionSelectDialog.show();
        }
    }

    @Override
    public void applyInfoAuthSuccess() {

    }
}
