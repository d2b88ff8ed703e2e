package mobi.zennora.adlibrary.nativead.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.IdRes;
import mobi.zennora.adlibrary.ProductType;
import mobi.zennora.adlibrary.WifiClonePlacement;
import mobi.zennora.adlibrary.config.GsonModel.WifiCloneConfigModel;

/** The ad dialog loads the placement named in its intent and shows the ad's card in its container. */
@RunWith(RobolectricTestRunner.class)
public class AdDialogActivityTest {

    @Test
    public void dialogShowsTheLoadedAd() throws Exception {
        for (String name : new String[]{"configHolder", "adDelegate"}) {
            Field field = AdManager2.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        AdManager2.initInternal(app, ProductType.WIFI_CLONE);
        AdManager2.updateConfig(new Gson().fromJson("{\"commonconfig\":{\"interface\":{}},\"adconfig\":{"
                + "\"wifi_clone_message_boxAd\":{\"card_id\":2,\"num\":1,\"open_status\":true,"
                + "\"strategies\":[{\"flow\":[[{\"type\":\"native\",\"key\":\"fan_unit\",\"sdk\":\"14\"}]]}]}}}",
                WifiCloneConfigModel.class));

        Intent intent = new Intent(app, AdDialogActivity.class);
        intent.putExtra("adPlacement", WifiClonePlacement.wifi_clone_message_boxAd);
        AdDialogActivity activity = Robolectric.buildActivity(AdDialogActivity.class, intent).create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.adContainer.getChildCount());
        TextView title = (TextView) activity.adContainer.getChildAt(0).findViewById(IdRes.title);
        assertEquals("Wifi Speed Booster", title.getText().toString());
    }
}
