package org.lanlatra.sgsposts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.parse.ParseObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.lanlatra.sgs_posts.R;

import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() throws Exception {
        for (int i = 0; i < 2; i++) {
            ParseObject post = new ParseObject("Post");
            post.put("title", "Post " + i);
            post.put("text", "Text " + i);
            post.put("active", true);
            post.put("type", "text");
            post.put("languages", Arrays.asList("english"));
            post.put("publishDate", new Date(System.currentTimeMillis() + i * 1000));
            post.save();
        }
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_news_feed);
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && (list.getAdapter() == null || list.getAdapter().getCount() == 0)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("TITLE " + activity.getSupportActionBar().getTitle());
        assertTrue(list.getAdapter().getCount() >= 2);
    }
}
