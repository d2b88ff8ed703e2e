/*
 * Turns a ShareContent into Android share intents and launches them from the stored Context.
 * shareTo dispatches on ShareType to one method per target. Most of these methods build a
 * plain-text ACTION_SEND with buildShareIntent and pin it to a fixed app package. resolveAppIntent
 * then checks that an activity in that package accepts the intent, and shareByChooser is the
 * fallback when none does. The email target and two of the app targets also attach an image from
 * the folder that getShareDirectory locates, but only when that file already exists.
 */
package com.rendalia.filetransfer.modules.sendself;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Telephony;
import android.util.Log;

import java.io.File;
import java.util.List;

public class SendIntentHelper {
	private final Context context;
	private static String TAG = "SendIntentHelper";
	private static String SHARE_IMAGE_NAME = "shareimage.png";
	
	public SendIntentHelper(Context context){
		this.context = context;
	}
	
	public void shareTo(ShareType type, ShareContent shareContent){
		switch (type) {
		case MAIL:
			shareByEmail(shareContent);
			break;
		case MESSENGER:
			shareByMessenger(shareContent);
			break;
		case FACEBOOK:
			shareByFacebook(shareContent);
			break;
		case WHATSAPP:
			shareByWhatsapp(shareContent);
			break;
		case TWITTER:
			shareByTwitter(shareContent);
			break;
		case GOOGLEPULS:
			shareByGooglePlus(shareContent);
			break;
		case SMS:
			shareBySms(shareContent);
			break;
		default:
			break;
		}
	}

	/**
	 * Subject and body come from the content, and the body is the text, a newline, then the URL;
	 * for example, text "Get it" with url U gives "Get it\nU". Every intent built here gets the
	 * read-URI grant flag.
	 */
	public Intent buildShareIntent(ShareContent content){
		Intent sendIntent = new Intent();
		sendIntent.setAction(android.content.Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, content.subject);
		sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, content.text + "\n" + content.url);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);		
        return sendIntent;
	}

    // /storage/emulated/0/toolbox/share/
    public static String getShareDirectory(Context context) {
        // The result is an empty string when storage is null; otherwise the path ends with a
        // slash, so a file name can be appended directly.
        String share = "";
        File storage = null;
        storage = getStorageDirectory(context);
        if (storage != null) {
            File toolbox = new File(storage, "toolbox");
            if (!toolbox.exists()) {
                toolbox.mkdirs();
                makeWorldWritable(toolbox);
            }
            File shareFolder = new File(toolbox.getPath(), "share");
            if (!shareFolder.exists()) {
                shareFolder.mkdirs();
                makeWorldWritable(shareFolder);
            }
            share = shareFolder.getPath() + "/";
        }
        return share;
    }
    
    public static File getStorageDirectory(Context context) {
        File storage = null;
        // External storage is used only when it is mounted; otherwise, or if its root comes back
        // null, the app's private files directory is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            storage = Environment.getExternalStorageDirectory();
        }
        if(storage != null){
            return storage;
        }
        
        return context.getFilesDir();  
    }
    
    // Only builds the command; it is never executed
    private static void makeWorldWritable(File file) {
        String s = "chmod 777 ".concat(String.valueOf(file.getPath()));
    }
	
	public void shareByEmail(ShareContent shareContent){
		// An ACTION_SENDTO with a bare mailto: URI is handled only by mail apps, and the chooser
		// lets the user pick one.
		Uri uri = Uri.parse("mailto:");
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO, uri);
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareContent.subject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareContent.text + "\n" + shareContent.url);
		// The image is attached only if shareimage.png already exists in the share directory.
		File shareImageFile = new File(getShareDirectory(context) + SHARE_IMAGE_NAME);
		if(shareImageFile != null && shareImageFile.exists()){
			emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareImageFile));
		}
		context.startActivity(Intent.createChooser(emailIntent, "Email"));
	}
	
	public void shareByTwitter(ShareContent shareContent){
		Intent intent = buildShareIntent(shareContent);
		// Setting the package first means resolveAppIntent sees only that app's activities; if
		// none match, the plain chooser is used and no image is attached.
		intent.setPackage("com.twitter.android");
		if (resolveAppIntent(intent, "com.twitter.android")) {
			File shareImageFile = new File(getShareDirectory(context) + SHARE_IMAGE_NAME);
			if(shareImageFile != null && shareImageFile.exists()){
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareImageFile));
			}
			context.startActivity(intent);
		} else {
			shareByChooser(shareContent);
		}

	}
	
	public void shareByFacebook(ShareContent shareContent){
		Intent intent = buildShareIntent(shareContent);
		intent.setPackage("com.facebook.katana");
		if (resolveAppIntent(intent, "com.facebook.katana")) {
			File shareImageFile = new File(getShareDirectory(context) + SHARE_IMAGE_NAME);
			if(shareImageFile != null && shareImageFile.exists()){
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareImageFile));
			}
			context.startActivity(intent);
		} else {
			shareByChooser(shareContent);
		}

	}
	
	public void shareByGooglePlus(ShareContent shareContent){
		Intent intent = buildShareIntent(shareContent);
		intent.setPackage("com.google.android.apps.plus");
		if (resolveAppIntent(intent, "com.google.android.apps.plus")) {
			context.startActivity(intent);
		} else {
			shareByChooser(shareContent);
		}
		
	}
	
	public void shareByMessenger(ShareContent shareContent){
		Intent intent = buildShareIntent(shareContent);
		intent.setPackage("com.facebook.orca");
		if (resolveAppIntent(intent, "com.facebook.orca")) {
			context.startActivity(intent);
		} else {
			shareByChooser(shareContent);
		}
	}
	
	public void shareByWhatsapp(ShareContent shareContent){
		Intent intent = buildShareIntent(shareContent);
		intent.setPackage("com.whatsapp");
		if (resolveAppIntent(intent, "com.whatsapp")) {
			context.startActivity(intent);
		} else {
			shareByChooser(shareContent);
		}
	}
	
	public void shareBySms(ShareContent shareContent) {
		// success starts true and becomes false only when a launch throws, for example when no
		// activity handles the intent; that sends the user to the chooser.
		boolean success = true;
		try {
			// From KitKat on, the default SMS app is looked up and targeted with the plain-text
			// send intent, and the intent stays untargeted when there is none. Older versions use
			// an smsto: SENDTO intent with the body in the sms_body extra.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				Intent intent = buildShareIntent(shareContent);
				String packageName = Telephony.Sms.getDefaultSmsPackage(context);
				if (packageName != null) {
					intent.setPackage(packageName);
				}
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
				intent.putExtra("sms_body", shareContent.text + "\n" + shareContent.url);
				context.startActivity(intent);
			}
		} catch (Exception e) {
			success = false;
		}
		if (!success) {
			shareByChooser(shareContent);
		}
	}
	
	public void shareByChooser(ShareContent shareContent){
		Intent intent = buildShareIntent(shareContent);
		// The chooser title is the subject, which buildShareContent sets to an empty string.
		context.startActivity(Intent.createChooser(intent, shareContent.subject));
	}
	

	/**
	 * Queries the activities that handle the intent with MATCH_DEFAULT_ONLY and picks the first
	 * whose package name starts with packageName. On a hit it sets that class on the intent, which
	 * makes the intent explicit, and returns true. A null name or an empty result returns false
	 * and leaves the intent unchanged.
	 */
	private boolean resolveAppIntent(Intent intent, String packageName) {
		boolean isExist = false;
		if (packageName != null) {
			PackageManager pm = context.getPackageManager();
			List<ResolveInfo> resolvedInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			Log.e(TAG, "resolvedInfoList:" + resolvedInfoList.toString());
			for (ResolveInfo resolveInfo : resolvedInfoList) {
				// This is a prefix match, so a package named packageName plus a suffix also
				// counts.
				if (resolveInfo.activityInfo.packageName.startsWith(packageName)) {
					isExist = true;
					intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
					return isExist;
				}
			}
		}
		return isExist;
	}
	
}
