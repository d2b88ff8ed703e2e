package mobi.zennora.abc.ui.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import mobi.zennora.abc.share.ShareContent;
import mobi.zennora.abc.share.ShareHelper;
import mobi.zennora.abc.ui.adapter.InviteFriendAdapter;
import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.abc.ui.model.BottomSheetItem;
import mobi.zennora.abc.ui.widget.gridview.AdaptToScrollGridView;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;

/**
 * Invite friends: the coins an invite earns, and the channels to send the invite link through.
 */
public class InviteFriendAcitivity extends AnalyticsActivity {
    List<BottomSheetItem> shareItems;
    ShareHelper shareHelper;
    View scrollView;
    View tipsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
        }
        shareHelper = new ShareHelper(this);
        initShareItems();

        int coin = AppConfigManager.getAppConfig(this).getSwiftCoin().getInviteFriendCoin();
        ((TextView) findViewById(R.id.tv_invite_tips)).setText(
                String.format(getResources().getString(R.string.invite_frientd_tips), coin));
        tipsLayout = findViewById(R.id.ll_invite_tips);
        scrollView = findViewById(R.id.sv_invite);
        findViewById(R.id.iv_invite_tips_close).setOnClickListener(new InviteFriendHideClickListener(this));
        findViewById(R.id.btn_invite_more).setOnClickListener(new InviteFriendDefaultClickListener(this));

        AdaptToScrollGridView gridView = (AdaptToScrollGridView) findViewById(R.id.gridview);
        gridView.setAdapter(new InviteFriendAdapter(this, shareItems));
        gridView.setOnItemClickListener(new InviteFriendItemClickListener(this));
    }

    /**
     * Mail and message always; the social apps only when installed.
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
    }

    private static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The invite text with the coin amount, and a store link whose referrer names the inviting user
     * and the channel.
     */
    ShareContent buildInviteInfo(int channel) {
        ShareContent content = new ShareContent();
        String extraParams = "sw_inviter=" + AppCache.getLoginUid() + "&sw_invite_channel=" + channel;
        try {
            content.link = "https://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer="
                    + URLEncoder.encode(extraParams, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            content.link = "";
        }
        content.subject = "";
        int coin = AppConfigManager.getAppConfig(this).getSwiftCoin().getInviteFriendCoin();
        content.body = String.format(getResources().getString(R.string.invite_frientd_tips), coin);
        return content;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
