package nativesdk.ad.adsdk.modules.activityad;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nativesdk.ad.adsdk.app.FetchRawDataListener;
import nativesdk.ad.adsdk.common.network.data.FetchAdResult;
import nativesdk.ad.adsdk.modules.rawdata.RawDataFetchTask;

/**
 * The app market page: the offers of the market source id (sdk_preference "market_source_id",
 * or the pref key given in the argument "source_key"), one row each with title and description.
 * A tap follows the offer's click URL to the market through AvLoadingActivity.
 */
public class FeatureFragment extends Fragment implements FetchRawDataListener, AdapterView.OnItemClickListener {

    private final List<FetchAdResult.Ad> offers = new ArrayList<FetchAdResult.Ad>();
    private ArrayAdapter<String> adapter;
    private TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        root.addView(listView);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(emptyView);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String sourceKey = getArguments() != null ? getArguments().getString("source_key", "market_source_id") : "market_source_id";
        SharedPreferences sp = getActivity().getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
        new RawDataFetchTask(getActivity(), sp.getString(sourceKey, ""), "", 20, 0, sp.getString("market", null), this).execute();
    }

    @Override
    public void onLoadRawDataStart() {
        emptyView.setText("Loading...");
    }

    @Override
    public void onLoadRawDataSuccess(List<FetchAdResult.Ad> listAd) {
        offers.clear();
        offers.addAll(listAd);
        adapter.clear();
        for (FetchAdResult.Ad ad : listAd) {
            adapter.add(ad.title + (ad.description != null ? "\n" + ad.description : ""));
        }
        emptyView.setText("No offers");
    }

    @Override
    public void onLoadRawDataFail(Error error) {
        emptyView.setText("Loading failed, please check your internet connection");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FetchAdResult.Ad ad = offers.get(position);
        Intent intent = new Intent(getActivity(), AvLoadingActivity.class);
        intent.putExtra("loadingType", "jump_to_market");
        intent.putExtra("clickUrl", ad.clickURL);
        intent.putExtra("pictureUrl", ad.icon != null ? ad.icon : "");
        startActivity(intent);
    }
}
