/*
 * Backs NotificationActivity's list of apps. Each row shows an app's name, icon and a shield icon
 * that reflects AppInfo.selected, and the title header appears only on the first row. Rows are
 * inflated once and rebound through an AppViewHolder kept in the view's tag. Each bind attaches a
 * new AppStopClickListener for the current item and holder, which flips selected and updates the
 * icon in place.
 */
package oplayer.nmbb.com.myapplication;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class NotificationListAdapter extends BaseAdapter{
    final NotificationActivity activity;

    NotificationListAdapter(NotificationActivity notificationActivity) {
        activity = notificationActivity;
    }
    @Override
    public int getCount() {
        // The count comes from activity.appList, whose contents NotificationListUpdater replaces
        // before it creates a new adapter.
        return activity.appList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Indexes activity.appList directly, since getItem returns null.
        final AppInfo item = activity.appList.get(i);

        // A null view means there is no recycled row, so the holder is built and tagged only here.
        // Every view this adapter returns therefore carries an AppViewHolder.
        if (view == null) {
            view = View.inflate(activity,   LayoutResources.mnmn_listview_item, null);
            final   ImageView  appIcon = (ImageView) view.findViewById(IdResources.app_icon);
            final   ImageView  shieldIcon = (ImageView) view.findViewById(IdResources.app_isShield);
            final   TextView   appName = (TextView) view.findViewById(IdResources.app_name);
            final   LinearLayout  titleLayout = (LinearLayout) view.findViewById(IdResources.app_title);
            final   RelativeLayout  stopLayout = (RelativeLayout) view.findViewById(IdResources.app_stop);

            AppViewHolder  holder = new AppViewHolder(activity);
            holder.appIcon = appIcon;
            holder.shieldIcon = shieldIcon;
            holder.appName = appName;
            holder.titleLayout = titleLayout;
            holder.stopLayout = stopLayout;
            view.setTag(holder);
        }
        final    AppViewHolder holder = (AppViewHolder) view.getTag();
        holder.appName.setText(item.appName);
        holder.appIcon.setBackgroundDrawable(item.icon);
        // The icon is set in both branches because a recycled row may still show the previous
        // item's state.
        if (item.selected){
            holder.shieldIcon.setBackgroundResource(DrawableIds.mnmn_stop_app);
        }else {
            holder.shieldIcon.setBackgroundResource(DrawableIds.mnmn_no_stop_app);
        }
        // Row 0 shows titleLayout, and every other row hides it explicitly. This matters because a
        // view first used for row 0 can come back recycled for a later row.
        if(i == 0){
            holder.titleLayout.setVisibility(View.VISIBLE);
        }else {
            holder.titleLayout.setVisibility(View.GONE);
        }
        // Replaced on each bind so the click acts on the item now shown, not on the one the view
        // was inflated for.
        holder.stopLayout.setOnClickListener(new AppStopClickListener(this, item, holder));
        return view;
    }
}
