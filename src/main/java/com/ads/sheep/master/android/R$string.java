package com.ads.sheep.master.android;

/**
 * Integer IDs for string resources. Each value must match its packaged entry, or getString returns
 * the wrong text or throws. Most entries name share platforms or share-screen messages.
 */
public final class R$string
{
    /**
     * ShareTask reads app_name for both the share notification text and the share title. Changing
     * this resource changes both.
     */
    public static final int app_name = 2130903040;
    public static final int cancel = 2130903041;
    public static final int douban = 2130903042;
    public static final int dropbox = 2130903043;
    public static final int email = 2130903044;
    public static final int evernote = 2130903045;
    public static final int facebook = 2130903046;
    public static final int finish = 2130903047;
    public static final int flickr = 2130903048;
    public static final int foursquare = 2130903049;
    public static final int google_plus_client_inavailable = 2130903050;
    public static final int googleplus = 2130903051;
    public static final int instagram = 2130903052;
    public static final int instagram_client_inavailable = 2130903053;
    public static final int kaixin = 2130903054;
    public static final int line = 2130903055;
    public static final int line_client_inavailable = 2130903056;
    public static final int linkedin = 2130903057;
    public static final int list_friends = 2130903058;
    public static final int mingdao = 2130903059;
    public static final int mingdao_share_content = 2130903060;
    public static final int multi_share = 2130903061;
    public static final int neteasemicroblog = 2130903062;
    public static final int pinterest = 2130903063;
    public static final int pinterest_client_inavailable = 2130903064;
    public static final int pull_to_refresh = 2130903065;
    public static final int qq = 2130903066;
    public static final int qq_client_inavailable = 2130903067;
    public static final int qzone = 2130903068;
    public static final int refreshing = 2130903069;
    public static final int release_to_refresh = 2130903070;
    public static final int renren = 2130903071;
    public static final int select_one_plat_at_least = 2130903072;
    public static final int shake2share = 2130903073;
    public static final int share = 2130903074;
    public static final int share_canceled = 2130903075;
    public static final int share_completed = 2130903076;
    public static final int share_failed = 2130903077;
    public static final int share_to = 2130903078;
    public static final int share_to_mingdao = 2130903079;
    public static final int share_to_qq = 2130903080;
    public static final int share_to_qzone = 2130903081;
    public static final int share_to_qzone_default = 2130903082;
    public static final int sharing = 2130903083;
    public static final int shortmessage = 2130903084;
    public static final int sinaweibo = 2130903085;
    public static final int sohumicroblog = 2130903086;
    public static final int sohusuishenkan = 2130903087;
    public static final int tencentweibo = 2130903088;
    public static final int tumblr = 2130903089;
    public static final int twitter = 2130903090;
    public static final int use_login_button = 2130903091;
    public static final int vkontakte = 2130903092;
    public static final int website = 2130903093;
    public static final int wechat = 2130903094;
    public static final int wechat_client_inavailable = 2130903095;
    public static final int wechatfavorite = 2130903096;
    public static final int wechatmoments = 2130903097;
    public static final int weibo_oauth_regiseter = 2130903098;
    public static final int weibo_upload_content = 2130903099;
    public static final int yixin = 2130903100;
    public static final int yixin_client_inavailable = 2130903101;
    public static final int yixinmoments = 2130903102;
    public static final int youdao = 2130903103;
}
