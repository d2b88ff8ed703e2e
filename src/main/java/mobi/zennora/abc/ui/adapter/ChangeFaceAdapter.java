/*
 * Supplies a list or grid with round avatar images, one per drawable id in the given array. Views
 * are recycled through a holder kept in each view's tag. Every bind resets the border colour, the
 * border width and the image, so a reused view shows the face for its own position.
 */
package mobi.zennora.abc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import mobi.zennora.abc.ui.widget.imageview.CircleImageView;
import mobi.zennora.deluxe.R;

import org.dragonboy.util.DisplayUtils;

public class ChangeFaceAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private int[] faceIcons;

    public ChangeFaceAdapter(Context context, int[] faceIcons) {
        this.context = context;
        this.faceIcons = faceIcons;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return faceIcons.length;
    }

    /**
     * Returns the position itself as a boxed Integer, not the drawable id at that position.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AvatarHolder holder;
        // A null view means there is nothing to recycle, so a new item is inflated, its image view
        // is looked up once, and the holder is stored in the tag.
        if (view == null) {
            holder = new AvatarHolder(this);
            view = inflater.inflate(R.layout.layout_changeface_item, viewGroup, false);
            holder.avatar = (CircleImageView) view.findViewById(R.id.faceicon);
            view.setTag(holder);
        } else {
            holder = (AvatarHolder) view.getTag();
        }
        holder.avatar.setBorderColor(context.getResources().getColor(R.color.changeface_border));
        // Converts 2 dp to pixels on every bind; at a density of 3 that is 6 px.
        holder.avatar.setBorderWidth(DisplayUtils.dpToPx(context, 2));
        holder.avatar.setImageResource(faceIcons[i]);
        return view;
    }
}
