/*
 * Feeds TimeRecord entries to an AdapterView as credit history rows, each showing a date, a signed
 * amount and a title. The constructor resolves the inflater and both colours once. getView
 * inflates a row only when no recycled view is offered, keeps that row's text views in a
 * CreditsViewHolder stored as the view's tag, and fills them from the record at that position. The
 * list is held by reference, so setItems, or changes made to the list from outside, alter what
 * getCount and getView read.
 */
package mobi.zennora.abc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import mobi.zennora.abc.ui.model.TimeRecord;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.util.DateFormatter;

public class CreditsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<TimeRecord> items;

    /**
     * Resolved once by initColors so that getView does not look up colour resources for every row.
     */
    private int primaryColor;
    private int minusColor;

    public CreditsAdapter(Context context, List<TimeRecord> list) {
        this.items = list;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initColors();
    }

    private void initColors() {
        primaryColor = context.getResources().getColor(R.color.primary);
        minusColor = context.getResources().getColor(R.color.credit_minus);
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
        // The id is just the position, so it names a different record once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CreditsViewHolder holder;
        // A recycled row keeps the holder in its tag, so every field below is set on each call to
        // overwrite what the row showed at its previous position.
        if (convertView == null) {
            holder = new CreditsViewHolder(this);
            // Passing the parent with attach set to false applies the row layout's params without
            // adding the view, because the AdapterView attaches it itself.
            convertView = inflater.inflate(R.layout.layout_creditsitem, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.tv_creditstitle);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.statements = (TextView) convertView.findViewById(R.id.tv_statements);

            convertView.setTag(holder);
        } else {
            holder = (CreditsViewHolder) convertView.getTag();
        }

        // The boxed start time is turned into a primitive long for DateFormatter.
        long time = Long.valueOf(items.get(position).getStartTime().longValue());
        holder.date.setText(DateFormatter.formatDate(time));
        int number = items.get(position).getRetries();
        // A positive amount gets the primary colour and a plus sign, so 5 shows "+5"; zero and
        // negatives use the minus colour as they are, so -3 shows "-3" and 0 shows "0".
        holder.statements.setTextColor(number > 0 ? primaryColor : minusColor);
        holder.statements.setText(number > 0 ? "+" + number : String.valueOf(number));
        // The count code picks the title, for codes 1 to 13. Any other code clears the title.
        switch (items.get(position).getCount()) {
            case 1:
                holder.title.setText(context.getResources().getString(R.string.coin_flow_connect));
                break;
            case 2:
                holder.title.setText(context.getResources().getString(R.string.coin_flow_adblock));
                break;
            case 3:
                holder.title.setText(context.getResources().getString(R.string.coin_flow_new_user));
                break;
            case 4:
                holder.title.setText(context.getResources().getString(R.string.coin_flow_share_wifi));
                break;
            case 5:
                holder.title.setText(context.getResources().getString(R.string.coin_flow_share_connected));
                break;
            case 6:
                holder.title.setText(context.getResources().getString(R.string.coin_flow_invite_download));
                break;
            case 7:
                holder.title.setText(context.getResources().getString(R.string.coin_flow_daily_first_boot));
                break;
            case 8:
                holder.title.setText(context.getResources().getString(R.string.coin_flow_facebook_login));
                break;
            case 9:
                holder.title.setText(context.getResources().getString(R.string.coin_flow_reward_other));
                break;
            case 10:
                holder.title.setText(context.getResources().getString(R.string.coin_flow_is_rewarded));
                break;
            case 11:
                holder.title.setText(context.getResources().getString(R.string.coin_flow_wiwi_coin_rewarded));
                break;
            case 12:
                holder.title.setText(context.getResources().getString(R.string.cancel_share));
                break;
            case 13:
                holder.title.setText(context.getResources().getString(R.string.complain_hotspot));
                break;
            default:
                holder.title.setText("");
                break;
        }
        return convertView;
    }

    /**
     * Only swaps the reference and does not notify observers, so the list stays stale until
     * notifyDataSetChanged is called.
     */
    public void setItems(List<TimeRecord> items) {
        this.items = items;
    }
}
