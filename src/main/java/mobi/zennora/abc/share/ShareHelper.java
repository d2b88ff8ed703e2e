/*
 * Has two jobs. Static methods keep a single cached share image in a toolbox/share folder under
 * the FileUtils storage directory: downloadShareImage fetches it with Volley only when the file is
 * missing, and BitmapResponseListener passes the result to saveShareImage. Instance methods build
 * a share intent for each ShareType, pin it to one app when an activity from that package
 * resolves, and fall back to the system chooser. The static imageFileName links both jobs, since
 * the share methods attach the same file.
 */
package mobi.zennora.abc.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.util.Log;
import android.webkit.URLUtil;

import com.android.volley.VolleySingleton;
import com.android.volley.toolbox.ImageRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.dragonboy.util.FileUtils;

public class ShareHelper {
    /**
     * Also used as the log tag by the listener classes in this package.
     */
    static String TAG = "SendIntentHelper";
    private final Context context;
    /**
     * A single static name is shared by download, save and share. Changing it makes the next
     * download fetch afresh, because the new file does not exist yet.
     */
    private static String imageFileName = "shareimage.png";
    
    public ShareHelper(Context context) {
        this.context = context;
    }
    
    public static void setImageFileName(String fileName){
        Log.i(TAG, "更新图片名字 " +fileName);
        // new File(name).getName() equals name only when there is no directory part. For example,
        // img/a.png gives a.png, so it is rejected and the old name stays; dot and double dot are
        // excluded separately.
        if (fileName == null || fileName.length() == 0 || ".".equals(fileName) || "..".equals(fileName)
                || !fileName.equals(new File(fileName).getName())) {
            Log.i(TAG, "非法的图片名字 " + fileName);
            return;
        }
        imageFileName = fileName;
    }
    
    public static void downloadShareImage(final Context context, String url) {
        if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
            Log.i(TAG, "非法的URL " + url);
            return;
        }

        // When no storage directory is available the path is empty, and the target becomes the
        // bare file name.
        String targetFile = getShareDirectoryPath(context) + imageFileName;
        File file = new File(targetFile);
        // An existing file counts as cached. Otherwise everything in the folder is deleted first,
        // so at most one image is kept.
        if (file.exists()) {
            Log.i(TAG, "分享图片已经存在");
            return;
        } else {
            clearDirectory(new File(getShareDirectoryPath(context)));
        }

        Log.i(TAG, "合法的URL");

        // A maximum width and height of 0 means Volley does not scale the image; RGB_565 uses two
        // bytes per pixel and drops alpha.
        ImageRequest imageRequest = new ImageRequest(url, new BitmapResponseListener(context), 0, 0, Bitmap.Config.RGB_565,
                new ShareErrorListener());
        Log.i(TAG, "开始下载分享图片");
        // The request runs asynchronously; its result arrives in BitmapResponseListener or
        // ShareErrorListener.
        VolleySingleton.getInstance(context).getRequestQueue().add(imageRequest);
    }
    
    /**
     * Deletes only direct children; the results of delete are ignored, so a non-empty subdirectory
     * stays.
     */
    private static void clearDirectory(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    File file = new File(dir, children[i]);
                    if (file.exists()) {
                        Log.i(TAG, "删除文件 " + file.getName());
                        file.delete();
                    }
                }
            }
        }
    }
    /**
     * Returns the share folder path with a trailing slash, or an empty string when FileUtils gives
     * no directory. It creates the folders on first use.
     */
    public static String getShareDirectoryPath(Context context) {
        String retString = "";
        File dir = FileUtils.getStorageDir(context);
        if (dir != null) {
            File root = new File(dir, "toolbox");
            // Permissions are widened only for folders created in this call; existing ones keep
            // theirs.
            if (!root.exists()) {
                root.mkdirs();
                makeWorldReadable(root);
            }

            dir = new File(root.getPath(), "share");
            if (!dir.exists()) {
                dir.mkdirs();
                makeWorldReadable(dir);
            }

            retString = dir.getPath() + "/";
        }

        return retString;
    }

    /**
     * With ownerOnly false the read bit is set for all users. Directories also get execute so they
     * can be traversed.
     */
    private static void makeWorldReadable(File f) {
        f.setReadable(true, false);
        if (f.isDirectory()) {
            f.setExecutable(true, false);
        }
    }
    
    public static void saveShareImage(Context context, Bitmap bitmap) {
        if(bitmap == null) {
            Log.i(TAG, "需要保存Bitmap为NULL");
            return;
        }
        
        String targetFile = getShareDirectoryPath(context) + imageFileName;
        File file = new File(targetFile);
        // An existing file is never overwritten, so a late second response leaves the first saved
        // image in place.
        if(file.exists()) {
            Log.i(TAG, "文件已经存在");
            return;
        }
        
        try {
            Log.i(TAG, "创建文件 " + file.getPath());
            file.createNewFile();
            // Permissions are set on the empty file before any bytes are written.
            makeWorldReadable(file);
        } catch (IOException e) {
            Log.i(TAG, "创建文件失败 异常 " + e.getMessage());
            return;
        }
        
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i(TAG, "异常 " + e.getMessage());
            file.delete();
            return;
        }

        Log.i(TAG, "开始存储");
        if (fOut != null) {
            // PNG is lossless, so Android ignores the quality value of 30.
            boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 30, fOut);

            try {
                fOut.flush();
            } catch (IOException e) {
                e.printStackTrace();
                saved = false;
            }

            try {
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
                saved = false;
            }
            // A failed compress, flush or close removes the file. Otherwise the broken file would
            // pass the exists checks and block every later download.
            if (!saved) {
                file.delete();
            }
        }
    }

    public void shareVia(ShareType type, ShareContent content) {
        // Every ShareType has a case here; a null type throws NullPointerException on the switch.
        switch (type) {
        case MAIL:
            shareByEmail(content);
            break;
        case SMS:
            shareBySms(content);
            break;
        case FACEBOOK:
            shareByFacebook(content);
            break;
        case TWITTER:
            shareByTwitter(content);
            break;
        case GOOGLEPULS:
            shareByGooglePlus(content);
            break;
        case MESSENGER:
            shareByMessenger(content);
            break;
        case WHATSAPP:
            shareByWhatsApp(content);
            break;
        }
    }
    
    /**
     * The text is the body, a newline, then the link; a null field shows up as the text null.
     */
    public Intent buildShareIntent(ShareContent content) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, content.subject);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, content.body + "\n" + content.link);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public void shareByEmail(ShareContent content) {
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
        final Uri uri = Uri.parse("mailto:");
        final Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra(Intent.EXTRA_SUBJECT, content.subject);
        it.putExtra(Intent.EXTRA_TEXT, content.body + "\n" + content.link);
        
        File file = new File(getShareDirectoryPath(context) + imageFileName);
        if (file != null && file.exists()) {
            // Only mail, Twitter and Facebook attach the cached image, and only when the file
            // exists.
            it.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        
        context.startActivity(Intent.createChooser(it, "Email"));
    }

    public void shareByTwitter(ShareContent content) {
        final Intent intent = buildShareIntent(content);
        final String type = "com.twitter.android";
        // Setting the package narrows what queryIntentActivities can return in setClassForPackage.
        intent.setPackage(type);

        if (setClassForPackage(intent, type)) {
            File file = new File(getShareDirectoryPath(context) + imageFileName);
            if (file != null && file.exists()) {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            
            context.startActivity(intent);
        } else {
            // When the app is not installed, the general chooser gets the same content.
            shareByChooser(content);
        }
    }

    public void shareByFacebook(ShareContent content) {

        final Intent intent = buildShareIntent(content);
        final String type = "com.facebook.katana";
        intent.setPackage(type);
        if (setClassForPackage(intent, type)) {

            File file = new File(getShareDirectoryPath(context) + imageFileName);
            if (file != null && file.exists()) {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }

            context.startActivity(intent);
        } else {
            shareByChooser(content);
        }
    }

    public void shareByGooglePlus(ShareContent content) {

        final Intent intent = buildShareIntent(content);
        final String type = "com.google.android.apps.plus";
        intent.setPackage(type);
        if (setClassForPackage(intent, type)) {
            context.startActivity(intent);
        } else {
            shareByChooser(content);
        }
    }

    public void shareByMessenger(ShareContent content) {
        final Intent intent = buildShareIntent(content);
        final String type = "com.facebook.orca";
        intent.setPackage(type);
        if (setClassForPackage(intent, type)) {
            context.startActivity(intent);
        } else {
            shareByChooser(content);
        }
    }

    public void shareByWhatsApp(ShareContent content) {
        final Intent intent = buildShareIntent(content);
        final String type = "com.whatsapp";
        intent.setPackage(type);
        if (setClassForPackage(intent, type)) {
            context.startActivity(intent);
        } else {
            shareByChooser(content);
        }
    }

    /*
     * Please use the default application.
     */
    public void shareBySms(ShareContent content) {
        try {
            // From KitKat on, plain-text ACTION_SEND goes to the default SMS app when there is
            // one. Older versions use an smsto URI and put the text in the sms_body extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                final Intent intent = buildShareIntent(content);
                String defaultSmsPackageName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT //At least KitKat
                        ? Telephony.Sms.getDefaultSmsPackage(context)
                        : null;

                if (defaultSmsPackageName != null) {//Can be null in case that there is no default, then the user would be able to choose
                    //any app that support this intent.
                    intent.setPackage(defaultSmsPackageName);
                }

                context.startActivity(intent);
            } else {
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                sendIntent.putExtra("sms_body", content.body + "\n" + content.link);
                context.startActivity(sendIntent);
            }
        } catch (Exception e) {
            shareByChooser(content);
        }
    }

    public void shareByChooser(ShareContent content) {
        final Intent intent = buildShareIntent(content);
        // The chooser title is the share subject.
        context.startActivity(Intent.createChooser(intent, content.subject));
    }

    private boolean setClassForPackage(Intent intent, String whereType) {
        boolean success = false;
        if (whereType != null) {

            List<ResolveInfo> resInfos = context.getPackageManager().queryIntentActivities(intent, 0x00010000);

            Log.e(TAG, "resolvedInfoList:" + resInfos.toString());

            for (ResolveInfo info : resInfos) {
                // This is a prefix match; the first matching activity is set as the explicit
                // target, and a false result makes callers use the chooser.
                if (!info.activityInfo.packageName.startsWith(whereType)) {
                    continue;
                }
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                success = true;
                break;
            }
        }

        return success;
    }
}
