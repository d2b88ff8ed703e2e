/*
 * Shows a result page whose header first fills the whole screen with a checkmark, then scrolls
 * away to reveal a list of result cards. Views are built in onCreateView and filled by showResult,
 * and a timed chain on the shared handler plays the intro: header sync after layout, checkmark one
 * second later, title fade 200 ms after that, then the scroll to scrollTarget 500 ms after the
 * fade ends. onScrollChanged keeps the scroll in bounds and moves header views, using
 * applyHeaderTranslation until animationDone is set and updateCollapsedHeader after.
 * handleNewIntent resets the views and replays the chain with new text.
 */
package mobi.zennora.abc.ui.result;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import hugo.weaving.DebugLog;

import java.util.List;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.ui.observablescrollview.ObservableScrollListener;
import mobi.zennora.abc.ui.observablescrollview.ObservableScrollView;
import mobi.zennora.abc.ui.observablescrollview.ScrollState;
import mobi.zennora.abc.ui.observablescrollview.ScrollUtils;
import mobi.zennora.abc.ui.result.card.ScrollListener;
import mobi.zennora.abc.ui.result.card.SpacingItemDecoration;
import mobi.zennora.abc.ui.lifecycle.BaseFragment;
import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.Types.WifiFunctions;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.DisplayUtil;

public class ResultFragment extends BaseFragment implements ObservableScrollListener, ScrollListener {

    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    ObservableScrollView scrollView;
    RelativeLayout checkmarkLayout;
    private ResultCardAdapter adapter;
    private List<ResultConfigBean.Item> resultItems;
    private View flexibleSpaceView;
    private View flexView;
    private TextView titleView;
    private TextView subtitleView;
    private LinearLayout resultInfoLayout;
    ImageView checkmarkImage;
    ImageView checkmarkBackground;
    /**
     * Gap left above the list after the intro scroll: 13% of screen height for a subtitle of up to
     * two lines, 17% otherwise. Static, so all instances share the last value set.
     */
    private static int headerSpacing;
    private LinearLayout bodyLayout;

    private int bodyTopPadding;
    private int contentHeight;
    private int scrollTarget;
    private int statusBarHeight;
    private int screenHeight;
    private int translationY = 99999;
    /**
     * False while the intro runs; set by MarkScrolledListener when the scroll animation ends and
     * cleared again by handleNewIntent.
     */
    boolean animationDone = false;

    /**
     * Largest list height applied so far by onOffsetChanged; heights only grow until
     * handleNewIntent resets it to 0.
     */
    private int maxRecyclerHeight = 0;
    private int itemSpacing;
    private int itemPadding;

    /**
     * Scroll position at which the header is fully expanded; it equals the screen height, being
     * status bar plus content height.
     */
    int expandedY;

    /**
     * Shared by all instances; each posted task removes its own pending copies when it runs, and
     * onDestroy clears every callback on it, including those of any other ResultFragment.
     */
    static Handler handler = new Handler();


    @DebugLog
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        ALog.d("TB_ResultFragment", Log.INFO, "oncreate");
        View root = inflater.inflate(R.layout.fragment_result, container, false);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(((Toolbar)root.findViewById(R.id.toolbar)));
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            // Home-as-up and the options menu are enabled only when the toolbar yielded an action
            // bar; onOptionsItemSelected handles the up press.
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                setHasOptionsMenu(true);
            }
        }

        statusBarHeight = DisplayUtil.getStatusBarHeight(getActivity());
        screenHeight = DisplayUtil.getScreenHeight(getActivity());

        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // 11 dp between cards and 4 dp extra padding, converted to pixels; onOffsetChanged adds
        // both to the list height.
        itemSpacing = DisplayUtil.dipToPx(getActivity(), 11);
        itemPadding = DisplayUtil.dipToPx(getActivity(), 4);
        recyclerView.addItemDecoration(new SpacingItemDecoration(itemSpacing));
        checkmarkLayout = (RelativeLayout) root.findViewById(R.id.layoutCheckmark);

        flexibleSpaceView = root.findViewById(R.id.flexible_space);
        titleView = (TextView) root.findViewById(R.id.title);
        subtitleView = (TextView) root.findViewById(R.id.subTitle);
        resultInfoLayout = (LinearLayout) root.findViewById(R.id.resultInfoTextLayout);

        getActivity().setTitle(null);
        flexView = root.findViewById(R.id.flexView);
        checkmarkImage = (ImageView) root.findViewById(R.id.ivCheckmark);
        checkmarkBackground = (ImageView) root.findViewById(R.id.ivCheckmarkBg);

        Bundle params = getArguments();
        final String subTitle = params.getString("result_page_subtitle");
        // Line count picks the header gap; the argument subtitle must be non-null here, and an
        // empty one splits into one element, so it counts as one line.
        String[] subs = subTitle.split("\n");
        if (subs != null && subs.length <= 2) {
            headerSpacing = (int) (screenHeight * 0.13);
        } else {
            headerSpacing = (int) (screenHeight * 0.17);
        }

        // With a 1920 px screen and a 60 px status bar: contentHeight 1860, expandedY 1920 and
        // body top padding 1920.
        contentHeight = screenHeight - statusBarHeight;
        expandedY = statusBarHeight + contentHeight;

        // Body padding and both spacer views get one full screen of height, so the list begins
        // below the header.
        bodyTopPadding = contentHeight + statusBarHeight;
        root.findViewById(R.id.body).setPadding(0, bodyTopPadding, 0, 0);
        flexibleSpaceView.getLayoutParams().height = bodyTopPadding;
        flexView.getLayoutParams().height = bodyTopPadding;

        // Continuing the example with a 249 px gap (13% of 1920): 1860 + 1920 - 60 - 249 = 3471,
        // the scroll position where the intro ends.
        scrollTarget = contentHeight + expandedY - statusBarHeight - headerSpacing;

        scrollView = (ObservableScrollView) root.findViewById(R.id.scroll);
        scrollView.setScrollViewCallbacks(this);
        scrollView.setSmoothScrollingEnabled(true);

        bodyLayout = (LinearLayout) root.findViewById(R.id.body);
        // Hands HeaderSyncTask to ScrollUtils.runAfterLayout for the list; that task begins the
        // intro chain.
        ScrollUtils.runAfterLayout(recyclerView, new HeaderSyncTask(this));
        return root;
    }

    /**
     * Reuses the existing views for a new result: recomputes the gap and target, clears running
     * view animations, shows the checkmark block at full alpha with its images hidden, then
     * replays the intro through DelayedHeaderSyncTask. A null intent does nothing.
     */
    protected void handleNewIntent(Intent intent) {
        ALog.d("TB_ResultFragment", Log.INFO, "on new intent");
        if (intent != null) {
            // Reset so the new list may be given a smaller height than the previous one.
            maxRecyclerHeight = 0;
            final String title = intent.getStringExtra("result_page_title");
            final String subtitle = intent.getStringExtra("result_page_subtitle");
            String[] subs = subtitle.split("\n");
            if (subs != null && subs.length <= 2) {
                headerSpacing = (int) (screenHeight * 0.13);
            } else {
                headerSpacing = (int) (screenHeight * 0.17);
            }
            scrollTarget = contentHeight + expandedY - statusBarHeight - headerSpacing;
            final WifiFunctions from = (WifiFunctions) intent.getSerializableExtra("result_page_from");
            // Back to the reveal rules in onScrollChanged until the new scroll animation ends.
            animationDone = false;
            flexibleSpaceView.clearAnimation();
            checkmarkLayout.clearAnimation();
            subtitleView.clearAnimation();
            titleView.clearAnimation();
            checkmarkImage.clearAnimation();
            scrollView.clearAnimation();

            // Undoes the end state of the last intro, where the block was faded to 0 and set GONE.
            checkmarkLayout.setVisibility(View.VISIBLE);
            ViewHelper.setAlpha(checkmarkLayout, 1.0f);
            checkmarkBackground.setVisibility(View.INVISIBLE);
            checkmarkImage.setVisibility(View.INVISIBLE);

            ScrollUtils.runAfterLayout(recyclerView, new DelayedHeaderSyncTask(this));
            showResult(title, subtitle, from);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // First display reads title, subtitle and source from the fragment arguments, which must
        // be present.
        super.onActivityCreated(savedInstanceState);
        final Bundle params = getArguments();
        showResult(params.getString("result_page_title"), params.getString("result_page_subtitle"),
                (WifiFunctions) params.getSerializable("result_page_from"));
    }

    /**
     * Fades title and subtitle from 0 to 1 together over 500 ms; the listener's end callback
     * continues the chain toward the scroll.
     */
    final void fadeInTitle() {
        ObjectAnimator fadeAnimator1 = ObjectAnimator.ofFloat(titleView, "alpha", new float[]{0.0f, 1.0f});
        fadeAnimator1.setDuration(500);

        ObjectAnimator fadeAnimator2 = ObjectAnimator.ofFloat(subtitleView, "alpha", new float[]{0.0f, 1.0f});
        fadeAnimator2.setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeAnimator1, fadeAnimator2);
        animatorSet.addListener(new FadeInAnimatorListener(this));
        animatorSet.start();

    }

    /**
     * Given only an end value, the animator starts from the view's current scrollY and runs one
     * second to scrollTarget, while animationDone is still false. The checkmark fade starts 200 ms
     * in and ends at 700 ms; when the scroll ends the block is set GONE and animationDone is set.
     */
    final void animateScrollToTarget() {
        ObjectAnimator scrollAnimator = ObjectAnimator.ofInt(scrollView, "scrollY", scrollTarget);
        scrollAnimator.setDuration(1000);

        ObjectAnimator checkmarkAnimator = ObjectAnimator.ofFloat(checkmarkLayout, "alpha", new float[]{1.0f, 0.0f});
        checkmarkAnimator.setDuration(500);

        handler.postDelayed(new DelayedAnimatorStartTask(this, checkmarkAnimator), 200);

        scrollAnimator.addListener(new HideCheckmarkListener(this));
        scrollAnimator.addListener(new MarkScrolledListener(this));
        scrollAnimator.start();

    }


    /**
     * Hides title and subtitle at alpha 0 until fadeInTitle, sets the text, builds the card
     * adapter for the source, and sets list height and body top margin to expandedY. Anything
     * thrown while building the list, including a null from at from.name(), is logged and skipped,
     * so the list keeps whatever adapter it had; the body margin is still applied.
     */
    private void showResult(String title, String subtitle, WifiFunctions from) {

        ViewHelper.setAlpha(titleView, 0.0f);
        ViewHelper.setAlpha(subtitleView, 0.0f);

        titleView.setText(title);
        subtitleView.setText(subtitle);
        try {
            ALog.d("TB_ResultFragment", Log.INFO, "from:" + from.name());
            resultItems = CardUtil.filterResultItems(getActivity(), from);
            adapter = new ResultCardAdapter((AppCompatActivity) getActivity(), this, resultItems);
            recyclerView.setEnabled(false);

            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            // Starting height; onOffsetChanged grows it as offsets are reported.
            params.height = expandedY;
            recyclerView.setLayoutParams(params);
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            ALog.e("TB_ResultFragment", Log.INFO, e.getMessage());
        }

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) bodyLayout.getLayoutParams();
        lp.topMargin = expandedY;
        bodyLayout.setLayoutParams(lp);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        if (animationDone) {
            if (scrollY >= scrollTarget) {
                updateCollapsedHeader(scrollY - expandedY);
            } else {
                scrollView.scrollTo(0, scrollTarget);
            }
        } else {
            if (scrollY >= expandedY) {
                applyHeaderTranslation(scrollY - expandedY);
            } else {
                scrollView.scrollTo(0, expandedY);
            }
        }
    }

    /**
     * Moves the header space up by translation, recenters the info text in the visible part of the
     * header, keeps the checkmark above it, and shrinks the title by up to 30%. Example with
     * contentHeight 1860, status bar 60 and info height 300 at translation 0: offsetTop = 1920 / 2
     * - 150 = 810.
     */
    final void applyHeaderTranslation(int translation) {
        ViewHelper.setTranslationY(flexibleSpaceView, -translation);

        int clampedY = (int) ScrollUtils.clamp(translation, 0.0f, contentHeight);
        int resultInfoLayoutHeight = resultInfoLayout.getHeight();

        int offsetTop = (contentHeight - clampedY + statusBarHeight) / 2 - resultInfoLayoutHeight / 2;
        // The checkmark is translated upward from the info text's offset by its own height divided
        // by 1.3.
        ViewHelper.setTranslationY(checkmarkLayout, (float) (offsetTop - checkmarkLayout.getHeight() / 1.3));
        ViewHelper.setTranslationY(resultInfoLayout, offsetTop);

        // Uses translation capped at contentHeight: 0 gives 1, and 1860 on a 1920 screen gives 1 -
        // 1860 / 1920 * 0.3, about 0.71.
        float scale = 1f - (float) (translation < contentHeight ? translation : contentHeight) / screenHeight * 0.3f;
        ViewHelper.setScaleX(titleView, scale);
        ViewHelper.setScaleY(titleView, scale);
    }

    /**
     * Collapsed-state variant of applyHeaderTranslation, called with scrollY - expandedY; it keeps
     * the info text from going above 0, leaves the checkmark alone, and fades the subtitle as the
     * page scrolls.
     */
    private synchronized void updateCollapsedHeader(int scrollY) {
        ViewHelper.setTranslationY(flexibleSpaceView, -scrollY);

        int clampedY = (int) ScrollUtils.clamp(scrollY, 0.0f, contentHeight);
        int resultInfoLayoutHeight = resultInfoLayout.getHeight();
        int offsetTop = (contentHeight - clampedY + statusBarHeight) / 2 - resultInfoLayoutHeight / 2;

        float scale = 1f - (float) (scrollY < contentHeight ? scrollY : contentHeight) / screenHeight * 0.3f;

        float checkPointY = contentHeight - scrollTarget + expandedY + statusBarHeight - resultInfoLayoutHeight + titleView.getHeight();
        float nowY = contentHeight - scrollY + statusBarHeight;
        float targetY = contentHeight - scrollTarget + expandedY + statusBarHeight;

        // Alpha is 1 at the intro's end position, where nowY equals targetY, and falls linearly to
        // 0 after a further scroll of info height minus title height; example: info 300 and title
        // 100 reach 0 at 200 px past the end. Beyond that it goes below 0 and is passed as is.
        float alpha = (nowY - checkPointY) / (targetY - checkPointY);

        // Pins the info text at the top once centering would push it above.
        if (offsetTop < 0) offsetTop = 0;
        ViewHelper.setTranslationY(resultInfoLayout, offsetTop);
        ViewHelper.setScaleX(titleView, scale);
        ViewHelper.setScaleY(titleView, scale);
        ViewHelper.setAlpha(subtitleView, alpha);
        translationY = offsetTop;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as Back.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Cancels every pending intro step so none runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        releaseAds();
        super.onDestroy();
    }

    /**
     * Removes the ad view of every slot CardUtil lists for the app context.
     */
    private void releaseAds() {
        List<SlotInfo> slotInfoList = CardUtil.getAdItems(MyApp.getAppContext());
        for (SlotInfo slotInfo : slotInfoList) {
            AdManager2.removeAdView(slotInfo);
        }
    }

    @Override
    public void onScrollReset() {
    }

    @Override
    public void onScrollStateChanged(ScrollState scrollState) {
    }

    /**
     * Grows the list to fit its content: expandedY plus the reported offset, one item spacing per
     * child plus one, and the padding. Example at 3 px per dp with offset 800 and 3 children: 1920
     * + 800 + 33 * 4 + 12 = 2864. Heights not above the maximum are ignored; the new params are
     * applied through a posted LayoutParamsApplyTask.
     */
    @Override
    public void onOffsetChanged(int offset) {
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        int height = expandedY + offset + itemSpacing * (recyclerView.getChildCount() + 1) + itemPadding;
        if (height > maxRecyclerHeight) {
            maxRecyclerHeight = height;
            params.height = height;
            recyclerView.post(new LayoutParamsApplyTask(this, params));
        }
    }
}
