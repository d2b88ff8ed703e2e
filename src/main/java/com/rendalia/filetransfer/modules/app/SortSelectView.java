/*
 * A popup sort menu laid over the app grid that starts invisible. AppFragment inflates it, adds
 * options with addItem, which inflates one row per option into sort_menu, and sets a
 * SortOptionListener. show makes it visible, with a circular reveal of the menu on API 21 and
 * later, and hide makes it invisible again. Row clicks go to SortClickListener and background
 * touches to SortTouchListener, both given this view, and selectedItem tracks the highlighted row.
 */
package com.rendalia.filetransfer.modules.app;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendalia.filetransfer.FileTransferColors;
import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;

import java.util.ArrayList;
import java.util.List;

public class SortSelectView extends RelativeLayout {

    /**
     * Starts as the first row added, the one drawn in the selected style.
     */
    View selectedItem;
    private View background;
    private LinearLayout sortMenu;
    SortOptionListener listener = null;
    List<SortOption> items = new ArrayList<SortOption>();

    public void setOnItemClickListener(SortOptionListener listener) {
        this.listener = listener;
    } 
    
    public void addItem(SortOption item) {
        items.add(item);
        addItemView(item);
    }
    
    public SortSelectView(Context context) {
        super(context);
        // Kept for inflating rows and reading colors in addItemView.
        this.context = context;
        setVisibility(View.INVISIBLE);  
    }

    public SortSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setVisibility(View.INVISIBLE);  
    }
    
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // addItemView adds rows to sortMenu, so options can only be added after inflation has
        // finished.
        sortMenu = (LinearLayout) findViewById(FileTransferViewIds.sort_menu);
        background = findViewById(FileTransferViewIds.background);
        background.setOnTouchListener(new SortTouchListener(this));
    }
    
    Context context;
    
    
    private OnClickListener itemClickListener = new SortClickListener(this);
    
    private void addItemView(SortOption item) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(context).inflate(FileTransferLayoutIds.ft_sort_item_layout, null);
        // The row's id carries the option id, for example 1001 or 1002 from AppFragment.
        v.setId(item.id);
        SortViewHolder holder = new SortViewHolder(this);
        holder.icon = (ImageView) v.findViewById(FileTransferViewIds.sort_icon);
        holder.text = (TextView) v.findViewById(FileTransferViewIds.sort_name);
        holder.text.setText(item.label);
        
        // The first item starts out selected
        if(sortMenu.getChildCount() == 0) {
             // Only the first row is highlighted at creation; later rows use the unselected icon
             // and color.
             selectedItem = v;
             holder.icon.setImageResource(item.selectedIcon);
             holder.text.setTextColor(context.getResources().getColor(FileTransferColors.ft_sort_selected));
        } else {
            holder.icon.setImageResource(item.unselectedIcon);
            holder.text.setTextColor(context.getResources().getColor(FileTransferColors.ft_sort_not_selected));
        }
        // Read before addView, so the first row gets 0, the second 1.
        holder.position = sortMenu.getChildCount();
        v.setTag(holder);
        v.setOnClickListener(itemClickListener);
        sortMenu.addView(v);
    }
    
    
    public void show() {
        
        // Only acts when not already visible, so repeated calls do not restart the animation.
        if(getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
            if(Build.VERSION.SDK_INT >= 21) {
                // Reveals from the menu's top-left corner, with the end radius set to the diagonal
                // so the circle covers the whole menu; a 300 by 400 menu gives radius 500.
                Animator v = ViewAnimationUtils.createCircularReveal(sortMenu, 0, 0, 0, (float)Math.hypot(sortMenu.getWidth(), sortMenu.getHeight()));
                v.setInterpolator(new AccelerateInterpolator());
                v.setDuration(300L);
                v.start();
            }
        }
    }
    
    public void hide() {
        if(getVisibility() != View.INVISIBLE) {
            // Hiding has no animation.
            setVisibility(View.INVISIBLE);
        }
    }
}
