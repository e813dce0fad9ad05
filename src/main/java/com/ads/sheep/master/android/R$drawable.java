package com.ads.sheep.master.android;

/**
 * Integer IDs that look up drawables in the packaged resources. Each value must match its resource
 * entry, or lookups fail.
 */
public final class R$drawable
{
    public static final int auth_title_back = 2130837504;
    public static final int btn_back_nor = 2130837505;
    public static final int btn_cancel_back = 2130837506;
    public static final int edittext_back = 2130837507;
    public static final int gray_point = 2130837508;
    /**
     * ShareTask uses this as the notification icon while sharing.
     */
    public static final int ic_launcher = 2130837509;
    public static final int img_cancel = 2130837510;
    public static final int logo_wechat = 2130837511;
    public static final int logo_wechatfavorite = 2130837512;
    public static final int logo_wechatmoments = 2130837513;
    public static final int share_vp_back = 2130837514;
    public static final int ssdk_auth_title_back = 2130837515;
    public static final int ssdk_back_arr = 2130837516;
    public static final int ssdk_logo = 2130837517;
    public static final int ssdk_oks_ptr_ptr = 2130837518;
    public static final int ssdk_oks_shake_to_share_back = 2130837519;
    public static final int ssdk_title_div = 2130837520;
    public static final int title_back = 2130837521;
    public static final int title_shadow = 2130837522;
    public static final int umipay_btn_close_normal = 2130837523;
    public static final int umipay_btn_close_pressed = 2130837524;
    public static final int umipay_default_btn_pressed_bg = 2130837525;
    public static final int umipay_strip_bg = 2130837526;
    public static final int white_point = 2130837527;
    /**
     * Every dialog in this package uses this as its icon.
     */
    public static final int xiaozi = 2130837528;
}
