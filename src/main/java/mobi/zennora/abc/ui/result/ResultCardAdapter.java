/*
 * Shows result configuration items as cards in a RecyclerView. getItemViewType packs each item's
 * template and item type into one number. onCreateViewHolder unpacks it to pick a single, double
 * or flexible card holder, which it stores as the view's tag. bindItem takes the holder back from
 * the tag to bind data. Measured heights collect in itemHeights through HeightLayoutListener, and
 * the total reaches cardCallback.
 */
package mobi.zennora.abc.ui.result;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import mobi.zennora.abc.ui.result.card.CardViewBase;
import mobi.zennora.abc.ui.result.card.ScrollListener;
import mobi.zennora.abc.ui.result.card.holder.DoubleCardItemHolder;
import mobi.zennora.abc.ui.result.card.holder.FlexibleCardItemHolder;
import mobi.zennora.abc.ui.result.card.holder.SingleCardItemHolder;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.Types;

import org.dragonboy.alog.ALog;

/**
 * Result-card adapter. The view type packs template and item type, each position registers its
 * height listener only once, and measured heights feed the scroll callback.
 */
public class ResultCardAdapter extends RecyclerView.Adapter {

    List<ResultConfigBean.Item> items;
    /**
     * Held weakly, so activityRef.get() returns null once the activity has been collected, and the
     * holders are then built with null.
     */
    WeakReference<AppCompatActivity> activityRef;
    ScrollListener cardCallback;
    /**
     * Positions that already have a height listener attached. The map is cleared whenever setItems
     * swaps the list.
     */
    HashMap<Integer, Boolean> loadedPositions;
    /**
     * One slot per position. It is reallocated at the new size in setItems, so old heights do not
     * count toward the total.
     */
    int[] itemHeights;

    /**
     * Resets the per-position state before notifying, so the next binds attach new listeners.
     */
    public void setItems(List<ResultConfigBean.Item> items) {
        this.items = items;
        loadedPositions.clear();
        itemHeights = new int[items.size()];
        notifyDataSetChanged();
    }

    public ResultCardAdapter(AppCompatActivity context, ScrollListener cardCallback, List<ResultConfigBean.Item> items) {
        activityRef = new WeakReference<>(context);
        this.items = items;
        this.cardCallback = cardCallback;
        this.loadedPositions = new HashMap<>();
        itemHeights = new int[items.size()];
    }


    @Override
    public long getItemId(int position) {
        // Ids come from hashCode, so equal items share an id.
        return (long)(items.get(position).hashCode());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ResultCardViewHolder) holder, position);

    }

    public ResultCardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {

        View v = null;
        // Reverses the packing in getItemViewType(int): viewType 23 gives templateType 1 and itemType 2.
        int templateType = viewType / 10 - 1;
        int itemType = viewType % 10 - 1;

        CardViewBase<ResultConfigBean.Item> holder = null;

        // itemType is decoded for every template, but only the single-card holder uses it.
        Types.ItemType item = Types.ItemType.getItemType(itemType);
        if (templateType == Types.TemplateType.SINGLE_CARD.ordinal()) {
            holder = new SingleCardItemHolder(activityRef.get(), parent);
            v = holder.createView(item);
            v.setTag(holder);

        } else if (templateType == Types.TemplateType.DOUBLE_CARD.ordinal()) {
            holder = new DoubleCardItemHolder(activityRef.get(), parent);
            v = holder.createView();
            v.setTag(holder);
        } else if (templateType == Types.TemplateType.FLEXIBLE_CARD.ordinal()) {
            holder = new FlexibleCardItemHolder(activityRef.get(), parent);
            v = holder.createView();
            v.setTag(holder);
        }

        return new ResultCardViewHolder(v);
    }

    public void bindItem(final ResultCardViewHolder holder, final int position) {
        ResultConfigBean.Item item = items.get(position);
        // The tag set in createCardViewHolder is the card holder, and this unchecked cast relies
        // on that.
        CardViewBase<ResultConfigBean.Item> viewBase = (CardViewBase<ResultConfigBean.Item>) holder.itemView.getTag();
        ALog.d("CardListAdapter", 4, "setting data " + position);

        //only register the height listener once per position; data is set on every bind
        Boolean loaded = loadedPositions.get(position);
        // The map returns null for a position never bound, hence the null check before unboxing.
        if (loaded != null && loaded) {
            viewBase.bind(item);
            return;
        }
        loadedPositions.put(position, true);

        if (cardCallback != null) {
            // The listener keeps this position and reports the view's height for it on every later
            // layout.
            holder.itemView.addOnLayoutChangeListener(new HeightLayoutListener(this, holder, position));
        }

        viewBase.bind(item);
    }

    @Override
    public int getItemViewType(int position) {

        ResultConfigBean.Item item = items.get(position);
        Types.TemplateType template = item.templateType;
        Types.ItemType ItemType = item.itemType;
        // Example: template ordinal 1 and item ordinal 2 give (1 + 1) * 10 + 2 + 1 = 23. Decoding
        // stays unambiguous only while item ordinals are 8 or lower.
        int viewType = (template.ordinal() + 1) * 10 + ItemType.ordinal() + 1;
        return viewType;
    }

}
