/*
 * Builds the menu for an access point as a WifiMenuDialog titled with the unquoted SSID. Entries
 * come from a static map of nine WifiMenuItem objects, keyed by id and filled on first use.
 * createSimpleMenu always lists disconnect and blacklist. createApMenu picks entries from the
 * connection info, login check, saved state and Wi-Fi type, and the order in which they are added
 * becomes the menu order.
 */
package mobi.zennora.abc.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.ui.model.AccessPointInfo;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.WifiConsts.APCheckResult;
import mobi.zennora.wifilibrary.util.WifiUtils;

public class WifiMenuFactory {
    /**
     * Once filled, this map is never rebuilt, so item titles keep the strings resolved through the
     * first context passed in.
     */
    private static HashMap<Integer, WifiMenuItem> menuItems;

    /**
     * Gives a two-entry menu, disconnect then add-to-blacklist, whatever the access point's state.
     */
    public static AlertDialog createSimpleMenu(Context context, AccessPointInfo info) {
        ArrayList<WifiMenuItem> listData = new ArrayList<WifiMenuItem>();
        initMenuItems(context);
        // get returns the shared cached objects, so every menu built holds the same item
        // instances.
        listData.add(menuItems.get(WifiMenuItem.MENU_DISCONNECT));
        listData.add(menuItems.get(WifiMenuItem.MENU_ADD_BLACKLIST));
        String title = WifiUtils.unquote(info.getSsid());

        AlertDialog dialog = new WifiMenuDialog(context, title, listData, info);
        return dialog;
    }

    public static AlertDialog createApMenu(Context context, AccessPointInfo info) {
        // A null info yields no dialog, so callers must handle a null return.
        if (info == null) {
            return null;
        }
        final ArrayList<WifiMenuItem> listData = new ArrayList<WifiMenuItem>();
        // Any exception while choosing entries is printed. The dialog is still built with the
        // entries added so far, possibly none.
        try {
            initMenuItems(context);

            // With WifiInfo present, entries depend on the login check and the connection state;
            // without it, they depend only on getWifiType. Example: a CONNECTED access point whose
            // check result is LOGIN lists share, web login, disconnect, forget and blacklist.
            if (info.getWifiInfo() != null) {

                listData.add(menuItems.get(WifiMenuItem.MENU_SHARE));

                APCheckResult loginResult = info.getCheckResult();
                // The detailed state is collapsed to a coarse NetworkInfo.State for the CONNECTED
                // test below.
                NetworkInfo.State nwState = WifiUtils.toNetworkState(info.getDetailedState());

                // 跳转到网页登录
                if (APCheckResult.LOGIN == loginResult) {
                    listData.add(menuItems.get(WifiMenuItem.MENU_WEB_LOGIN));
                }

                // Disconnect, forget and blacklist are added for every access point in this
                // branch, whatever its state.
                listData.add(menuItems.get(WifiMenuItem.MENU_DISCONNECT));

                // 修改密码
                if (info.getLevel() != 0 && !MyApp.getInstance().getWifiMonitor().isSavedNetwork(info.getSsid()) && nwState != NetworkInfo.State.CONNECTED) {
                    // Modify-password needs all three conditions: a non-zero level, an SSID not
                    // among the saved networks, and a state other than CONNECTED. Level 3, unsaved
                    // and CONNECTING adds it; the same access point while CONNECTED does not.
                    listData.add(menuItems.get(WifiMenuItem.MENU_MODIFY_PASSWORD));
                }

                // 忘记
                listData.add(menuItems.get(WifiMenuItem.MENU_FORGET));

                // 增加黑名单
                listData.add(menuItems.get(WifiMenuItem.MENU_ADD_BLACKLIST));

            } else {
                // Wifi类型
                switch (info.getWifiType()) {
                    // A Wi-Fi type not handled by these cases adds nothing, leaving an empty menu.
                    case OPEN:
                        listData.add(menuItems.get(WifiMenuItem.MENU_CONNECT));
                        // Forget is offered only when the open network has a network id, while
                        // connect and blacklist always are.
                        if (info.hasNetworkId()) {
                            listData.add(menuItems.get(WifiMenuItem.MENU_FORGET));
                        }
                        // 增加黑名单
                        listData.add(menuItems.get(WifiMenuItem.MENU_ADD_BLACKLIST));

                        break;

                    case NEED_PASSWORD:
                        // Every password-bearing type offers share, which the open case does not.
                        listData.add(menuItems.get(WifiMenuItem.MENU_SHARE));
                        listData.add(menuItems.get(WifiMenuItem.MENU_ENTER_PASSWORD));

                        // 增加黑名单
                        listData.add(menuItems.get(WifiMenuItem.MENU_ADD_BLACKLIST));
                        break;

                    // Downloaded passwords get both connect and enter-password, plus the complain
                    // entry that no other case adds.
                    case DOWNLOAD_PASSWORD:
                        listData.add(menuItems.get(WifiMenuItem.MENU_SHARE));
                        listData.add(menuItems.get(WifiMenuItem.MENU_CONNECT));
                        listData.add(menuItems.get(WifiMenuItem.MENU_ENTER_PASSWORD));

                        // 增加黑名单
                        listData.add(menuItems.get(WifiMenuItem.MENU_ADD_BLACKLIST));

                        listData.add(menuItems.get(WifiMenuItem.MENU_COMPLAIN_SHARE));

                        break;

                    // Locally stored passwords allow modify and forget, but not enter-password.
                    case LOCAL_PASSWORD:
                        listData.add(menuItems.get(WifiMenuItem.MENU_SHARE));
                        listData.add(menuItems.get(WifiMenuItem.MENU_CONNECT));
                        listData.add(menuItems.get(WifiMenuItem.MENU_MODIFY_PASSWORD));
                        listData.add(menuItems.get(WifiMenuItem.MENU_FORGET));

                        // 增加黑名单
                        listData.add(menuItems.get(WifiMenuItem.MENU_ADD_BLACKLIST));

                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String title = WifiUtils.unquote(info.getSsid());

        AlertDialog dialog = new WifiMenuDialog(context, title, listData, info);
        return dialog;
    }

    private static void initMenuItems(Context context) {


        // Only the first call builds the nine items; later calls return at once and ignore their
        // context argument.
        if (menuItems == null) {
            menuItems = new HashMap<Integer, WifiMenuItem>();
            // 连接
            WifiMenuItem mConnectItem = new WifiMenuItem();
            // Each item's id is also its map key, so these put calls match the get calls that
            // build the menus.
            mConnectItem.id = WifiMenuItem.MENU_CONNECT;
            mConnectItem.iconRes = R.drawable.ic_list_menu_connet;
            mConnectItem.title = context.getResources().getString(R.string.wifi_connect);
            menuItems.put(mConnectItem.id, mConnectItem);

            // 网页登录
            WifiMenuItem mWebLoginItem = new WifiMenuItem();
            mWebLoginItem.id = WifiMenuItem.MENU_WEB_LOGIN;
            mWebLoginItem.iconRes = R.drawable.ic_list_menu_web_login;
            mWebLoginItem.title = context.getResources().getString(R.string.menulist_web_login);
            menuItems.put(mWebLoginItem.id, mWebLoginItem);

            // 输入密码
            WifiMenuItem mEnterPasswordItem = new WifiMenuItem();
            mEnterPasswordItem.id = WifiMenuItem.MENU_ENTER_PASSWORD;
            mEnterPasswordItem.iconRes = R.drawable.ic_list_menu_enter_password;
            mEnterPasswordItem.title = context.getResources().getString(R.string.menulist_enter_password);
            menuItems.put(mEnterPasswordItem.id, mEnterPasswordItem);

            // 修改密码
            WifiMenuItem mModifyPasswordItem = new WifiMenuItem();
            mModifyPasswordItem.id = WifiMenuItem.MENU_MODIFY_PASSWORD;
            mModifyPasswordItem.iconRes = R.drawable.ic_list_menu_modify_password;
            mModifyPasswordItem.title = context.getResources().getString(R.string.menulist_modify_password);
            menuItems.put(mModifyPasswordItem.id, mModifyPasswordItem);

            // 忘记
            WifiMenuItem mForgetItem = new WifiMenuItem();
            mForgetItem.id = WifiMenuItem.MENU_FORGET;
            mForgetItem.iconRes = R.drawable.ic_list_menu_forget;
            mForgetItem.title = context.getResources().getString(R.string.menulist_forget);
            menuItems.put(mForgetItem.id, mForgetItem);

            // 断开
            WifiMenuItem mDisconnectItem = new WifiMenuItem();
            mDisconnectItem.id = WifiMenuItem.MENU_DISCONNECT;
            mDisconnectItem.iconRes = R.drawable.ic_list_menu_disconnect;
            mDisconnectItem.title = context.getResources().getString(R.string.wifi_disconnect);
            menuItems.put(mDisconnectItem.id, mDisconnectItem);

            // 加入黑名单
            WifiMenuItem mAddBlacklistItem = new WifiMenuItem();
            mAddBlacklistItem.id = WifiMenuItem.MENU_ADD_BLACKLIST;
            mAddBlacklistItem.iconRes = R.drawable.ic_list_menu_add_blacklist;
            mAddBlacklistItem.title = context.getResources().getString(R.string.menulist_add_to_blacklist);
            menuItems.put(mAddBlacklistItem.id, mAddBlacklistItem);

            // 分享
            WifiMenuItem mShareWifiItem = new WifiMenuItem();
            mShareWifiItem.id = WifiMenuItem.MENU_SHARE;
            mShareWifiItem.iconRes = R.drawable.menu_sharewifi;
            mShareWifiItem.title = context.getResources().getString(R.string.share);
            menuItems.put(mShareWifiItem.id, mShareWifiItem);

            // 举报
            WifiMenuItem mComplainShareItem = new WifiMenuItem();
            mComplainShareItem.id = WifiMenuItem.MENU_COMPLAIN_SHARE;
            mComplainShareItem.iconRes = R.drawable.ic_complain;
            mComplainShareItem.title = context.getResources().getString(R.string.complain_share);
            menuItems.put(mComplainShareItem.id, mComplainShareItem);
        }
    }

}
