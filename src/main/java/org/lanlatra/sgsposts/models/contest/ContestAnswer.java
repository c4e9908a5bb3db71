/*
 * Maps the Parse class "Answer" and lets an answer cross Android components as a Parcelable.
 * writeToParcel flattens seven string fields and the creation date, and the Parcel constructor
 * reads them back in the same order into a fresh object through put.
 */
package org.lanlatra.sgsposts.models.contest;

import android.os.Parcel;
import android.os.Parcelable;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Answer")
public class ContestAnswer extends ParseObject implements Parcelable {

    public  static String PF_ANSWER_OBJECTID = "objectId",
            PF_ANSWER_USERMETA = "userMeta",
            PF_ANSWER_USER = "user",
            PF_ANSWER_FULLNAME = "fullname",
            PF_ANSWER_CONTEST = "contest",
            PF_ANSWER_CONTESTID = "contestId",
            PF_ANSWER_ANSWER = "answer",
            PF_ANSWER_CREATEDAT = "createdAt";

    public ContestAnswer() {
    }

    /**
     * Skips null values, so a field that was absent when written stays absent after reading
     * instead of being stored under its key.
     */
    private void putValues(String key, Object value) {
        if (value != null)
            put(key, value);
    }

    /**
     * Reads must match writeToParcel field for field and in order; swapping two lines would
     * silently store each value under the other's key.
     */
    protected ContestAnswer(Parcel in) {
        putValues(PF_ANSWER_OBJECTID, in.readString());
        putValues(PF_ANSWER_USERMETA, in.readString());
        putValues(PF_ANSWER_USER, in.readString());
        putValues(PF_ANSWER_FULLNAME, in.readString());
        putValues(PF_ANSWER_CONTEST, in.readString());
        putValues(PF_ANSWER_CONTESTID, in.readString());
        putValues(PF_ANSWER_ANSWER, in.readString());
        // createdAt comes back as the Serializable Date that writeToParcel wrote, and is stored
        // here as an ordinary key.
        putValues(PF_ANSWER_CREATEDAT, in.readSerializable());
    }

    public static final Creator<ContestAnswer> CREATOR = new Creator<ContestAnswer>() {
        @Override
        public ContestAnswer createFromParcel(Parcel in) {
            return new ContestAnswer(in);
        }

        @Override
        public ContestAnswer[] newArray(int size) {
            return new ContestAnswer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format that the Parcel constructor depends on.
        dest.writeString(getObjectId());
        dest.writeString(getUserMeta());
        dest.writeString(getUser());
        dest.writeString(getFullName());
        dest.writeString(getContest());
        dest.writeString(getContestId());
        dest.writeString(getAnswer());
        dest.writeSerializable(getCreatedAt());
    }

    public String getUserMeta() {
        return getString(PF_ANSWER_USERMETA);
    }

    public String getUser(){
        return getString(PF_ANSWER_USER);
    }

    public String getFullName() {
        return getString(PF_ANSWER_FULLNAME);
    }

    public String getContest() {
        return getString(PF_ANSWER_CONTEST);
    }

    public String getContestId() {
        return getString(PF_ANSWER_CONTESTID);
    }

    public String getAnswer() {
        return getString(PF_ANSWER_ANSWER);
    }
}
