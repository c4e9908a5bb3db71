/*
 * Fetches the signed-in Facebook profile through a Graph "me" request and copies it onto the
 * current Parse user. getFacebookUserInformation builds and fires the asynchronous request. Its
 * callback parses id, name, email, location, birthday and picture, then hands them to
 * saveFbDetails, which writes the fields on a new thread and saves with the caller's SaveCallback.
 * Each failure path hides the shared progress dialog and shows a Toast; on success the dialog is
 * left to the caller's callback.
 */
package org.lanlatra.sgsposts.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.lanlatra.sgsposts.interfaces.ParseUserResponse;

public class FacebookHandler{

    /**
     * The context is used for Toasts; the dialog comes from the caller and is only ever hidden
     * here, never shown.
     */
    private Context mContext;
    private ProgressDialog pDialog;
    ParseUserResponse mParseCallback;
    public FacebookHandler(Context context, ProgressDialog progressDialog) {
        mContext = context;
        pDialog = progressDialog;

    }


    /**
     * Returns at once; the result arrives later through userSaveCallback, or as a Toast if the
     * profile cannot be read or no Parse user is logged in.
     */
    public void getFacebookUserInformation(final SaveCallback userSaveCallback) {
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(
                            JSONObject object,
                            GraphResponse response) {
                        if (object == null) {
                            // The request failed, for example on a network error or an expired token.
                            Utils.hideProgressDialog(pDialog);
                            Toast.makeText(mContext, "Something went wrong.", Toast.LENGTH_LONG).show();
                            return;
                        }
                        try {

                            Log.e("iii--fb-", object.toString());

                            // id, name and email are read with getString, which throws
                            // JSONException if any is missing, so a profile without an email ends
                            // in the catch below; the other fields start empty and stay so when
                            // absent.
                            String fbId = object.getString("id"), fbName = object.getString("name"), fbEmail = object.getString("email"), fbProfilePicUrl = "",
                                    fbLocationCity = "", fbDob = "", fbLocationCountry = "";
                            if(object.has("location")) {
                                //PUNE, INDIA
                                String[] loc = object.getJSONObject("location").get("name").toString().split(",");
                                // Splits on commas: "Lyon, France" gives city Lyon and country
                                // France, while a name with no comma keeps the whole text as the
                                // city and falls back to the country INDIA.
                                fbLocationCity = loc[0].trim(); if(loc.length > 1) fbLocationCountry = loc[1].trim(); else fbLocationCountry = "INDIA";
                            }
                            if (object.has("birthday")) {
                                // Backslashes are stripped from the date text before it is passed
                                // on.
                                fbDob = object.getString("birthday").replace("\\", "");
                            }
                            if (object.has("picture")) {
                                // The URL sits under picture.data.url; its size follows the
                                // width(300) asked for in the fields below.
                                fbProfilePicUrl = object.getJSONObject("picture").getJSONObject("data").getString("url");
                            }

                            saveFbDetails(fbId, fbName, fbEmail, fbLocationCity , fbLocationCountry, fbDob, fbProfilePicUrl,userSaveCallback);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.hideProgressDialog(pDialog);
                            Toast.makeText(mContext, "App permissions has been revoked from facebook settings.Please try logging in again."+e.getMessage(), Toast.LENGTH_LONG).show();
                            return;
                        }

                    }

                });


        Bundle parameters = new Bundle();
        // The Graph API returns only the listed fields, so any field read in the callback must
        // also appear here.
        parameters.putString("fields", "id,name,email,gender,birthday,location,picture.width(300)");
        request.setParameters(parameters);
        request.executeAsync();

    }

    private void saveFbDetails(final String fbId, final String fbName, final String fbEmail, final String fbLocationCity,final  String fbLocationCountry, final String fbDob, final String fbProfilePicUrl,final SaveCallback userSaveCallback) {
        // Work moves off the calling thread; the user is then saved in the background and
        // userSaveCallback reports the outcome.
        new Thread(new Runnable() {
            @Override
            public void run() {

                ParseUser fbUser =   ParseUser.getCurrentUser();
                if(fbUser!=null) {

                    fbUser.put("emailAddress",fbEmail);
                    fbUser.put("fullname_lower", fbName.toLowerCase());
                    fbUser.put("fullname", fbName);
                    fbUser.put("loginMethod", "Facebook");

                    if(fbDob!=null && fbDob.length()>0) {
                        fbUser.put("dob", AppUtility.getInstance().birthDayFacebookFormat(fbDob));
                        fbUser.put("birthday", AppUtility.getInstance().birthDayServerFacebookFormat(fbDob));
                        // Reads back the "dob" value put two lines above, so it must stay after
                        // that put.
                        fbUser.put("yearOfBirth",AppUtility.getInstance().yearOfBirth((String) fbUser.get("dob")));
                    }
                    if(fbLocationCity!=null && fbLocationCity.length()>0) {
                        fbUser.put("location", fbLocationCity);
                    }
                    if(fbLocationCountry!=null && fbLocationCountry.length()>0) {
                        fbUser.put("country", fbLocationCountry);
                    }

                    // The URL defaults to the empty string, so no links are set when no picture
                    // came back; one URL fills all three size fields.
                    if (!fbProfilePicUrl.isEmpty()) {

                        fbUser.put("pictureLink", fbProfilePicUrl);
                        fbUser.put("thumbnailLink", fbProfilePicUrl);
                        fbUser.put("largeLink", fbProfilePicUrl);

                    }

                    // These flags are set on every Facebook save, whatever values the user had
                    // before.
                    fbUser.put("socialLogin", true);
                    fbUser.put("isFirstLogin", true);
                    fbUser.put("isOnboardOk", true);
                    fbUser.put("AutoDownloadOnWifi",true);
                    fbUser.put("AutoDownloadOnMobileData",true);
                    fbUser.saveInBackground(userSaveCallback);


                }else{
                    // This thread has no Looper: the dialog and the Toast are handled on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Utils.hideProgressDialog(pDialog);
                            Toast.makeText(mContext,"Something went wrong.",Toast.LENGTH_LONG).show();
                        }
                    });
                    return;
                }

            }
        }).start();
    }
}
