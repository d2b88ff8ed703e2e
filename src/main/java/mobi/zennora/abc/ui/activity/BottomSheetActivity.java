/*
 * Share sheet for inviting friends. initShareItems builds the grid entries, and initViews binds
 * them to an InviteFriendAdapter. Taps on grid items go to BottomSheetItemClickListener, and taps
 * on the background go to BottomSheetCloseListener. buildInviteMessage produces the link, subject
 * and body for a given channel number. Saved state and activity results are forwarded to the
 * FacebookHelper field only when it has been set. initShareItems must run first, because the
 * adapter is built from shareItems.
 */
package mobi.zennora.abc.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import mobi.rendalia.account.facebook.FacebookHelper;
import mobi.zennora.abc.share.ShareContent;
import mobi.zennora.abc.share.ShareHelper;
import mobi.zennora.abc.ui.adapter.InviteFriendAdapter;
import mobi.zennora.abc.ui.model.BottomSheetItem;
import mobi.zennora.abc.ui.widget.gridview.AdaptToScrollGridView;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;

import org.dragonboy.AppContext;

public class BottomSheetActivity extends Activity {
    private View background;
    private AdaptToScrollGridView gridView;
    List<BottomSheetItem> shareItems;
    private InviteFriendAdapter shareAdapter;
    ShareHelper shareHelper;
    private FacebookHelper shareManager;
    private boolean sharing = false;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_sheet_layout);
        initShareItems();
        initViews();
    }

    /**
     * Mail and messages are always present. Each social app is added only if its package is
     * installed, in a fixed order, so grid positions shift with what is installed. The first
     * constructor argument differs for every entry and is not consecutive.
     */
    private void initShareItems() {
        shareItems = new ArrayList<>();
        shareItems.add(new BottomSheetItem(0, R.drawable.ic_mail, getResources().getString(R.string.mail)));
        shareItems.add(new BottomSheetItem(1, R.drawable.ic_messages, getResources().getString(R.string.message)));
        if (isPackageInstalled(this, "com.facebook.katana")) {
            shareItems.add(new BottomSheetItem(3, R.drawable.ic_facebook, "Facebook"));
        }
        if (isPackageInstalled(this, "com.whatsapp")) {
            shareItems.add(new BottomSheetItem(7, R.drawable.ic_whatsapp, "WhatsApp"));
        }
        if (isPackageInstalled(this, "com.twitter.android")) {
            shareItems.add(new BottomSheetItem(4, R.drawable.ic_tw, "Twitter"));
        }
        if (isPackageInstalled(this, "com.google.android.apps.plus")) {
            shareItems.add(new BottomSheetItem(5, R.drawable.ic_gp, "Google+"));
        }
        if (isPackageInstalled(this, "com.facebook.orca")) {
            shareItems.add(new BottomSheetItem(6, R.drawable.ic_messenger, "Messenger"));
        }
        shareItems.add(new BottomSheetItem(10, R.drawable.ic_bottom_more, ""));
        // Pads the list to a multiple of three with items of id -1 and no icon. Mail, messages,
        // Facebook and more make 4; since 4 % 3 == 1, two fillers bring it to 6. Five items get
        // one filler, and six get none.
        if ((shareItems.size() % 3) == 1) {
            shareItems.add(new BottomSheetItem(-1, 0, ""));
            shareItems.add(new BottomSheetItem(-1, 0, ""));
        } else if (shareItems.size() % 3 == 2) {
            shareItems.add(new BottomSheetItem(-1, 0, ""));
        }
    }

    /**
     * Builds the store link for this package with a referrer that carries the login uid and the
     * channel. For uid 42 and channel 3, the text "sw_inviter=42&sw_invite_channel=3" is
     * URL-encoded to "sw_inviter%3D42%26sw_invite_channel%3D3" and appended after "&referrer=".
     */
    public ShareContent buildInviteMessage(int channel) {
        ShareContent content = new ShareContent();
        long userId = AppCache.getLoginUid();
        String pkgName = this.getPackageName();
        StringBuilder builder = new StringBuilder();
        builder.append("https://play.google.com/store/apps/details?id=" + pkgName + "&referrer=");
        String extraParams = "sw_inviter=" + userId + "&sw_invite_channel=" + channel;
        try {
            builder.append(URLEncoder.encode(extraParams, "UTF-8"));
            content.link = builder.toString();
        } catch (UnsupportedEncodingException e) {
            content.link = "";
            e.printStackTrace();
        }
        content.subject = "";
        int coin = AppConfigManager.getAppConfig(AppContext.getContext()).getSwiftCoin().getInviteFriendCoin();
        // The body formats the invite-tips string with the configured invite coin count as its
        // single argument; the subject stays empty.
        content.body = String.format(getResources().getString(R.string.invite_frientd_tips), new Object[]{coin});
        return content;
    }

    private void initViews() {
        background = findViewById(R.id.bottom_sheet_background);
        background.setOnClickListener(new BottomSheetCloseListener(this));
        gridView = (AdaptToScrollGridView) findViewById(R.id.gridview);
        shareHelper = new ShareHelper(this);
        shareAdapter = new InviteFriendAdapter(this, shareItems);
        gridView.setAdapter(shareAdapter);
        gridView.setOnItemClickListener(new BottomSheetItemClickListener(this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        if (shareManager != null) {
            shareManager.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach shareManager only once it is set; otherwise only the superclass handles
        // them.
        if (shareManager != null) {
            shareManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 指定包名的程序是否已安装
     */
    public boolean isPackageInstalled(Context context, String packageName) {
        // Returns false for a null or empty name and for any package the package manager does not
        // find. Apps that were uninstalled but kept their data are not matched.
        boolean result = false;
        if (packageName != null && !"".equals(packageName)) {
            try {
                // Flag 0 asks for no extra details; finding the package is enough to count it as
                // installed.
                context.getPackageManager().getApplicationInfo(packageName, 0);
                result = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return result;
    }
}
