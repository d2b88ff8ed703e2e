/*
 * Fills a single access point's detail card: name, phone, address, distance from the user, a
 * category icon and a route button. The constructor inflates the layout, binds the child views and
 * then fills them, in that order, because updateViews uses the bound fields. When the point has no
 * address, a geocoding request is started, and AddressCallbackAdapter writes the result into
 * addressView and hides the progress bar. Outstanding requests are cancelled when the view leaves
 * the window.
 */
package mobi.zennora.abc.map.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.support.ApIconLoader;
import mobi.zennora.abc.map.biz.AddressBizHandler;
import mobi.zennora.abc.map.model.MarkerItem;
import mobi.zennora.abc.map.util.MapUtil;
import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.DisplayUtils;

public class WifiDetailView extends RelativeLayout {
    /**
     * Package-visible so RouteButtonClickListener can pass it to the route listener.
     */
    final MarkerItem accessPoint;
    private final LatLng location;
    private TextView nameView;
    private TextView addressNameView;
    /**
     * Package-visible so AddressCallbackAdapter can write the geocoded address into it.
     */
    TextView addressView;
    private Button routeButton;
    private RelativeLayout addressLayout;
    private ProgressBar progressBar;

    RouteClickListener routeListener;
    private AddressBizHandler addressLoader;
    private ImageView categoryIcon;
    private String tag = "Map.MarkerView";

    public WifiDetailView(Context context, MarkerItem accessPoint, LatLng location) {
        super(context);
        this.accessPoint = accessPoint;
        this.location = location;


        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.map_dialog_single, null);
        // The inflated layout is added as a child before bindViews, so findViewById can reach its
        // views.
        addView(view);

        bindViews();

        updateViews();
    }

    private void updateViews() {
        // The phone row is shown only for a point with a nonzero rank and a nonempty phone.
        if (accessPoint.rank == 0 || TextUtils.isEmpty(accessPoint.phone)) {
            addressLayout.setVisibility(GONE);
        } else {
            addressLayout.setVisibility(VISIBLE);
        }

        if (TextUtils.isEmpty(accessPoint.address)) {
            // 本地请求地址信息
            ALog.d(tag, 4, "accessPoint没有地址信息,请求本地地址数据");
            // addressView is first set to the still empty address below; the callback then writes
            // the result or a failure message into it.
            loadAddress();
            showLoading(true);
        } else {
            showLoading(false);
        }


        nameView.setText(accessPoint.name);
        addressNameView.setText(accessPoint.phone);
        addressView.setText(accessPoint.address);

        // The distance label replaces the route button's text only when a user location was given.
        if(location != null) {
            String distance = MapUtil.formatDistance(location, accessPoint.getPosition());
            routeButton.setText(String.valueOf(distance));
        }

        categoryIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        // Rank 0 keeps the icon the layout provides; other ranks load a 40 by 40 dp category
        // bitmap.
        if (accessPoint.rank != 0) {
            Bitmap bt = ApIconLoader.loadCategoryIcon(getContext(), accessPoint.rank, DisplayUtils.dpToPx
                    (getContext(), 40), DisplayUtils.dpToPx(getContext(), 40));
            categoryIcon.setImageBitmap(bt);
        }

    }

    /**
     * Geocodes the access point's position in the app's current language with request code 0,
     * reusing one AddressBizHandler per view.
     */
    public void loadAddress(){
        Resources res = MyApp.getAppContext().getResources();
        Configuration conf = res.getConfiguration();
        Locale local = conf.locale;
        String lang = local.getLanguage();
        if (addressLoader == null) {
            addressLoader = new AddressBizHandler(getContext());
        }
        addressLoader.geocode(0, accessPoint.getPosition(), lang, new AddressCallbackAdapter(this));
    }

    public void setOnRouteBtnListener(RouteClickListener listener){
        this.routeListener = listener;
    }

    private void bindViews() {
        categoryIcon = (ImageView) findViewById(R.id.im_category);
        nameView = (TextView) findViewById(R.id.tv_wifi_name);
        addressNameView = (TextView) findViewById(R.id.tv_addr_name);
        addressView = (TextView) findViewById(R.id.tv_addr);
        routeButton = (Button) findViewById(R.id.wifi_route_button);
        addressLayout = (RelativeLayout) findViewById(R.id.layout1);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        routeButton.setOnClickListener(new RouteButtonClickListener(this));
    }

    final void showLoading(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels outstanding address requests so no result is written into a detached view.
        if (addressLoader != null) {
            addressLoader.cancelAddressRequests();
        }
    }
}
