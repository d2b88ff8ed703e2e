/*
 * Scatters one inflated child view per device around the centre of this ViewGroup. setDevices
 * reconciles the children with a new list, using deviceViews keyed by deviceId: views whose id is
 * gone are removed, and each new id gets a view whose centre point is fixed at creation and stored
 * as its tag. onMeasure measures each child against this view's specs, and onLayout centres each
 * child on its stored point. Clicks go through DeviceClickListener to the listener set with
 * setOnRandomViewClickListener.
 */
package com.rendalia.filetransfer.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.utils.Logger;
import com.rendalia.filetransfer.utils.WifiUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class RandomChildView extends ViewGroup {

    /**
     * Package-private so DeviceClickListener reads it at click time; while it is null, clicks are
     * ignored.
     */
    OnDeviceClickListener clickListener;

    public RandomChildView(Context context) {
        super(context);
        init();
    }

    public RandomChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        deviceViews = new HashMap<String, View>();
        // 80dp converted to pixels, with 0.5 added and kept as a float.
        radius = 80 * getResources().getDisplayMetrics().density + 0.5f;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the children and the map together keeps them matching, so the next setDevices
        // creates a view for every id.
        removeAllViews();
        deviceViews.clear();
    }

    /**
     * Maps deviceId to its child view. It must match the children, because setDevices uses it both
     * to find views to remove and to skip ids already shown.
     */
    public HashMap<String, View> deviceViews;

    public int getDeviceCount() {
        return deviceViews.size();
    }

    public void setDevices(ArrayList<DeviceInfo> deviceIds) {
        // 先移除不存在的id
        for (String viewId : new ArrayList<String>(deviceViews.keySet())) {
            Logger.debug("deviceIds on view ======== " + viewId);
            boolean needRemove = true;
            for (DeviceInfo id : deviceIds) {
                if (id.deviceId.equals(viewId)) {
                    needRemove = false;
                    break;
                }
            }
            if (needRemove) {
                Logger.debug("remove view ======== " + viewId);
                removeView(deviceViews.get(viewId));
                deviceViews.remove(viewId);
            }
        }
        // 添加新增id
        for (DeviceInfo deviceId : deviceIds) {
            // When the list holds the same id twice, the second entry is skipped because the first
            // was just put into the map.
            if (!deviceViews.containsKey(deviceId.deviceId)) {
                // 创建id对应的view

                View view = createDeviceView(deviceId);
                view.setOnClickListener(new DeviceClickListener(this, deviceId));
                deviceViews.put(deviceId.deviceId, view);
                addView(view);

            }
        }

        // New and removed children need measuring and placing again.
        requestLayout();
    }

    /**
     * 根据phone信息创建一个子view
     */
    private View createDeviceView(DeviceInfo deviceId) {
        // Inflated with this view as parent for its layout params but not attached; setDevices
        // adds it.
        View view = LayoutInflater.from(getContext()).inflate(FileTransferLayoutIds.ft_device_entity, this, false);
        TextView name = (TextView) view.findViewById(FileTransferViewIds.text);
        name.setText(WifiUtils.decodeSsid(deviceId.name));

        Point pos = new Point();

        // Math.random is in [0,1), so the distance falls in [radius, 1.5 radius).
        int randomRadius = (int) (radius * (1 + Math.random() / 2));
        // The centre comes from this view's size at creation and is not recomputed on resize. For
        // example, on 400x400 with angle 180 and distance 100, x=200-100=100 and y=200.
        pos.x = (int) (getWidth() / 2 + randomRadius * Math.cos(angle * (Math.PI / 180)));
        pos.y = (int) (getHeight() / 2 + randomRadius * Math.sin(angle * (Math.PI / 180)));
        // Each later device sits 80 degrees further round. The angle is never reset, giving 180,
        // 260, 340, 420 (same as 60), and so on.
        angle += 80;
        view.setTag(pos);
        return view;
    }

    /**
     * Starting angle in degrees, shared by every view this instance creates.
     */
    private float angle = 180;
    private float radius = 0;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            Point pos = (Point) child.getTag();
            // Places the child centred on its tag point. Integer halves drop an odd pixel, so a
            // 61px-wide child spans 60px.
            child.layout(pos.x - child.getMeasuredWidth() / 2, pos.y - child.getMeasuredHeight() / 2, pos.x
                    + child.getMeasuredWidth() / 2, pos.y + child.getMeasuredHeight() / 2);

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Each child gets this view's own measure specs, combined with the child's layout
            // params.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 设置item点击
     */
    public void setOnRandomViewClickListener(OnDeviceClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
