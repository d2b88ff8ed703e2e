/*
 * Opens the file transfer screen with a display name and avatar taken from the current coin task,
 * filling in defaults when either is empty. The avatar string is parsed as a URI. A drawable URI
 * has its host turned into one of nine built-in face images by getFaceResId; any other scheme
 * passes face1 as the fallback resource.
 */
package mobi.zennora.abc.support;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.rendalia.filetransfer.modules.main.FileTransferEntryActivity;

import mobi.zennora.abc.bll.helper.account.CoinManager;
import mobi.zennora.abc.bll.helper.account.CoinTask;
import mobi.zennora.deluxe.R;

public class FileTransferHelper {

    public static void startTransfer(Context context) {
        // Assumes CoinManager has a current task; a null task throws on the next line.
        CoinTask task = CoinManager.getInstance(context).getCurrentTask();
        String iconUri = task.getAvatarUrl();
        String name = task.getNickname();
        if (TextUtils.isEmpty(name)) {
            // getDeviceId needs the phone-state permission. Only its first three characters are
            // used, so model "XYZ" with id "123456" gives the name "XYZ-123".
            String tm = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            // Without a device id, a random number from 0 to 999 stands in for the three
            // characters.
            String subStr = TextUtils.isEmpty(tm) ? String.valueOf((int) (1000 * Math.random())):tm.substring(0, 3);
            name = Build.MODEL + "-" + subStr;
        }
        if(TextUtils.isEmpty(iconUri)) {
            iconUri = "drawable://1";
        }
        Uri uri = Uri.parse(iconUri);
        // getScheme returns null for text with no scheme, which would throw here.
        boolean isDrawable = uri.getScheme().equals("drawable");
        if(isDrawable) {
            FileTransferEntryActivity.start(context, name, iconUri, 
                    getFaceResId(uri.getHost()));
        }
        else {
            FileTransferEntryActivity.start(context, name, iconUri, R.drawable.face1);
        }
    }

    /**
     * Maps "2" through "9" to face2 through face9. "1", any other number, or text that cannot be
     * parsed keeps face1; a parse failure is only logged.
     */
    public static int getFaceResId(String drawableId) {
        int defResId = R.drawable.face1;
        try {
            switch(Integer.parseInt(drawableId)) {
                case 2:
                    defResId = R.drawable.face2;
                    break;
                case 3:
                    defResId = R.drawable.face3;
                    break;
                case 4:
                    defResId = R.drawable.face4;
                    break;
                case 5:
                    defResId = R.drawable.face5;
                    break;
                case 6:
                    defResId = R.drawable.face6;
                    break;
                case 7:
                    defResId = R.drawable.face7;
                    break;
                case 8:
                    defResId = R.drawable.face8;
                    break;
                case 9:
                    defResId = R.drawable.face9;
                    break;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return defResId;
    }
}
