package lz.liulian.dc;

/**
 * Addresses of the agreement pages, on the same agreement service as ApiService's protocol pages.
 */
public class AppConfig {
    private static final String AGREEMENT_URL = "https://agreements.example/agreement?appId=com.yuyue.cn&type=";
    //用户协议
    public static final String REGIST_PROTOCOL = AGREEMENT_URL + "register";
    //隐私政策
    public static final String PRIVACY_PROTOCOL = AGREEMENT_URL + "privacy";
    //充值协议
    public static final String RECHARGE_PROTOCOL = AGREEMENT_URL + "recharge";
}
