package lz.liulian.dc.util;

import com.bean.LoginInfoBean;

/**
 * Stores the login result and reads the login mode back. Every value goes to UserPreferenceUtil
 * under the key the screens read it with.
 */
public class UserInfoUtils {
    private static final String LOGIN_MODE_VISITOR = "visitor";
    private static final String LOGIN_MODE_TICKET = "ticket";
    private static final String RECHARGE_ID = "rechargeID";
    private static final String RECHARGE_TYPE = "rechargeType";

    /**
     * The login mode is not stored here: the callers store it themselves after this call.
     */
    public static void saveUserInfo(LoginInfoBean bean) {
        UserPreferenceUtil.putString(Constants.TOKEN, bean.getToken());
        UserPreferenceUtil.putString(Constants.USER_ID, bean.getId());
        UserPreferenceUtil.putString(Constants.USER_SIG, bean.getSig());
        UserPreferenceUtil.putString(Constants.USER_TYPE, bean.getType());
        UserPreferenceUtil.putString(Constants.USER_SEX, bean.getSex());
        UserPreferenceUtil.putString(Constants.NICK_NAME, bean.getNickname());
        UserPreferenceUtil.putString(Constants.USER_AVATAR, bean.getPhoto());
        UserPreferenceUtil.putInt(Constants.AUTHENTICATE, bean.getAuthenticate());
    }

    /**
     * 游客登录: the stored login mode is "visitor".
     */
    public static boolean isVisitor() {
        return LOGIN_MODE_VISITOR.equals(UserPreferenceUtil.getString(Constants.LOGIN_MODE, ""));
    }

    /**
     * ticket方式登录: the stored login mode is "ticket" (binding a mobile stores "normal").
     */
    public static boolean isTicket() {
        return LOGIN_MODE_TICKET.equals(UserPreferenceUtil.getString(Constants.LOGIN_MODE, ""));
    }

    /**
     * Records where the next recharge starts from: the related member id and the recharge type as
     * the screens set it (1 profile, 2 outgoing call, 3 answered call, 4 matched call, 5 chat,
     * 7 matching). Recharge orders send both.
     */
    public static void setRechargeType(int rechargeId, int rechargeType) {
        UserPreferenceUtil.putInt(RECHARGE_ID, rechargeId);
        UserPreferenceUtil.putInt(RECHARGE_TYPE, rechargeType);
    }

    public static int getRechargeType() {
        return UserPreferenceUtil.getInt(RECHARGE_TYPE, 0);
    }

    public static int getRechargeID() {
        return UserPreferenceUtil.getInt(RECHARGE_ID, 0);
    }
}
