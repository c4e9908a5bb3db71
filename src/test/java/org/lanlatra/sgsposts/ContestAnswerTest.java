/*
 * Checks that the contest model classes are registered as Parse subclasses, so that
 * ParseObject.create returns them by class name. It also checks that a ContestAnswer written to a
 * Parcel is read back through CREATOR with the same user, name, contest id and answer.
 */
package org.lanlatra.sgsposts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.parse.ParseObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanlatra.sgsposts.models.contest.Contest;
import org.lanlatra.sgsposts.models.contest.ContestAnswer;
import org.lanlatra.sgsposts.models.contest.ContestBanner;
import org.lanlatra.sgsposts.models.contest.Winner;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContestAnswerTest extends TestSupport {

    @Test
    public void contestClassesAreRegisteredAndAnAnswerSurvivesAParcel() {
        assertTrue(ParseObject.create("Contest") instanceof Contest);
        assertTrue(ParseObject.create("Banner") instanceof ContestBanner);
        assertTrue(ParseObject.create("Winner") instanceof Winner);

        ContestAnswer answer = (ContestAnswer) ParseObject.create("Answer");
        answer.put(ContestAnswer.PF_ANSWER_USER, "user-1");
        answer.put(ContestAnswer.PF_ANSWER_FULLNAME, "Asha Rao");
        answer.put(ContestAnswer.PF_ANSWER_CONTESTID, "contest-7");
        answer.put(ContestAnswer.PF_ANSWER_ANSWER, "B");
        Parcel parcel = Parcel.obtain();
        answer.writeToParcel(parcel, 0);
        // Rewinds the parcel so that CREATOR reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0);

        ContestAnswer copy = ContestAnswer.CREATOR.createFromParcel(parcel);
        assertEquals("user-1", copy.getUser());
        assertEquals("Asha Rao", copy.getFullName());
        assertEquals("contest-7", copy.getContestId());
        assertEquals("B", copy.getAnswer());
        // No contest object was put on the answer, so the copy has none either.
        assertEquals(null, copy.getContest());
    }
}
