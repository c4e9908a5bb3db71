/*
 * Both sign-in paths end in onSignedIn. Facebook goes through LoginManager and its registered
 * callback, and its result comes back via callbackManager in onActivityResult. Google first asks
 * for GET_ACCOUNTS; if it is granted, the Google sign-in intent is started and its result is
 * handled by GooglePlusHandler. If that handler reports USERNAME_TAKEN, a plain Parse login with
 * the account id is attempted instead. onSignedIn hides the shared progress dialog, then either
 * toasts the error or links the installation, queries UserMeta and finishes.
 */
package org.lanlatra.sgsposts;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Arrays;

import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.parsehandlers.ParseCoreConstants;
import org.lanlatra.sgsposts.parsehandlers.callbacks.UserMetaHandlerCallBack;
import org.lanlatra.sgsposts.util.FacebookHandler;
import org.lanlatra.sgsposts.util.GooglePlusHandler;
import org.lanlatra.sgsposts.util.ParseUtility;
import org.lanlatra.sgsposts.util.PermissionUtil;
import org.lanlatra.sgsposts.util.Utils;

/**
 * Sign-in with Facebook or Google. Either way the profile ends up on the current Parse user, the
 * installation is linked to that user, and the user's UserMeta is found or created.
 */
public class SignInActivity extends AppCompatActivity {
    /**
     * Request codes that tell the Google result and the permission answer apart. Every other
     * activity result is handed to Facebook's callbackManager, so these must not match codes it
     * waits for.
     */
    private static final int RC_GOOGLE_SIGN_IN = 9001;
    private static final int RC_ACCOUNTS_PERMISSION = 9002;

    /**
     * Created in onCreate. It must receive the activity results so that the registered Facebook
     * callback fires.
     */
    private CallbackManager callbackManager;
    /**
     * One dialog shared by both handlers. onSignedIn hides it whatever the outcome.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialized before LoginManager and the Facebook callback are used below.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_signin);
        progressDialog = new ProgressDialog(this);

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The dialog appears only after Facebook succeeds. It stays up while the profile
                // is fetched, until onSignedIn hides it.
                Utils.showProgressDialog(progressDialog);
                new FacebookHandler(SignInActivity.this, progressDialog).getFacebookUserInformation(e -> onSignedIn(e));
            }

            // A cancelled Facebook login leaves the screen as it is and shows no message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(SignInActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        findViewById(R.id.loginWithFbButton).setOnClickListener(v -> LoginManager.getInstance().logInWithReadPermissions(
                this, Arrays.asList("public_profile", "email", "user_birthday", "user_location")));
        // Google sign-in does not start here; it waits for the permission answer in
        // onRequestPermissionsResult.
        findViewById(R.id.loginWithGoogleButton).setOnClickListener(v -> ActivityCompat.requestPermissions(
                this, new String[] {Manifest.permission.GET_ACCOUNTS}, RC_ACCOUNTS_PERMISSION));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to other permission requests are ignored once super has seen them.
        if (requestCode != RC_ACCOUNTS_PERMISSION) {
            return;
        }
        if (PermissionUtil.verifyPermissions(grantResults)) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail().requestProfile().build();
            // The result comes back to onActivityResult under RC_GOOGLE_SIGN_IN.
            startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), RC_GOOGLE_SIGN_IN);
        } else {
            Toast.makeText(this, R.string.permissions_not_granted, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook login flow returns through this branch.
        if (requestCode != RC_GOOGLE_SIGN_IN) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
            return;
        }
        final GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        new GooglePlusHandler(this, progressDialog).getGooglePlusProfileInformation(result, e -> {
            // A returning account is already signed up: it signs in with the same credentials.
            if (e != null && e.getCode() == ParseException.USERNAME_TAKEN) {
                // The user passed to the login callback is ignored; onSignedIn reads
                // ParseUser.getCurrentUser() instead.
                String accountId = result.getSignInAccount().getId();
                ParseUser.logInInBackground(accountId, accountId, (user, loginError) -> onSignedIn(loginError));
            } else {
                onSignedIn(e);
            }
        });
    }

    /**
     * A null e means success. Any other value is shown as a toast, and the activity stays open so
     * the user can retry.
     */
    private void onSignedIn(ParseException e) {
        Utils.hideProgressDialog(progressDialog);
        if (e != null) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        ParseUser user = ParseUser.getCurrentUser();
        // Links this installation to the signed-in user's object id before the activity closes.
        ParseUtility.subscribeWithUser(user.getObjectId());
        // UserMeta is matched by the emailAddress stored on the user. The callback holds no
        // reference to this activity, so it can still run after finish below.
        ParseQuery.getQuery(ParseCoreConstants.USERMETA_OBJECT).whereEqualTo("emailAddress", user.getString("emailAddress"))
                .getFirstInBackground(new UserMetaHandlerCallBack());
        // Closes without waiting for the UserMeta query and returns to the screen that started
        // sign-in.
        finish();
    }
}
