package mobi.zennora.abc.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.facebook.FacebookActivity;
import com.facebook.internal.AttributionIdentifiers;

import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.abc.ui.activity.WifiTestingActivity;
import mobi.zennora.abc.ui.result.summary.AverageSpeedResultText;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.Types;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardOnClickListenerTest {

    @Test
    public void switchCardsTurnTheResidentNotificationAndTheDesktopDialogOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppSettings.setResidentNotificationEnabled(activity, false);
        AppSettings.setDesktopDialogEnabled(activity, false);
        new CardOnClickListener(activity, Types.ItemType.SWITCH, 3).onClick(new View(activity));
        assertTrue(AppSettings.isResidentNotificationEnabled(activity));
        assertFalse(AppSettings.isDesktopDialogEnabled(activity));
        new CardOnClickListener(activity, Types.ItemType.SWITCH, 4).onClick(new View(activity));
        assertTrue(AppSettings.isDesktopDialogEnabled(activity));
    }

    @Test
    public void speedCardStartsTheSpeedTest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CardOnClickListener(activity, Types.ItemType.FUNC, 3).onClick(new View(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiTestingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SPEED", next.getStringExtra("type"));
    }

    @Test
    public void shareCardOnTheResultPageStartsTheFacebookShare() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // an install grants this normal permission (the Facebook SDK checks it); with no Play services here the
        // SDK's ad-id service can't be bound. The SDK looks the ad id up on a worker thread for its first app event,
        // which may run in a later test, where the bind would answer: look it up now, the SDK keeps it an hour
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        shadowOf(activity.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        Thread adId = new Thread(() -> AttributionIdentifiers.getAttributionIdentifiers(activity));
        adId.start();
        adId.join();
        ResultActivity.launchResultPage(activity, new AverageSpeedResultText(300));
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        new CardOnClickListener(result, Types.ItemType.FUNC, 9).onClick(new View(result));
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unknownCardDoesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CardOnClickListener(activity, Types.ItemType.FUNC, 99).onClick(new View(activity));
        assertFalse(shadowOf(activity).getNextStartedActivity() != null);
    }

    @Test
    public void aDoubleCardLeavesEmptyTheSlotOfACardThatIsNotHalfWidth() {
        android.support.v7.app.AppCompatActivity activity =
                Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        mobi.zennora.abc.ui.result.card.holder.DoubleCardItemHolder holder =
                new mobi.zennora.abc.ui.result.card.holder.DoubleCardItemHolder(activity, new android.widget.FrameLayout(activity));
        View view = holder.createView();
        ResultConfigBean.Item item = new ResultConfigBean.Item();
        item.itemType = Types.ItemType.FUNC;
        item.cards = new java.util.ArrayList<ResultConfigBean.Item.Card>();
        item.cards.add(new ResultConfigBean.Item.Card());
        item.cards.get(0).cardTemplateType = 1; // a full-width card in a two-card row
        holder.bind(item);
        assertEquals(0, ((android.view.ViewGroup) view.findViewById(mobi.zennora.deluxe.R.id.card1)).getChildCount());
    }
}
