/*
 * Caches the five views of one app row so NotificationListAdapter.getView can rebind a recycled
 * row without new findViewById calls. The adapter fills the fields after construction.
 */
package oplayer.nmbb.com.myapplication;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AppViewHolder {
    public   ImageView  appIcon;
    public   ImageView  shieldIcon;
    public   TextView   appName ;
    public   LinearLayout  titleLayout ;
    public   RelativeLayout  stopLayout ;

    final  NotificationActivity activity;
    AppViewHolder(NotificationActivity notificationActivity){
        activity = notificationActivity;
    }

}
