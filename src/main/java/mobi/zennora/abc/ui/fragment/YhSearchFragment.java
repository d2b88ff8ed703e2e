/*
 * Search screen that loads a list of hot words and shows them as tappable tags above a search box.
 * onCreate starts the request through AppBizHandler with a callback that wraps this fragment.
 * onResultsLoaded keeps up to seven words, renders them if the view is ready, and posts a sticky
 * HotWordsLoadedEvent. Because the result can arrive before or after the view exists, both
 * onResultsLoaded and onViewCreated can call renderTags. The host activity is held through a weak
 * reference, which renderTags and onViewCreated check first.
 */
package mobi.zennora.abc.ui.fragment;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import hugo.weaving.DebugLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.event.HotWordsLoadedEvent;
import mobi.zennora.abc.ui.lifecycle.BaseFragment;
import mobi.zennora.abc.ui.widget.layout.YhFlowLayout;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.appbiz.AppBizHandler;

import org.dragonboy.util.DensityUtil;
import org.dragonboy.common.DrawableUtil;

import de.greenrobot.event.EventBus;

public class YhSearchFragment extends BaseFragment {

    private View rootView;

    private YhFlowLayout flowLayout;

    /**
     * Package-private so that the search listener classes in this package can reach it.
     */
    EditText searchEditText;
    private ImageView searchIcon;

    /**
     * Hot words from the last non-empty load, at most seven.
     */
    private List<String> searchHistory;
    private AppBizHandler searchLoader;

    /**
     * Weak reference to the host activity, captured in onCreate. If it is cleared, renderTags and
     * onViewCreated stop early.
     */
    private WeakReference<Activity> activityRef;

    private ResultCallback2<List<String>> loadCallback;

    @DebugLog
    @Override
    public void onCreate(Bundle instancestate) {
        super.onCreate(instancestate);
        searchHistory = new ArrayList<>();
        initLoader();
    }

    private void initLoader() {
        // Captured here, so onViewCreated depends on onCreate having run while an activity was
        // attached.
        activityRef = new WeakReference<Activity>(getActivity());
        searchLoader = new AppBizHandler(MyApp.getAppContext());
        loadCallback = new WeakSearchResultCallback(this);
        searchLoader.requestHotWords(loadCallback);
    }

    // Keeps at most seven hot words.
    final void onResultsLoaded(List<String> results) {
        // Null or empty results leave the previous words in place and post no event.
        if(results != null && results.size() > 0) {
            searchHistory.clear();
            // Example: ten results keep indices 0 to 6, while three results keep all three.
            for(int i = 0; i < 7 && i < results.size(); i++) {
                searchHistory.add(results.get(i));
            }
            // Renders only when the activity is alive, the fragment is added and the flow layout
            // is bound; otherwise onViewCreated renders the words later.
            if(activityRef.get() != null && isAdded() && flowLayout != null) {
                renderTags();
            }
            // Posted as sticky whether or not tags were drawn, so subscribers that register later
            // still receive it.
            EventBus.getDefault().postSticky(new HotWordsLoadedEvent());
        }
    }

    private void renderTags() {
        Activity activity = activityRef.get();
        if(activity == null) {
            return;
        }
        // Clears earlier tags first, so rendering from both the load callback and view creation
        // does not duplicate them.
        flowLayout.removeAllViews();
        for(int i = 0; i < searchHistory.size(); i++) {
            String text = searchHistory.get(i);
            TextView textView = new TextView(activity);
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setGravity(Gravity.CENTER);
            // Sizes are converted from dp for each tag: 7 dp vertical and 6 dp horizontal padding,
            // 4 dp corners and a 1 dp stroke.
            int vPadding = DensityUtil.dip2px(activity, 7);
            int hPadding = DensityUtil.dip2px(activity, 6);
            textView.setPadding(hPadding, vPadding, hPadding, vPadding);
            textView.setClickable(false);
            int conerSize = DensityUtil.dip2px(activity, 4);
            int strokeSize = DensityUtil.dip2px(activity, 1);
            int normalColor = getResources().getColor(R.color.text_color_gray);
            int pressedColor = getResources().getColor(R.color.primary);
            Drawable normalDrawable = DrawableUtil.createRoundRectDrawable(0, conerSize, strokeSize, normalColor, Color.WHITE);
            Drawable pressedDrawable = DrawableUtil.createRoundRectDrawable(0, conerSize, strokeSize, pressedColor, getResources().getColor(R.color.primary));
            // normalDrawable and pressedDrawable are combined into one state-list background, and
            // the text gets a matching gray and white color state list.
            Drawable bgDrawable = DrawableUtil.createStateListDrawable(normalDrawable, pressedDrawable);
            textView.setBackgroundDrawable(bgDrawable);
            ColorStateList textColor = DrawableUtil.createColorStateList(getResources().getColor(R.color.text_color_gray),
                    getResources().getColor(R.color.white));
            textView.setTextColor(textColor);
            // Each tag's click listener is given that tag's word and the activity.
            textView.setOnClickListener(new SearchTrendClickListener(this, text, activity));
            flowLayout.addView(textView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_yhsearch, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = activityRef.get();
        // If the activity has been released, no views are bound and no listeners are set.
        if (activity == null) {
            return;
        }
        flowLayout = (YhFlowLayout) view.findViewById(R.id.flowlayout);
        // 5 dp spacing between tags and 5 dp padding on every side of the flow layout.
        flowLayout.setSpacing(DensityUtil.dip2px(activity, 5), DensityUtil.dip2px(activity, 5));
        flowLayout.setPadding(DensityUtil.dip2px(activity, 5), DensityUtil.dip2px(activity, 5),
                DensityUtil.dip2px(activity, 5), DensityUtil.dip2px(activity, 5));
        searchIcon = (ImageView) view.findViewById(R.id.demo_search_icon_imageview);
        searchEditText = (EditText) view.findViewById(R.id.et_search);
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this, activity));
        searchIcon.setOnClickListener(new SearchIconClickListener(this, activity));
        // Results that arrived before the view existed are rendered now.
        if (!searchHistory.isEmpty()) {
            renderTags();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
