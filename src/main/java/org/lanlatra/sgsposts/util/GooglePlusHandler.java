/*
 * Turns a Google sign-in result into a new Parse user and signs it up in the background. The
 * account id becomes the username, the display name, email and photo URL fill profile fields, and
 * the sign-up outcome reaches the caller through signUpCallback.
 */
package org.lanlatra.sgsposts.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

public class GooglePlusHandler {


    Context context;
    ProgressDialog pDialog;
    public GooglePlusHandler(Context context, ProgressDialog progressDialog) {

        this.context = context;
        pDialog = progressDialog;

    }

    public void getGooglePlusProfileInformation(GoogleSignInResult googlePlusResult,SignUpCallback signUpCallback) {
        // A null result does nothing: no dialog, no Toast, no callback.
        if(googlePlusResult != null){
            try {
                GoogleSignInAccount acct = googlePlusResult.getSignInAccount();
                String userName=acct.getDisplayName();
                String userId=acct.getId();
                String profileImg = null ;
                if (acct.getPhotoUrl() != null){
                    profileImg= acct.getPhotoUrl().toString();
                    Log.e("iii--profileimg--", acct.getPhotoUrl().toString() + "--");
                }
                String email = acct.getEmail();
                ParseUser user = new ParseUser();
                user.setUsername(userId);

                user.setPassword(userId);
                // Without an email the sign-up is skipped after the Toast, and signUpCallback is
                // not called.
                if(email==null){
                    Toast.makeText(context, "Turn on contacts selection in app settings", Toast.LENGTH_SHORT).show();
                }else{
                    // The dialog is shown only on this path, so hiding it is left to
                    // signUpCallback.
                    Utils.showProgressDialog(pDialog);
                    user.put("emailAddress", email);
                    user.put("fullname_lower", userName.toLowerCase());
                    user.put("fullname", userName);
                    user.put("isOnboardOk", true);
                    user.put("socialLogin", true);
                    user.put("isFirstLogin", true);
                    // One photo URL fills all three size fields; none are set when the account has
                    // no photo.
                    if(profileImg!=null) {
                        user.put("pictureLink", profileImg);
                        user.put("thumbnailLink", profileImg);
                        user.put("largeLink", profileImg);
                    }
                    user.put("loginMethod","Google");
                    user.put("AutoDownloadOnWifi",true);
                    user.put("AutoDownloadOnMobileData",true);

                    user.signUpInBackground(signUpCallback);
                }
            }catch (Exception e){
                e.printStackTrace();
                // No account or no display name: the caller hears of the failure.
                signUpCallback.done(new ParseException(e));

            }
        }

    }
}
