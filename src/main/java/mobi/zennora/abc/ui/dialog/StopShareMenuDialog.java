/*
 * A small menu for a shared network with one cancel-share row. onCreate inflates the layout, shows
 * the given title and wires the row to CancelShareClickListener. That listener reads the
 * package-visible context, title and ssid fields to open the follow-up dialog.
 */
package mobi.zennora.abc.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.zennora.deluxe.R;

public class StopShareMenuDialog extends AlertDialog {

    private LinearLayout cancelShareLayout;
    Context context;

    String title;
    String ssid;

    private TextView titleView;

    public StopShareMenuDialog(Context context, String title, String ssid) {
        super(context);
        this.ssid = ssid;
        this.title = title;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view lookups must come after setContentView, since the layout is only attached
        // there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_flow_item_menu);
        cancelShareLayout = (LinearLayout) this.findViewById(R.id.ll_cancel_share);

        titleView = (TextView)this.findViewById(R.id.tvMenuTitle);
        titleView.setText(title);
        cancelShareLayout.setOnClickListener(new CancelShareClickListener(this));
    }

}
