package mobi.rendalia.google.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import mobi.rendalia.account.LoginProvider;
import mobi.rendalia.account.callback.OnSigninListener;

/** Without Google Play services on the device, a Google+ sign-in reports its error and no person. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlusHelperTest {

    @Test
    public void signInWithoutPlayServicesReportsTheError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GooglePlusHelper helper = new GooglePlusHelper(activity);
        final List<String> errors = new ArrayList<String>();
        helper.addCallback(new OnSigninListener() {
            @Override
            public void onSuccess(LoginProvider provider) {
                fail("signed in without Play services");
            }

            @Override
            public void onError(LoginProvider provider, String error) {
                errors.add(provider + " " + error);
            }

            @Override
            public void onCancel(LoginProvider provider) {
            }
        });
        helper.onSessionStart(null);

        helper.signIn();
        long end = System.currentTimeMillis() + 10000;
        while (errors.isEmpty()) {
            if (System.currentTimeMillis() > end) {
                fail("no sign-in result");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // ConnectionResult.SERVICE_MISSING
        assertEquals("GooglePlus errorCode1", errors.get(0));
        assertNull(helper.getCurrentPerson());
    }
}
