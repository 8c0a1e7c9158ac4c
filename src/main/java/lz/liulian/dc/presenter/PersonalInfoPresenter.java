/*
 * Backs the own-profile editing screen with eleven independent requests. Each is built from
 * ApiService, registered through addSubscribe and answered on success by one view callback. Every
 * failure is only shown as a toast and leaves the view untouched. The class declares no fields of
 * its own, so the screen may fire these requests in any order. updateUserInfo is the one method
 * whose success callback depends on its arguments, and updateMemberIntroduce reports nothing on
 * success.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.BeautyAuthStatusBean;
import com.bean.MemberIntroduceBean;
import com.bean.PhotoBean;
import com.bean.TagBean;
import com.bean.TaskListBean;
import com.bean.UserInfoBean;
import com.bean.VerifyInfoBean;

import java.util.HashMap;
import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.PersonalInfoContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Editing one's own profile: profile, photos, tags, introduction, location, review state and tasks.
 */
public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.View> implements PersonalInfoContract.Presenter {
    /**
     * The TaskListBean is handed to showTaskList whole, without the presenter looking inside it.
     */
    @Override
    public void getTaskList() {
        addSubscribe(create(ApiService.class).getTaskList(), new BaseObserver<TaskListBean>(getView()) {
            @Override
            protected void onSuccess(TaskListBean data) {
                getView().showTaskList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Both ids go unchanged to checkUserInfo2, the same endpoint the voice list screen uses for
     * the member shown above its cards.
     */
    @Override
    public void getUserInfo(String mid, String targetId) {
        addSubscribe(create(ApiService.class).checkUserInfo2(mid, targetId), new BaseObserver<UserInfoBean>(getView()) {
            @Override
            protected void onSuccess(UserInfoBean data) {
                getView().getUserInfoSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * The status bean from checkBeautyAuthCondition reaches showBeautyAuthStatus unchanged; the
     * presenter does not inspect it.
     */
    @Override
    public void getBeautyAuthStatus() {
        addSubscribe(create(ApiService.class).checkBeautyAuthCondition(), new BaseObserver<BeautyAuthStatusBean>(getView()) {
            @Override
            protected void onSuccess(BeautyAuthStatusBean data) {
                getView().showBeautyAuthStatus(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * The screen sends one field per update; a new avatar ("photo") and a new nickname
     * ("nickname") each have their own success callback.
     */
    @Override
    public void updateUserInfo(HashMap<String, String> params) {
        addSubscribe(create(ApiService.class).updateUserInfo(params), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                // These are two separate ifs, so a map holding both keys triggers both callbacks,
                // and a map with neither key succeeds with no callback. The anonymous observer
                // captures the caller's HashMap itself, so the keys are checked when the response
                // arrives: a map changed by the caller in the meantime is what gets checked.
                if (params.containsKey("photo")) {
                    getView().updateAvatarSuccess();
                }
                if (params.containsKey("nickname")) {
                    getView().updateNicknameSuccess();
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * The caller's map is sent as is; the presenter adds no keys and checks none.
     */
    @Override
    public void applyAuth(HashMap<String, String> params) {
        addSubscribe(create(ApiService.class).applyAuth(params), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                getView().applyInfoAuthSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void submitUserLocate(String province, String city, String latitude, String longitude) {
        // Uses the same request, observer form and callbacks as SettingPresenter.submitUserLocate;
        // latitude and longitude travel as strings, so the caller formats them.
        addSubscribe(create(ApiService.class).submitUserLocate(province, city, latitude, longitude), new BaseObserver<Object>(getView(), false) {
            @Override
            protected void onSuccess(Object data) {
                getView().updateLocationSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Each call delivers one page to showPhotoList; the presenter keeps no earlier pages and does
     * not merge them.
     */
    @Override
    public void getPhotoList(String memberId, int pageIndex) {
        addSubscribe(create(ApiService.class).getPhotoList(memberId, pageIndex), new BaseObserver<List<PhotoBean>>(getView()) {
            @Override
            protected void onSuccess(List<PhotoBean> data) {
                getView().showPhotoList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getVerifyInfo() {
        addSubscribe(create(ApiService.class).getVerifyInfo(), new BaseObserver<VerifyInfoBean>(getView()) {
            @Override
            protected void onSuccess(VerifyInfoBean data) {
                getView().getVerifyInfoSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * type selects which tag group the server returns; OnlineStatusPresenter calls the same
     * endpoint with Constants.TAG_ONLINE_MOOD.
     */
    @Override
    public void getTagList(String type) {
        addSubscribe(create(ApiService.class).getTagList(type), new BaseObserver<List<TagBean>>(getView()) {
            @Override
            protected void onSuccess(List<TagBean> data) {
                getView().getTagSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Only the target id is sent, without the caller's own id that getUserInfo also sends.
     */
    @Override
    public void getMemberIntroduce(String targetMemberId) {
        addSubscribe(create(ApiService.class).getMemberIntroduce(targetMemberId), new BaseObserver<MemberIntroduceBean>(getView()) {
            @Override
            protected void onSuccess(MemberIntroduceBean data) {
                getView().getMemberIntroduceSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void updateMemberIntroduce(String content, String photoPath) {
        addSubscribe(create(ApiService.class).updateMemberIntroduce(content, photoPath), new BaseObserver<Object>(getView()) {
            // The empty success handler means the view is never told the introduction was saved;
            // only a failure reaches the user, as a toast.
            @Override
            protected void onSuccess(Object data) {

            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
