/*
 * Inflates the float window layout once and keeps public references to its icon, setting icon,
 * title, subtitle and action button. The owner and its listeners update and enable these views
 * directly.
 */
package mobi.zennora.abc.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.zennora.deluxe.R;

/**
 * <h1><strong>View管理类</strong></h1><br>
 * 保存控件实例<br>
 */
public class StateWindowViews {
    final WifiStateFloatWindow owner;

    public View rootView;
    public ImageView stateIcon;
    public ImageView settingIcon;
    public TextView titleView;
    public TextView subtitleView;
    public Button actionButton;

    public StateWindowViews(WifiStateFloatWindow owner, Context ctx) {
        super();
        this.owner = owner;

        // Inflated with a null parent, rootView belongs to no view tree; RemoveOverlayListener
        // detaches it directly from the WindowManager.
        rootView = LayoutInflater.from(ctx).inflate(R.layout.layout_state_window, null);
        stateIcon = (ImageView) rootView.findViewById(R.id.im_state);
        settingIcon = (ImageView) rootView.findViewById(R.id.setting);
        titleView = (TextView) rootView.findViewById(R.id.title);
        subtitleView = (TextView) rootView.findViewById(R.id.subtitle);
        actionButton = (Button) rootView.findViewById(R.id.btn);
    }
}
