/*
 * Turns incoming push payloads into stored messages and system notifications. dispatch sends
 * topics under "/topics/" to the system path, which handles only the current PushTopics topic. It
 * sends everything else, by the numeric type extra, to one of three coin handlers. Each handler
 * first builds a UserInfoEntity from the extras and inserts it through MessageStore to get its id.
 * It then shows a notification, either through the Handler created with this object or from the
 * image loader's callback. Notifications are skipped when AppSettings disables them or when this
 * app's task is on top, but the message stays stored.
 */
package mobi.zennora.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import mobi.zennora.abc.bll.helper.account.CoinManager;
import mobi.zennora.abc.bll.helper.notification.NotificationHelper;
import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.abc.support.ImageDownloader;
import mobi.zennora.abc.ui.activity.UserCenterActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.dal.store.UserInfoEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageHandler {
	
	/**
	 * Simple class name, passed as the prefix to every PushLog call.
	 */
	String tag = this.getClass().getSimpleName();
	private Context context;
    /**
     * The no-argument Handler binds to the Looper of the thread constructing this object, so
     * posted notifications run on that thread.
     */
    private Handler handler = new Handler();
    
    public PushMessageHandler(Context context) {
    	this.context = context;
	}

	/**
	 * Returns true only when a system message matches the current topic; the type-based path
	 * always reports false.
	 */
	public boolean dispatch(String subscribe, final Bundle extras) {
        boolean success = false;
        if (subscribe.startsWith(PushTopics.topicPrefix)) {
            // On this path, parse errors in buildMessage propagate to the caller, since only
            // dispatchPushMessage catches exceptions.
            success = dispatchSystemMessage(subscribe, extras);
        } else {
            success = dispatchPushMessage(subscribe, extras);
        }
        return success;
    }

	private boolean dispatchSystemMessage(String subscribe, final Bundle extras) {
        // Keeps the segment after the last slash, e.g. "/topics/global" becomes "global".
        String topic = subscribe.substring(subscribe.lastIndexOf("/") + 1);
        PushLog.debug(tag, "dispatchSystemMessage subscribe:" + topic);
        boolean success = false;
        String current = PushTopics.getTopicName();
        // Any other topic, such as "test_global" while testMode is false, is dropped without
        // storing anything.
        if (current.equals(topic)) {
            handleSystemMessage(subscribe, extras);
            success = true;
        }
        return success;
    }

    private boolean dispatchPushMessage(final String subscribe, final Bundle extras) {
        String type = extras.getString("type");
        PushLog.debug(tag, "dispatchPushMessage type:" + type);
        // A missing type throws inside this try, as do bad createTime or type values in
        // buildMessage; all are logged and the message is dropped. Types other than 5, 6 and 10
        // are ignored.
        try {
            if (type.equals("6")) { // type is friend_invited
                handleFriendInvited(subscribe, extras);
            } else if(type.equals("5")){ //type is wifi_connect
            	handleWifiConnect(subscribe, extras);
            } else if(type.equals("10")){ //type is wifi_share_reward
            	handleWifiReward(subscribe, extras);
            }
        } catch (Exception e) {
        	PushLog.debug(tag, "dispatchPushMessage e:" + e.toString());
        }
        return false;
    }

    public void handleFriendInvited(String subscribe, final Bundle extras) {
        final UserInfoEntity message = buildMessage(subscribe, extras);
        String data = extras.getString("data");
        // parseCoin returns -1 on bad data, so the label then carries "+-1"; with {"coin":20} it
        // carries "+20".
        int coin = parseCoin(data);
        message.setLabel(String.format(context.getResources().getString(R.string.push_message_notify_title_coin),("+"+coin)));
        message.setNote(context.getString(R.string.push_message_notify_des_friend_download));
        // Inserted before posting so the notification's message has its database id; without a DAO
        // the id is 0.
        long id = MessageStore.getInstance(context).insert(message);
        message.setId(id);
        // Posted to the Handler so the notification is shown on the Handler's thread rather than
        // the dispatching one.
        handler.post(new Runnable() {

            @Override
            public void run() {
                showPushNotification(message);
            }
        });

    }

    /**
     * Same steps as handleFriendInvited, differing only in the note text.
     */
    public void handleWifiConnect(String subscribe, final Bundle extras) {
        final UserInfoEntity message = buildMessage(subscribe, extras);
        String data = extras.getString("data");
        int coin = parseCoin(data);
        message.setLabel(context.getString(R.string.push_message_notify_title_coin,("+"+coin)));
        message.setNote(context.getString(R.string.push_message_notify_des_share_wifi_connect));
        long id = MessageStore.getInstance(context).insert(message);
        message.setId(id);

        handler.post(new Runnable() {
            @Override
            public void run() {
                showPushNotification(message);
            }
        });
    }

    /**
     * Same steps again, with the wifi reward note.
     */
    public void handleWifiReward(String subscribe, final Bundle extras) {
        final UserInfoEntity message = buildMessage(subscribe, extras);
        String data = extras.getString("data");
        int coin = parseCoin(data);
        message.setLabel(context.getString(R.string.push_message_notify_title_coin,("+"+coin)));
        message.setNote(context.getString(R.string.push_message_notify_des_share_wifi_reward));
        long id = MessageStore.getInstance(context).insert(message);
        message.setId(id);
        handler.post(new Runnable() {
            @Override
            public void run() {
                showPushNotification(message);
            }
        });
    }


    public void handleSystemMessage(String subscribe, final Bundle extras) {
        PushLog.debug(tag, "handleReceiveSystemMessage ");

        final UserInfoEntity message = buildMessage(subscribe, extras);
        long id = MessageStore.getInstance(context).insert(message);
        message.setId(id);

        // A big picture is tried only when big_pic was supplied and the device runs API level 11
        // or later; otherwise a plain notification is posted.
        boolean enableImage = !TextUtils.isEmpty(message.getAddress()) && isHoneycombOrLater();
        if (enableImage) {
            PushLog.debug(tag, "downloadHttpImage try to download bitmap ");
        	 ImageDownloader.getImageLoader(context).loadImage(message.getAddress(), new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                // A cancelled load shows no notification; the message remains stored.
                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view,
                              FailReason failReason) {
                    // A failed download falls back to the plain notification.
                    showNotificationWithBitmap(message, null);

                }

                @Override
                public void onLoadingComplete(String imageUri, View view,
                                              Bitmap loadedImage) {
                    PushLog.debug(tag, "showSystemMessageNotification onLoadingComplete " + loadedImage);
                    showNotificationWithBitmap(message, loadedImage);
                }

            });
        } else {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    showNotificationWithBitmap(message, null);
                }

            });
        }

    }
    
    private void showNotificationWithBitmap(UserInfoEntity message, Bitmap bitmap){
    	 PushLog.debug(tag, "showSystemMessageNotification  ");
         // Checked at display time, after the message is already stored, so suppressed messages
         // still reach the store.
         if (!AppSettings.isNotificationEnabled(context) || isAppInForeground()) {
             return;
         }
         // Whether a bitmap is present chooses the big or normal style, and the analytics label
         // records which one was used.
         if(bitmap != null){
        	 ToolBoxAnalytics.sendUiEvent("DisplayPushNotification","bigStyle",null);
             NotificationHelper.showMessageBigNotification(context, message.getId(),
                     message.getRegion(), message.getCity(),bitmap);
         }else{
        	 ToolBoxAnalytics.sendUiEvent("DisplayPushNotification","normalStyle",null);
             NotificationHelper.showMessageNotification(context, message.getId(),
                     message.getRegion(), message.getCity());
         }
    }

    private void showPushNotification(UserInfoEntity message) {
    	PushLog.debug(tag, "showPushNotification");
        if (!AppSettings.isNotificationEnabled(context) || isAppInForeground()) {
            return;
        }
        PushLog.debug(tag, "showPushNotification show");
        String label = message.getLabel();
        String note = message.getNote();
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The message type, kept in rank, is passed to UserCenterActivity as the int extra "type".
        intent.putExtra("type", message.getRank().intValue());
        NotificationHelper.showSimpleNotification(context, label, note,
                R.drawable.ic_small_wifi_connected, intent);
        // messageTypeName gives null for any type other than 5, 6 or 10, and that null is then
        // sent as the analytics label.
        ToolBoxAnalytics.sendUiEvent("DisplayPushNotification",messageTypeName(message.getRank()),Long.valueOf(-1));
    }
    
    private String messageTypeName(int id){
    	String name = null;
    	if(id == 5){
    		name = "TypeWifiConnect";
    	}else if(id == 6){
    		name = "TypeFriendInvited";
    	}else if(id == 10){
    		name = "TypeWifiReward";
    	}
    	return name;
    	
    }
    

    private String parseWebUrl(String json) {
        // Returns "" when the data is not JSON or has no web_url key, since getString throws for a
        // missing key.
        String tag = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            tag = jsonObject.getString("web_url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tag;
    }

    // Returns -1 when the payload holds no readable coin value
    private int parseCoin(String json) {
        // e.g. {"coin":20} yields 20, while a payload without a coin key leaves -1.
        int coin = -1;
        try {
            JSONObject jsonObject = new JSONObject(json);
            coin = jsonObject.getInt("coin");
        } catch (JSONException e) {
        }
        return coin;
    }

    /**
     * Maps the extras onto entity fields: topic to ssid, title to region, content to city, big_pic
     * to address, messageId to bssid, web_url from data to country, raw data to tag and type to
     * rank. createTime and type must be numeric strings, or parsing throws.
     */
    private UserInfoEntity buildMessage(String subscribe, Bundle extras) {
        UserInfoEntity message = new UserInfoEntity();
        message.setSsid(subscribe);
        message.setTimestamp(CoinManager.getUid());
        message.setLastUsed(Long.parseLong(extras.getString("createTime")));
        // Local receive time, kept next to the sender's createTime stored in lastUsed.
        message.setFirstSeen(System.currentTimeMillis());
        message.setRegion(extras.getString("title"));
        message.setCity(extras.getString("content"));
        message.setAddress(extras.getString("big_pic"));
        message.setBssid(extras.getString("messageId"));
        message.setCountry(parseWebUrl(extras.getString("data")));
        message.setEnabled(false);
        message.setVerified(false);
        message.setRank(Integer.parseInt(extras.getString("type")));
        message.setTag(extras.getString("data"));
        return message;
    }
    

    

    private boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    // True when this app's task is currently on top
    private boolean isAppInForeground() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the topmost task is fetched; an empty list counts as not in the foreground.
        List<ActivityManager.RunningTaskInfo> task = manager.getRunningTasks(1);
        return !task.isEmpty() && task.get(0).topActivity.getPackageName().equals(context.getPackageName());
    }

}
