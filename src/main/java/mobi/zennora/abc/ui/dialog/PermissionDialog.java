/*
 * Prompt asking the user to grant usage-stats access or the notification listener, whichever is
 * missing. The static shouldShowPermission decides whether to show it: it bumps a show counter
 * kept in preferences and matches the count against the configured interval list. onCreate picks
 * the content text, and the OK click opens the matching system settings page; on API levels above
 * 21 usage access comes first. A floating hint slides over the screen when the usage-access page
 * is opened. Cancel logs an analytics event with the counter before closing.
 */
package mobi.zennora.abc.ui.dialog;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.elneren.maxlibrary.UsageAccessUtils;
import mobi.zennora.abc.bll.helper.NotificationToolHelper;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import org.dragonboy.util.PrefUtil;

public class PermissionDialog extends AlertDialog implements View.OnClickListener {
    private TextView titleView;

    private TextView contentView;

    private Button okButton;

    private Button cancelButton;

    private Context context;

    public PermissionDialog(Context context) {
        super(context);
        this.context = context;
    }

    //是否显示权限窗口，根据配置返回true or false
    public static boolean shouldShowPermission(Context context){
        // Collects the state of each permission that applies: the notification listener only if
        // notifications can be shown, and usage access only when monitoring is on and the API
        // level is above 21.
        List<Boolean> isReadys = new ArrayList<>();
        boolean isReady1 = NotificationToolHelper.getInstance().isListenerReady(context);
        if (NotificationToolHelper.getInstance().canShowNotification(context)) {
            isReadys.add(isReady1);
        }
        if (UsageAccessUtils.isMonitorEnabled(context) && Build.VERSION.SDK_INT > 21) {
            isReadys.add(UsageAccessUtils.hasUsageStatsAccess(context));
        }

        // isAllReady turns true as soon as one collected permission is missing; with an empty list
        // or all granted it stays false, so the method returns false and leaves the counter alone.
        boolean isAllReady = false;
        if(!isReadys.isEmpty()){
            for (Boolean isReady: isReadys){
                if(isReady != null && !isReady){
                    isAllReady = true;
                    break;
                }
            }
        }

        if(isAllReady){
            // The counter is raised and saved before the interval test, so each call with a
            // missing permission counts as one attempt whether or not it returns true.
            int[] dialog_intervals = AppConfigManager.getAppConfig(context).getCompositeDialog().getDialogInterval();
            int showTimes = getDialogShowCount(context);
            int show_count = showTimes + 1;
            saveDialogShowCount(context, show_count);

            // Running sums of the intervals mark the attempts that show the dialog. With {1,2,3}
            // the sums are 1, 3 and 6, so attempts 1, 3 and 6 return true; attempt 2 meets sum 3 >
            // 2 and stops.
            int all_times_conunt = 0;
            for (int step : dialog_intervals) {
                all_times_conunt += step;
                if (all_times_conunt == show_count) {
                    return true;
                } else if (all_times_conunt > show_count){
                    break;
                }
            }

            // Past the last sum, the last interval repeats: with {1,2,3}, attempt 9 gives (9-6) %
            // 3 == 0 and returns true, while attempt 7 does not. An empty list uses 3, so attempts
            // 3, 6 and 9 show.
            if (all_times_conunt < show_count) {
                int last_step = dialog_intervals.length > 0? dialog_intervals[dialog_intervals.length-1] : 3;
                if ((show_count - all_times_conunt) % last_step == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_permission);
        titleView = (TextView) findViewById(R.id.tvTitle);
        contentView = (TextView) findViewById(R.id.tvContent);
        okButton = (Button) findViewById(R.id.btnOK);
        cancelButton = (Button) findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        //初始化UI
        boolean isReady1=NotificationToolHelper.getInstance().isListenerReady(context);
        // Above API 21, usage access is checked first, and the notification-listener text appears
        // only once usage access is granted. If nothing is missing, the layout's own content text
        // stays.
        if(Build.VERSION.SDK_INT > 21){
            boolean isReady = UsageAccessUtils.hasUsageStatsAccess(context);
            if(!isReady){
                String content =context.getResources().getString(R.string.permission_content);
                // The placeholder in permission_content is replaced with a literal label; the
                // notification-listener branches use a different label.
                content = content.replace("xxx","FastScan");
                contentView.setText(content);
            }else if (isReady && !isReady1){
                String content =context.getResources().getString(R.string.permission_content);
                content = content.replace( "xxx","NotificationTool");
                contentView.setText(content);
            }
        }else {
            if (!isReady1) {
                String content =context.getResources().getString(R.string.permission_content);
                content = content.replace("xxx","NotificationTool");
                contentView.setText(content);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        dismiss();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The counter is stored in preferences under this key, so it outlives any single dialog
     * instance.
     */
    public static int getDialogShowCount(Context context){
        return PrefUtil.getInt(context, "permission_dialog_show_conunt", 0);
    }

    public static void saveDialogShowCount(Context context, int show_count){
        PrefUtil.putInt(context, "permission_dialog_show_conunt", show_count);
    }

    // Shows a floating hint layout that slides in and is removed when the animation ends
    public void showOverlayPermission(){
        WindowManager windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        // A TYPE_PHONE window that cannot take key focus, so key input stays with the screen below
        // it.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // The hint slides up from the screen height to 0 over 2 seconds, and the animator
        // listener removes it from the window when the animation ends.
        params.screenOrientation = 1;

        View suspensionLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_suspension_permission,null,false);
        windowManager.addView(suspensionLayout, params);
        ObjectAnimator animator = ObjectAnimator.ofFloat(suspensionLayout,"translationY", getContext().getResources().getDisplayMetrics().heightPixels, 0);
        long time = 2 * 1000;
        animator.setDuration(time).start();
        // The listener is added after start(); only its end callback does work, and that arrives
        // after the two-second run.
        animator.addListener(new PermissionAnimatorListener(this,suspensionLayout,windowManager));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnOK:
                boolean isReady1 = NotificationToolHelper.getInstance().isListenerReady(context);
                if(Build.VERSION.SDK_INT > 21){
                    boolean isReady2 = UsageAccessUtils.hasUsageStatsAccess(context);
                    if(!isReady2){
                        boolean isCanOpen;
                        isCanOpen = UsageAccessUtils.isUsageAccessPageAvailable(context);
                        // If the usage-access page is unavailable, nothing is launched, but the
                        // dialog is still dismissed below.
                        if(isCanOpen){
                            UsageAccessUtils.openUsageAccessSettings(context);
                            showOverlayPermission();
                        }
                    }else if (isReady2 && !isReady1){//打开通知监听
                        NotificationToolHelper.getInstance().openListenerSettings(getContext());
                    }
                }else{
                    if(!isReady1){//打开通知监听
                        NotificationToolHelper.getInstance().openListenerSettings(getContext());
                    }
                }
                dismiss();
                break;
            case R.id.btnCancel:
                // The event label carries the stored show count.
                ToolBoxAnalytics.sendUiEvent("Dialog_SDK_Cancel", getDialogShowCount(getContext())+"_close__", null);
                cancel();
                break;
        }
    }
}
