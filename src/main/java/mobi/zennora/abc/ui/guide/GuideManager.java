/*
 * Queues guide type numbers and shows them one at a time while the owning fragment is on screen
 * and the network is connected. queueGuide orders the queue, showNextGuide removes the head and
 * asks createGuide for a builder from GuideFactory, and a skipped guide makes it try the next one.
 * A shown guide gets a ManagerAdvanceListener, whose hide callback clears the flags and calls
 * showNextGuide again, so the queue drains as each guide is dismissed. Setters supply the views
 * createGuide needs, and dismiss hides the current guide and empties the queue.
 */
package mobi.zennora.abc.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.amlcurran.showcaseview.AlertShowCaseView;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.ui.adapter.MainPagerAdapter;
import mobi.zennora.abc.ui.adapter.MainTabPagerAdapter;
import mobi.zennora.abc.ui.lifecycle.BasePagerFragment;

public class GuideManager implements Serializable {
    @Retention(RetentionPolicy.SOURCE)
    public @interface GuideType {}
    /**
     * Guide type values used as queue entries; only the values handled in createGuide produce a
     * guide, and TYPE_NONE or any other number yields null.
     */
    public static final int TYPE_NONE=0;
    public static final int TYPE_CONNECT_NETWORK = 1;
    public static final int TYPE_DETAIL = 2;
    public static final int TYPE_HOW_TO_USE = 5;
    public static final int TYPE_FIND_NEAR_WIFI = 6;
    public static final int TYPE_SHARE_NETWORK = 8;
    public static final int TYPE_SHOW_SHARE_ICON = 10;
    public static final int TYPE_REWARD_LIST = 7;
    public static final int TYPE_ACCOUNT_PROFILE = 9;
    public static final int TYPE_FIND_INITIAL = 4;
    public static final int TYPE_SHOW_FILE = 11;



    private ArrayList<Integer> pendingGuides = new ArrayList<>();
    boolean showing;
    /**
     * Upper bound on the skips counted by retryCount, which limits the recursion in showNextGuide.
     */
    private final int maxRetries = 20;
    private int retryCount;
    private int queueIndex;
    private AlertShowCaseView currentShowcase;
    private View anchorView;
    private View shareView;
    private Activity activity;
    private MainPagerAdapter pager;
    private MainTabPagerAdapter parentPager;

    public void setShareView(View shareView) {
        this.shareView=shareView;
    }

    public void setRewardView(View rewardView) {
        this.rewardView=rewardView;
    }

    private View rewardView;
    private Point detailPoint;
    private RelativeLayout detailLayout;
    private BasePagerFragment ownerFragment;

    private View accountView;
    private View fileView;
    private BasePagerFragment primaryFragment;

    public GuideManager(Activity owner, BasePagerFragment ownerFragment){
        this.activity=owner;
        this.ownerFragment=ownerFragment;
    }

    public void showNextGuide(){
        if (pendingGuides == null || pendingGuides.isEmpty() || !canShowGuide()) {
            return;
        }
        // queueIndex is an int, so this is ArrayList.remove(int index), returning the removed type
        // rather than removing a matching value.
        int guideType = pendingGuides.remove(queueIndex);
        com.github.amlcurran.showcaseview.ShowcaseView.Builder guide = createGuide(guideType);
        // A null builder means the guide was already seen, or its view is missing or hidden.
        if(guide==null){
            // guide was skipped, try the next queued one
            retryCount++;
            if (retryCount <= maxRetries) {
                showNextGuide();
            }
        } else {
            // Both flags are set right after build(), so canShowGuide rejects further calls until
            // the listener below clears them.
            currentShowcase=guide.build();
            GuideFactory.guideActive=true;
            showing=true;
            currentShowcase.setOnShowcaseEventListener(new ManagerAdvanceListener(this));
        }
    }
    public boolean canShowGuide(){
        // Every condition must hold: a visible owner fragment, an active connected network, no
        // guide showing from this manager or elsewhere, and the pager and fragment checks below,
        // each of which passes when its pager or fragment is unset.
        return ownerFragment != null
                && ownerFragment.getUserVisibleHint()
                && isNetworkConnected(MyApp.getAppContext())
                && !showing &&! GuideFactory.guideActive
                && isPagerVisible()
                && isFragmentVisible()
                && isCurrentFragment();
    }

    private boolean isPagerVisible(){
        if (pager != null && pager.getPager() != null) {
            pager.getFragment(pager.getPager().getCurrentItem());
            return pager.getCurrentFragment().getUserVisibleHint();
        }
        return true;
    }

    private boolean isCurrentFragment() {
        if (parentPager == null || parentPager.getViewPager() == null) {
            return true;
        }
        // The owner fragment must be the very item at the parent pager's current position; the
        // comparison is by identity.
        return parentPager.getItem(parentPager.getViewPager().getCurrentItem()) == ownerFragment;
    }



    private boolean isFragmentVisible() {
        return primaryFragment != null ? primaryFragment.getUserVisibleHint() : true;
    }


    public void queueGuide(@GuideType int guide){
        if (pendingGuides == null) return;
        // Ordering example: with [8, 2] queued, adding 4 gives [4, 8, 2] and then adding 6 gives
        // [6, 4, 8, 2]; adding 6 first and 4 second gives the same result, so the near-Wi-Fi guide
        // stays ahead of the initial find guide. Other types append, and duplicates are kept, the
        // later copy being skipped by its seen flag.
        if(guide==TYPE_FIND_NEAR_WIFI){
            pendingGuides.add(0,guide);
        }else if (guide == TYPE_FIND_INITIAL) {
            if (!pendingGuides.isEmpty()) {
                if (pendingGuides.contains(TYPE_FIND_NEAR_WIFI)) {
                    // Index 1 follows the near guide, which queueGuide always inserts at 0.
                    pendingGuides.add(1, guide);
                } else {
                    pendingGuides.add(0, guide);
                }
            } else {
                pendingGuides.add(0, guide);
            }
        }else{
            pendingGuides.add(guide);
        }
    }

    public void clearQueue() {
        if (pendingGuides != null) {
            pendingGuides.clear();
            queueIndex = 0;
        }
    }

    private com.github.amlcurran.showcaseview.ShowcaseView.Builder createGuide(@GuideType int guideType) {
        com.github.amlcurran.showcaseview.ShowcaseView.Builder guide=null;
        if(activity!=null){
            switch(guideType){
                case TYPE_FIND_INITIAL:
                    guide = GuideFactory.createFindWifiGuide(activity);
                    break;
                case TYPE_DETAIL:
                    // Each view-based case builds only when its view is set and VISIBLE; otherwise
                    // the factory is not called, so the seen flag stays unwritten and the guide
                    // can be queued again later.
                    if (detailLayout != null && detailPoint != null && detailLayout.getVisibility()==View.VISIBLE) {
                        guide = GuideFactory.createDetailWifiGuide(activity, detailPoint, detailLayout);
                    }
                    break;
                case TYPE_SHARE_NETWORK:
                    if (shareView != null && shareView.getVisibility()==View.VISIBLE) {
                        guide = GuideFactory.createShareWifiGuide(activity, shareView);
                    }
                    break;
                case TYPE_CONNECT_NETWORK:
                    guide = GuideFactory.createConnectWifiGuide(activity, anchorView);
                    break;
                case TYPE_REWARD_LIST:
                    if(rewardView != null && rewardView.getVisibility()==View.VISIBLE) {
                        guide = GuideFactory.createRewardWifiGuide(activity, rewardView);
                    }
                    break;
                case TYPE_ACCOUNT_PROFILE:
                    if(accountView != null && accountView.getVisibility()==View.VISIBLE) {
                        guide = GuideFactory.createAccountWifiGuide(activity, accountView);
                    }
                    break;
                case TYPE_SHOW_FILE:
                    if (fileView != null && fileView.getVisibility()==View.VISIBLE) {
                        int[] fileLoc = new int[2];
                        fileView.getLocationInWindow(fileLoc);
                        int marginRight = fileLoc[0];
                        int marginTop = fileLoc[1];
                        guide = GuideFactory.createFileGuide(activity, fileView);
                    }
                    break;
                case TYPE_SHOW_SHARE_ICON:
                    if (rewardView != null && rewardView.getVisibility()==View.VISIBLE) {
                        guide = GuideFactory.createShareWifiIconGuide(activity, rewardView);
                    }
                    break;
                case TYPE_FIND_NEAR_WIFI:
                    guide = GuideFactory.createNearWifiGuide(activity);
                    break;
                case TYPE_HOW_TO_USE:
                    guide = GuideFactory.createHowToUseGuide(activity);
                    break;
                case TYPE_NONE:
                default:
                    break;
            }
        }
        return guide;
    }



    public boolean isNetworkConnected(Context context) {
        // Any exception, such as a null context or service, is turned into false.
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conn.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();

        } catch (Exception e) {
            return false;
        }
    }

    public void setAnchorView(View view){
        anchorView=view;
    }



    public void setAccountView(View view){
        accountView=view;
    }

    public void setPager(MainPagerAdapter adapter){
        pager=adapter;
    }

    public void dismiss(){
        if(currentShowcase!=null){
            // clearQueue then empties pendingGuides, so showNextGuide returns at once until new
            // guides are queued.
            currentShowcase.hide();
        }
        clearQueue();
    }

    public void setPrimaryFragment(BasePagerFragment fragment){
        primaryFragment=fragment;
    }

    public void setFileView(View view) {
        fileView=view;
    }

}
