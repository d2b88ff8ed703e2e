/*
 * Context menu for one access point. onCreate inflates a titled list, binds a WifiMenuAdapter over
 * menuItems and passes item clicks to WifiMenuItemClickListener. The package-visible context,
 * menuItems and wifiInfo fields are the state that the adapter and the click listener read
 * directly. The static openWebLogin opens a fixed web page through a view intent and prints any
 * failure.
 */
package mobi.zennora.abc.ui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.ui.model.AccessPointInfo;
import mobi.zennora.deluxe.R;

@SuppressLint({"ResourceAsColor"})
public class WifiMenuDialog extends AlertDialog implements View.OnClickListener {

	public WifiMenuDialog(Context ctx, String title,
			ArrayList<WifiMenuItem> menuItems, AccessPointInfo apInfo) {
		super(ctx);
		this.context = ctx;
		this.menuItems = menuItems;
		this.title = title;
		this.wifiInfo = apInfo;
		app = (MyApp) ctx.getApplicationContext();
	}

	Context context;

	// Stored as given: the adapter reads this same list.
	ArrayList<WifiMenuItem> menuItems;

	private View contentView;

	private TextView titleView;

	private ListView listView;

	private String title;

	private WifiMenuAdapter adapter;

	AccessPointInfo wifiInfo;

	private WifiMenuItemClickListener itemClickListener;

	protected void onCreate(Bundle savedInstanceState) {

		contentView = getLayoutInflater()
				.inflate(R.layout.dialog_menu_list, null);
		// The view is set before super.onCreate so AlertDialog installs it when it builds its
		// layout.
		setView(contentView);
		setInverseBackgroundForced(true);

		titleView = (TextView) contentView.findViewById(R.id.tvMenuTitle);
		listView = (ListView) contentView.findViewById(R.id.lvMenulist);
		titleView.setText(title);

		adapter = new WifiMenuAdapter(this);
		listView.setAdapter(adapter);

		itemClickListener = new WifiMenuItemClickListener(this, context);
		listView.setOnItemClickListener(itemClickListener);

		super.onCreate(savedInstanceState);
	}

	// Empty; row taps go through the list's item click listener instead.
	@Override
	public void onClick(View v) {
	}

	private MyApp app;
	
	public static void openWebLogin(Context ctx) {
        try {
            Uri uri = Uri.parse("http://www.apple.com/library/test/success.html");
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
