package mobi.rendalia.account.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import mobi.rendalia.account.LoginProvider;
import mobi.rendalia.google.callback.StatusCallback;

/** The Facebook helper reads the SDK's session and reports a sign-out when the profile goes away. */
@RunWith(RobolectricTestRunner.class)
public class FacebookHelperTest {

    @Test
    public void signOutEndsTheSessionAndIsReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FacebookHelper helper = new FacebookHelper(activity);
        final List<String> calls = new ArrayList<String>();
        helper.addCallback(new StatusCallback() {
            @Override
            public void onSignedIn(LoginProvider provider) {
                calls.add("in " + provider);
            }

            @Override
            public void onSignedOut(LoginProvider provider) {
                calls.add("out " + provider);
            }

            @Override
            public void onSignInError(LoginProvider provider, String errorMsg) {
                calls.add("error " + provider);
            }
        });
        AccessToken.setCurrentAccessToken(new AccessToken("token-1", "app-1", "user-1",
                Arrays.asList("public_profile"), null, AccessTokenSource.WEB_VIEW,
                new Date(System.currentTimeMillis() + 3600 * 1000L), new Date()));
        Profile.setCurrentProfile(new Profile("user-1", "Ann", null, "Lee", "Ann Lee", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-1", helper.getAccessToken());
        assertEquals("user-1", helper.getUserId());
        assertFalse(helper.isTokenExpired());
        assertEquals("Ann Lee", helper.getProfile().getName());

        helper.signOut();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(helper.getAccessToken());
        assertTrue(helper.isTokenExpired());
        assertTrue(calls.contains("out Facebook"));
        helper.onDestroy();
    }
}
