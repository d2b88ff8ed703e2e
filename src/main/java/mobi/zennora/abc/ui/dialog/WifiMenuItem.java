/*
 * Plain menu entry holding an id, an icon resource and a title. The constants 0 to 8 are the ids
 * that WifiMenuFactory uses as keys in its item map.
 */
package mobi.zennora.abc.ui.dialog;

final public class WifiMenuItem {
    public static final int MENU_CONNECT = 0; //连接
    public static final int MENU_WEB_LOGIN = 1; //web登录
    public static final int MENU_ENTER_PASSWORD = 2; //输入密码
    public static final int MENU_MODIFY_PASSWORD = 3; //修改密码
    public static final int MENU_FORGET = 4; //忘记
    public static final int MENU_DISCONNECT = 5; //断开连接
    public static final int MENU_ADD_BLACKLIST = 6; //添加黑名单
    public static final int MENU_SHARE = 7;         //分享
    public static final int MENU_COMPLAIN_SHARE = 8; //举报

    public int id;
    public int iconRes;
    public String title;

}
