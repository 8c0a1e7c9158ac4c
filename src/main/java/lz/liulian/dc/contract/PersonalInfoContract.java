/*
 * Declares the requests and View callbacks for editing one's own profile: tasks, user info,
 * beauty-auth status, photos, verification, tags and member introductions. Most View methods take
 * a bean or a list. applyInfoAuthSuccess, updateNicknameSuccess, updateAvatarSuccess and
 * updateLocationSuccess take no arguments. Every Presenter method returns void.
 */
package lz.liulian.dc.contract;

import com.bean.BeautyAuthStatusBean;
import com.bean.MemberIntroduceBean;
import com.bean.PhotoBean;
import com.bean.TagBean;
import com.bean.TaskListBean;
import com.bean.UserInfoBean;
import com.bean.VerifyInfoBean;

import java.util.HashMap;
import java.util.List;

import lz.liulian.dc.base.IView;

public class PersonalInfoContract {

    public interface View extends IView {
        void showTaskList(TaskListBean taskListBean);

        void getUserInfoSuccess(UserInfoBean userInfoBean);

        void showBeautyAuthStatus(BeautyAuthStatusBean beautyAuthStatusBean);

        void applyInfoAuthSuccess();

        void updateNicknameSuccess();

        void updateAvatarSuccess();

        void updateLocationSuccess();

        void showPhotoList(List<PhotoBean> photos);

        void getVerifyInfoSuccess(VerifyInfoBean verifyInfoBean);

        void getTagSuccess(List<TagBean> list);

        void getMemberIntroduceSuccess(MemberIntroduceBean introduceBean);
    }

    public interface Presenter {
        void getTaskList();

        void getUserInfo(String member_id, String fields);

        void getBeautyAuthStatus();

        /**
         * The fields to change are passed as a String-to-String map, so this signature does not
         * fix which keys are sent.
         */
        void updateUserInfo(HashMap<String, String> params);

        void applyAuth(HashMap<String, String> params);

        /**
         * All four location parts are passed as Strings, including the coordinates.
         */
        void submitUserLocate(String latitude, String longitude, String address, String country);

        /**
         * The page size is a String, while the page index is an int.
         */
        void getPhotoList(String pageSize, int pageIndex);

        void getVerifyInfo();

        void getTagList(String tag_catalog);

        void getMemberIntroduce(String catalog);

        void updateMemberIntroduce(String catalog, String tag_id);
    }
}
