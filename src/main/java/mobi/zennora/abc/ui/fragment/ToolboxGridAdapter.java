/*
 * Backs the toolbox grid, turning each config entry into a freshly inflated cell. A function entry
 * gets a fixed icon and title, and file transfer also gets a red "new" dot until its preference
 * flag is set. An exchange entry gets an app name and an icon loaded over the network. setItems
 * swaps the list and redraws.
 */
package mobi.zennora.abc.ui.fragment;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleySingleton;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.jsonbean.ToolboxConfigBean;

import org.dragonboy.util.PrefUtil;

public class ToolboxGridAdapter extends BaseAdapter {

    final ToolsFragment fragment;
    /**
     * Starts empty, so getCount returns 0 until setItems stores the caller's list.
     */
    private List<ToolboxConfigBean.Items> items = new ArrayList<ToolboxConfigBean.Items>();
    private final FragmentActivity activity;
    private final LayoutInflater inflater;

    public ToolboxGridAdapter(ToolsFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order rather than the items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused; each call builds a new cell, so no dot or icon carries over
        // from a recycled view.
        View itemView = View.inflate(activity, R.layout.grid_item_toolbox, null);
        TextView title = (TextView) itemView.findViewById(R.id.tvTitle);
        ImageView icon = (ImageView) itemView.findViewById(R.id.ivIcon);
        ImageView mRedDot = (ImageView) itemView.findViewById(R.id.exchange_appLocker_new);
        ToolboxConfigBean.Items item = items.get(position);
        // An item whose type is neither "function" nor "exchange" comes back as the bare layout
        // with no title or icon set.
        if(item.getItemType().equals("function")){
            bindFunctionItem(title, icon, item, mRedDot);
        }else if(item.getItemType().equals("exchange")){
            bindExchangeItem(title, icon, item);
        }
        return itemView;
    }

    private void bindExchangeItem(TextView title, ImageView icon, ToolboxConfigBean.Items item) {
        String appName = item.getExchangeCard().getAppName();
        title.setText(appName);
        // Known app names get a bundled icon first, so the cell shows something while the remote
        // icon loads; other names keep the layout's default image.
        if ("Flash Keyboard".equals(appName)) {
            icon.setImageResource(R.drawable.blue_keyboard_icon);
        }else if ("Flame Browser".equals(appName)) {
            icon.setImageResource(R.drawable.flame_icon);
        }else if ("FallenSouls".equals(appName)) {
            icon.setImageResource(R.drawable.fallensouls);
        }
        // 设置图标
        String iconUrl = item.getExchangeCard().getIcon();
        // The network load runs only for a non-empty URL, and its listener later overwrites the
        // bundled icon once a bitmap arrives.
        if(!TextUtils.isEmpty(iconUrl)) {
            ImageLoader imageLoader = VolleySingleton.getInstance(fragment.getContext()).getImageLoader();
            imageLoader.get(iconUrl, new IconLoadListener(this,icon));
        }
    }

    private void bindFunctionItem(TextView title, ImageView icon, ToolboxConfigBean.Items item, ImageView mRedDot) {
        int ico = 0;
        String functionName = item.getFunctionCard().getName();
        if(functionName.equals("fileTransfer")){
            // The dot shows while the "file_transfer_key" flag reads false; INVISIBLE rather than
            // GONE keeps the cell the same size either way.
            if (!PrefUtil.getBoolean(fragment.getActivity(), "file_transfer_key")) {//没有点击过，显示小红点
                mRedDot.setVisibility(View.VISIBLE);
            } else {//点击过，不显示小红点
                mRedDot.setVisibility(View.INVISIBLE);
            }
        }else{
            mRedDot.setVisibility(View.INVISIBLE);
        }
        if(functionName.equals("fileTransfer")){
            ico = R.drawable.file_transfer_icon_selector;
            title.setText(R.string.ft_app_name);
        } else if(functionName.equals("smartWifi")){
            ico = R.drawable.ic_smart_wifi_selector;
            title.setText(R.string.title_wifi_auto);
        } else if(functionName.equals("hotspot")){
            ico = R.drawable.ic_wifi_hotspot_selector;
            title.setText(R.string.title_hotspot);
        }
        // An unknown function name leaves ico at 0 and the title unset, so the layout's default
        // icon stays.
        if (ico != 0) {
            icon.setImageResource(ico);
        }
    }

    public void setItems(List<ToolboxConfigBean.Items> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
