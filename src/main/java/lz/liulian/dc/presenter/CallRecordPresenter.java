/*
 * Drives the call-record screen: each method issues one ApiService request through addSubscribe
 * and hands the decoded result to a CallRecordContract.View callback. Records are fetched by page,
 * a call can be started from the anchor side with a user id or from the member side with a type
 * and target id, and a member's status is looked up by id. Both call paths report success through
 * the same sendVideoCallSuccess callback. Call failures toast the server message, while the list
 * and status lookups give the view no callback when they fail.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.CallRecordBean;
import com.bean.MemberInfo;
import com.bean.VideoCallBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.CallRecordContract;
import lz.liulian.dc.util.ToastUtils;

public class CallRecordPresenter extends BasePresenter<CallRecordContract.View> implements CallRecordContract.Presenter {
    @Override
    public void getCallRecordList(int page) {
        // The page number goes to the server as given and the view receives the list unchanged;
        // this presenter keeps no paging state, so the caller tracks which page to ask for next.
        addSubscribe(create(ApiService.class).getCallRecordlist(page), new BaseObserver<List<CallRecordBean>>(getView()) {
            @Override
            protected void onSuccess(List<CallRecordBean> callRecordBeans) {
                getView().showCallRecordSuccess(callRecordBeans);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }

    /**
     *  主播发起视频请求
     *  拨打视频
     * @param userId
     */
    @Override
    public void sendCallRequestByAnchor(String userId) {
        addSubscribe(create(ApiService.class).sendVideoChatRequest(userId), new BaseObserver<VideoCallBean>(getView()) {
            @Override
            protected void onSuccess(VideoCallBean videoCallBean) {
                getView().sendVideoCallSuccess(videoCallBean);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * 会员发起视频请求
     * 拨打视频
     * @param type
     * @param targetId
     */
    @Override
    public void sendCallRequesetByUser(String type, String targetId) {
        addSubscribe(create(ApiService.class).sendVideoChatRequest(type,targetId), new BaseObserver<VideoCallBean>(getView()) {
            @Override
            protected void onSuccess(VideoCallBean videoCallBean) {
                getView().sendVideoCallSuccess(videoCallBean);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     *  查询状态
     */
    @Override
    public void getUserStatus(String id) {
        // Reuses the member-info query with a concrete id and passes the resulting MemberInfo to
        // showStatus; a failed lookup leaves the view without a showStatus call.
        addSubscribe(create(ApiService.class).queryMemberInfo(id), new BaseObserver<MemberInfo>(getView()) {
            @Override
            protected void onSuccess(MemberInfo memberInfo) {
                getView().showStatus(memberInfo);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }
}
