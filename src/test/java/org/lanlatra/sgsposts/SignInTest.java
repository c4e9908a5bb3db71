/*
 * Checks sign-in through Facebook and Google. Each test opens SignInActivity from drawer row 3 of
 * a fresh dashboard, then gives the activity the result that the provider's login activity would
 * return, through Robolectric's receiveResult, so no provider screen runs. The Facebook profile
 * comes from GraphStandIn.answerMe, which answers the "me" request with the JSON given. Success
 * means the activity finishing, the installation pointing at the current user and a UserMeta row
 * with the email appearing in Parse; a failure is judged by the toast and the activity staying
 * open.
 */
package org.lanlatra.sgsposts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.parsehandlers.callbacks.UserMetaHandlerCallBack;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends TestSupport {

    private static SignInActivity openSignIn() {
        // A device grants this normal permission at install; Parse's saveEventually checks it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        DashboardActivity dashboard = startDashboard();
        RecyclerView drawerList = dashboard.findViewById(R.id.drawerList);
        drawerList.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Drawer row 3 starts sign-in by an intent; building the activity from that captured
        // intent keeps any extras it carries.
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        return Robolectric.buildActivity(SignInActivity.class, started).setup().get();
    }

    /**
     * getFirst throws when no row matches, so null here means the UserMeta is not created yet and
     * the caller keeps polling.
     */
    private static ParseObject findUserMeta(String email) {
        try {
            return ParseQuery.getQuery("UserMeta").whereEqualTo("emailAddress", email).getFirst();
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The user is saved, the installation points at it and a UserMeta with the email exists.
     */
    private static ParseUser waitForSignedInUser(SignInActivity activity, String email) {
        // The activity finishes once sign-in has completed; only then is the current user read.
        waitUntil(activity::isFinishing);
        ParseUser user = ParseUser.getCurrentUser();
        waitUntil(() -> findUserMeta(email) != null);
        // The installation's "user" pointer must name the signed-in user.
        assertEquals(user.getObjectId(), ParseInstallation.getCurrentInstallation().getParseObject("user").getObjectId());
        return user;
    }

    private static SignInActivity signInWithFacebook() {
        SignInActivity activity = openSignIn();
        activity.findViewById(R.id.loginWithFbButton).performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();

        // What Facebook's login activity hands back: an access token for the asked permissions.
        String appId = FacebookSdk.getApplicationId();
        // The token grants the same two permissions the request asks for, so the login sees every
        // asked permission granted.
        AccessToken token = new AccessToken("token", appId, "fb-1", Arrays.asList("email", "user_birthday"), null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        LoginClient.Request request = new LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK,
                new HashSet<>(Arrays.asList("email", "user_birthday")), DefaultAudience.FRIENDS, "rerequest", appId, "auth");
        // LoginFragment reads the outcome under RESULT_KEY; a token result here means a successful
        // login.
        Intent result = new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.Companion.createTokenResult(request, token));
        // The result is matched to the login request by the intent captured when the button was
        // clicked.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, result);
        return activity;
    }

    @Test
    public void facebookProfileIsSavedOnTheParseUser() throws Exception {
        // A unique email makes findUserMeta match only this run's row.
        String email = "fb" + System.nanoTime() + "@example.com";
        // The birthday is given as month/day/year and the location as "city, country".
        GraphStandIn.answerMe(new JSONObject().put("id", "fb-1").put("name", "Asha Rao").put("email", email)
                .put("birthday", "04/23/1990").put("location", new JSONObject().put("name", "Pune, India")));
        SignInActivity activity = signInWithFacebook();
        ParseUser user = waitForSignedInUser(activity, email);
        assertEquals("Facebook", user.getString("loginMethod"));
        assertEquals("Asha Rao", user.getString("fullname"));
        // The birthday "04/23/1990" is stored as dob "23/04/1990" and yearOfBirth 1990.
        assertEquals("23/04/1990", user.getString("dob"));
        assertEquals(1990, user.getInt("yearOfBirth"));
        assertNotNull(user.getDate("birthday"));
        // The location "Pune, India" is split at the comma into location "Pune" and country
        // "India".
        assertEquals("Pune", user.getString("location"));
        assertEquals("India", user.getString("country"));
    }

    @Test
    public void aFailedFacebookProfileRequestIsToldAndTheScreenStays() throws Exception {
        // A Graph error body in place of the profile leads to a generic toast, with no sign-in.
        GraphStandIn.answerMe(new JSONObject().put("error", new JSONObject().put("message", "Session expired").put("code", 190)));
        SignInActivity activity = signInWithFacebook();
        waitUntil(() -> "Something went wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedUserMetaLookupLinksNothing() {
        startDashboard();
        // A lookup that ends in an exception, with no object, must leave the user without a
        // "userMeta" link.
        new UserMetaHandlerCallBack().done(null, new ParseException(ParseException.CONNECTION_FAILED, "offline"));
        assertFalse(ParseUser.getCurrentUser().has("userMeta"));
    }

    private static void signInWithGoogle(SignInActivity activity, String id, String email) throws Exception {
        activity.findViewById(R.id.loginWithGoogleButton).performClick();
        ShadowActivity.PermissionsRequest permission = shadowOf(activity).getLastRequestedPermission();
        // The Google button first asks for GET_ACCOUNTS; only a granted answer goes on to start
        // the sign-in activity.
        assertEquals(Manifest.permission.GET_ACCOUNTS, permission.requestedPermissions[0]);
        activity.onRequestPermissionsResult(permission.requestCode, permission.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();

        // What Google's sign-in activity hands back: the chosen account.
        GoogleSignInAccount account = GoogleSignInAccount.zab(new JSONObject().put("id", id).put("email", email)
                .put("displayName", "Ravi Kumar").put("expirationTime", String.valueOf(Long.MAX_VALUE / 2))
                .put("obfuscatedIdentifier", id).put("grantedScopes", new JSONArray()).toString());
        // Success status plus the account under the keys that are read back from the result
        // intent.
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void googleAccountSignsUpThenSignsInAgain() throws Exception {
        // The unique id also becomes the Parse username.
        String id = "g" + System.nanoTime();
        String email = id + "@example.com";
        SignInActivity activity = openSignIn();
        signInWithGoogle(activity, id, email);
        ParseUser user = waitForSignedInUser(activity, email);
        assertEquals(id, user.getUsername());
        assertEquals("Google", user.getString("loginMethod"));

        // After logging out, a second sign-in with the same Google id must find the existing user
        // instead of creating one, so the object ids match.
        ParseUser.logOut();
        SignInActivity again = openSignIn();
        signInWithGoogle(again, id, email);
        waitUntil(again::isFinishing);
        assertEquals(user.getObjectId(), ParseUser.getCurrentUser().getObjectId());
    }

    @Test
    public void googleSignInWaitsForTheAccountsPermission() {
        SignInActivity activity = openSignIn();
        activity.findViewById(R.id.loginWithGoogleButton).performClick();
        ShadowActivity.PermissionsRequest permission = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(permission.requestCode, permission.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // A denied permission shows the not-granted message and starts no sign-in.
        assertEquals(activity.getString(R.string.permissions_not_granted), ShadowToast.getTextOfLatestToast());
    }
}
