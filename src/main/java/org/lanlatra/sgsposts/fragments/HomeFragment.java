/*
 * Shows a paged feed of posts in a list, reading pages from the Parse local datastore and fetching
 * more from the server when the local store runs out. Two skip offsets drive the paging:
 * currentLocalLimit counts rows already shown, and currentRemoteLimit counts rows fetched from the
 * server and pinned locally. A server page is pinned and then read back through a local query, so
 * rows reach the list only through HandleLocalPostdata and updateUi. That callback goes to the
 * server only when shown rows have caught up with pinned ones and the device is online. Scrolling
 * to the end, pull-to-refresh and the picture/video filter overlay each start or extend this
 * cycle, and every query is given filterType.
 */
package org.lanlatra.sgsposts.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.lanlatra.sgs_posts.R;
import org.lanlatra.sgsposts.DashboardActivity;
import org.lanlatra.sgsposts.adapters.HomeFeedListNewAdapter;
import org.lanlatra.sgsposts.parsehandlers.PostAccessor;
import org.lanlatra.sgsposts.util.NetworkUtility;
import org.lanlatra.sgsposts.util.ParseUtility;
import org.lanlatra.sgsposts.util.PostsConstants;
import org.lanlatra.sgsposts.util.Utils;

public class HomeFragment extends BaseFragment implements AbsListView.OnScrollListener {
    private ListView newsFeedList;
    private HomeFeedListNewAdapter adapter = null;
    private Set<String> likedPostIds;
    private View mFooterView;
    private View mHeaderView;

    private int limit = 10;
    private int skipLimit = 0;
    /**
     * Set while a load-more is pending, so repeated scroll events at the list end start only one
     * load; it is cleared when appended rows arrive, when the list end has not moved, or on
     * refresh.
     */
    private boolean isLoading = false;
    private SwipeRefreshLayout pullToRefresh;
    private Context mContext;
    private LinearLayout progressbarLayout;
    private Utils mUtils = new Utils();
    /**
     * Skip offset for the next local-datastore query; grows by PostsConstants.LOCAL_SKIP_LIMIT
     * each time a non-empty page reaches the list, and refreshData resets it to 0.
     */
    private int currentLocalLimit = 0;
    /**
     * Skip offset for the next server query; grows by PostsConstants.REMOTE_SKIP_LIMIT after each
     * non-empty server page is pinned, so while currentLocalLimit is below it, pinned rows remain
     * unshown.
     */
    private int currentRemoteLimit = 0;
    private List<String> userLanguagesList = new ArrayList<>();
    private View view;
    /**
     * Query key passed to every post query: "publishDate" by default, or "picture" or "video"
     * while a filter button is on; it also selects the menu icon in onPrepareOptionsMenu.
     */
    private String filterType = "publishDate";


    /**
     * Load modes are passed to HandleLocalPostdata as ints; updateUi handles only 1 (replace the
     * list) and 2 (append), so PUL_TO_REFRESH falls to the default branch and changes nothing.
     */
    public enum Load_Condition {
        INITLOAD(1), LOADMORE(2), PUL_TO_REFRESH(3);

        public int getValue() {
            return value;
        }

        private int value;

        Load_Condition(int value) {
            this.value = value;
        }
    }

    /**
     * Mandatory empty constuctor
     */
    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework does not call onCreateOptionsMenu, and the filter action
        // never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_home_fragment, container, false);
        // Kept for the connectivity checks made later from the query callbacks.
        mContext = getActivity();
        init(view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_dashboard, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs again after each invalidateOptionsMenu call from the filter overlay, so the icon
        // follows filterType; any other value gets the plain filter icon.
        final MenuItem item = menu.findItem(R.id.action_filter);
        if ("picture".equalsIgnoreCase(filterType)) {
            item.setIcon(R.drawable.imagefilter);
        } else if ("video".equalsIgnoreCase(filterType)) {
            item.setIcon(R.drawable.videofilter);
        } else {
            item.setIcon(R.drawable.ic_filter_list);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_filter) {
            showFilterDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The filter overlay is part of the activity layout, not this fragment's view, so it has
        // to be hidden here or it stays on screen after the fragment is gone.
        final View root = getActivity().findViewById(R.id.filter_dialog);
        if (root.getVisibility() == View.VISIBLE) {
            root.setVisibility(View.GONE);
        }
    }

    private void showFilterDialog() {
        // Works as a toggle: tapping the filter action while the overlay is shown hides it at
        // once, with no animation.
        final View root = getActivity().findViewById(R.id.filter_dialog);
        if (root.getVisibility() == View.VISIBLE) {
            root.setVisibility(View.GONE);
            return;
        }
        final View images = root.findViewById(R.id.ll_images);
        final View videos = root.findViewById(R.id.ll_videos);
        final Button btnImages = (Button) root.findViewById(R.id.btnImages);
        final Button btnVideos = (Button) root.findViewById(R.id.btnVideos);

        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        // Made visible before the fade-in starts so the animation is drawn; the end callback only
        // keeps that state.
        root.setVisibility(View.VISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                root.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Played after a filter choice; when it ends the overlay is hidden and the menu is rebuilt
        // so the icon matches the new filterType.
        final Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                root.setVisibility(View.GONE);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Listeners are set again on every opening and replace the previous ones. A tap on Images
        // toggles: if pictures were already selected it clears both highlights and goes back to
        // "publishDate", otherwise it highlights Images, clears Videos and selects "picture".
        images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if ("picture".equalsIgnoreCase(filterType)) {
                    images.setBackgroundColor(getResources().getColor(R.color.filter_unselected));
                    videos.setBackgroundColor(getResources().getColor(R.color.filter_unselected));
                    btnImages.setTextColor(getResources().getColor(R.color.orange));
                    btnVideos.setTextColor(getResources().getColor(R.color.orange));
                    filterType = "publishDate";
                } else {
                    images.setBackgroundColor(getResources().getColor(R.color.filter_selected));
                    videos.setBackgroundColor(getResources().getColor(R.color.filter_unselected));
                    btnImages.setTextColor(getResources().getColor(R.color.white));
                    btnVideos.setTextColor(getResources().getColor(R.color.orange));
                    filterType = "picture";

                }

                // The new filter reaches the list only through refreshData, which resets both
                // offsets and reloads from the first page.
                root.startAnimation(fadeOut);
                skipLimit = 0;
                getActivity().invalidateOptionsMenu();
                refreshData();

            }
        });

        // Mirrors the Images handler and toggles between "video" and "publishDate", so no more
        // than one of the two buttons is highlighted.
        videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if ("video".equalsIgnoreCase(filterType)) {
                    images.setBackgroundColor(getResources().getColor(R.color.filter_unselected));
                    videos.setBackgroundColor(getResources().getColor(R.color.filter_unselected));
                    btnImages.setTextColor(getResources().getColor(R.color.orange));
                    btnVideos.setTextColor(getResources().getColor(R.color.orange));
                    filterType = "publishDate";
                } else {
                    videos.setBackgroundColor(getResources().getColor(R.color.filter_selected));
                    images.setBackgroundColor(getResources().getColor(R.color.filter_unselected));
                    btnVideos.setTextColor(getResources().getColor(R.color.white));
                    btnImages.setTextColor(getResources().getColor(R.color.orange));
                    filterType = "video";
                }
                root.startAnimation(fadeOut);
                skipLimit = 0;
                getActivity().invalidateOptionsMenu();
                refreshData();

            }
        });
        root.startAnimation(animation);
    }

    private void dismissFilterDialog() {
        getActivity().findViewById(R.id.filter_dialog).setVisibility(View.GONE);
    }


    /**
     * Intializes all the views in the view.
     *
     * @param view main layout of the fragment.
     */
    private void init(View view) {
        // Clears scroll paging state so the first scroll to the end can start a load.
        lastLoadedItem = 0;
        isLoading = false;
        newsFeedList = (ListView) view.findViewById(R.id.list_news_feed);
        progressbarLayout = (LinearLayout) view.findViewById(R.id.progressbarLayout);
        pullToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh);


        // Footer shown under the list while a load-more is in progress; onScroll adds it and the
        // callbacks remove it.
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.loading_view, null);

        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_view, null);

        // A swipe calls refreshData after a 1000 ms delay; the spinner is stopped later by
        // updateUi's INITLOAD branch, or by HandleRemotePostdata when a page is empty or fails.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //code for the refreshing the list goes here
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 1000);
            }
        });


        newsFeedList.setOnScrollListener(this);


        ((DashboardActivity) getActivity()).getSupportActionBar().setTitle(PostsConstants.APP_TITLE);
        ((DashboardActivity) getActivity()).clearFragmentStack();

        // With no stored languages the feed falls back to "english", which is also subscribed as a
        // channel.
        userLanguagesList = ParseUtility.getLanguagesFromInstallation();

        if (userLanguagesList == null || userLanguagesList.isEmpty()) {
            userLanguagesList = new ArrayList<String>();
            userLanguagesList.add("english");
            ParseUtility.subscribeWithChannels(userLanguagesList);
        }

        PostAccessor post = new PostAccessor();
        // The first load reads the local store from currentLocalLimit; HandleLocalPostdata then
        // decides whether to show those rows or go to the server first.
        post.queryPostData(currentLocalLimit, new HandleLocalPostdata(Load_Condition.INITLOAD.getValue()), userLanguagesList, true, filterType);

    }

    /**
     * Restarts paging from the first page. Online it fetches from the server, and because
     * currentLocalLimit is now 0 the pinned posts are replaced; offline it reads the local store
     * as INITLOAD.
     */
    private void refreshData() {
        lastLoadedItem = 0;
        isLoading = false;
        this.currentLocalLimit = 0;
        this.currentRemoteLimit = 0;
        if (NetworkUtility.checkConnectivity(mContext)) {
            PostAccessor post = new PostAccessor();
            post.queryPostData(currentRemoteLimit, new HandleRemotePostdata(), userLanguagesList, false, filterType);

        } else {

            PostAccessor post = new PostAccessor();
            post.queryPostData(currentLocalLimit, new HandleLocalPostdata(Load_Condition.INITLOAD.getValue()), userLanguagesList, true, filterType);
        }
    }

    /**
     *This is implemented a FindCallback to handle the post data returned from the parse.
     *List<ParseObject> is the list of post objects returned from parse.
     */

    private class HandleLocalPostdata implements FindCallback<ParseObject> {
        /**
         * Load_Condition value handed to updateUi, which decides between replacing and appending.
         */
        int loadCondition;

        HandleLocalPostdata(int loadCondition) {
            this.loadCondition = loadCondition;
        }

        public void done(List<ParseObject> postList, ParseException e) {
            Log.e("local", currentLocalLimit + " - " + currentRemoteLimit);

            if (e == null) {
                // Rows are shown straight away only when pinned rows remain unshown. For example,
                // after a refresh both offsets are 0 and 0 < 0 fails, so online the server is
                // asked first; once a page is pinned and currentRemoteLimit has grown to
                // REMOTE_SKIP_LIMIT, the local read from 0 passes this test.
                if (postList != null && postList.size() > 0 && currentLocalLimit < currentRemoteLimit) {
                    likedPostIds = mUtils.getUserIsLiked();
                    updateUi(loadCondition, postList);
                } else {
                    // Local rows are used up or the store was empty, so when online the next
                    // server page is fetched from currentRemoteLimit, and LoadmoreDisableCallback
                    // removes the footer if nothing comes back.
                    if (NetworkUtility.checkConnectivity(mContext)) {
                        PostAccessor post = new PostAccessor();
                        post.queryPostData(currentRemoteLimit, new LoadmoreDisableCallback(), userLanguagesList, false, filterType);
                    } else if (postList != null && postList.size() > 0) {
                        likedPostIds = mUtils.getUserIsLiked();
                        updateUi(loadCondition, postList);
                    } else if (mFooterView.getVisibility() == View.VISIBLE) {
                        newsFeedList.removeFooterView(mFooterView);
                    }

                }

            } else {
                e.printStackTrace();
            }
        }

    }


    /**
     * This method is used to update the UI with the post data.
     * It loads the initial post data if Load_Condition is INITLOAD;
     * Appends more post data if Load_Condition is LOADMORE.
     *
     * @param loadCondition  is an indicator for post data loading
     * @param postList - List of parse objects returned from parse server
     */
    private void updateUi(int loadCondition, List<ParseObject> postList) {
        // Case labels are the int values of INITLOAD (1) and LOADMORE (2).
        switch (loadCondition) {
            case 1:
                if (postList != null && postList.size() > 0) {
                    // Only the replacing load ends the pull-to-refresh spinner.
                    if (pullToRefresh.isRefreshing()) {
                        pullToRefresh.setRefreshing(false);
                    }
                    // The offset moves by a fixed step, not by postList.size(), so the next local
                    // skip counts this page as a full one.
                    currentLocalLimit = currentLocalLimit + PostsConstants.LOCAL_SKIP_LIMIT;
                    setAdapter(postList);
                }
                break;
            case 2:
                // With no adapter yet there is nothing to append to, and isLoading and the footer
                // are left as they are.
                if (adapter != null) {
                    if (postList != null && postList.size() > 0) {
                        currentLocalLimit = currentLocalLimit + PostsConstants.LOCAL_SKIP_LIMIT;
                        adapter.addMoreData(postList);
                        isLoading = false;
                    }
                    // The footer is removed even for an empty page, but isLoading is cleared only
                    // when rows were appended.
                    newsFeedList.removeFooterView(mFooterView);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Handles a page fetched from the server. currentRemoteLimit advances only when rows arrived.
     * An error or an empty list stops the refresh spinner, and an empty fresh load (a filter with
     * no match) shows an empty list.
     */
    private class HandleRemotePostdata implements FindCallback<ParseObject> {
        public void done(List<ParseObject> postList, ParseException e) {
            Log.e("Remote ", currentLocalLimit + " - " + currentRemoteLimit);
            if (e == null) {
                if (postList != null && postList.size() > 0) {
                    try {
                        // The first server page replaces the whole "Posts" pin group, so posts
                        // from an earlier filter or refresh are not read back; later pages add to
                        // that group.
                        if (currentLocalLimit == 0) {
                            ParseObject.unpinAll("Posts");
                        }
                        ParseObject.pinAll("Posts", postList);
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                    // The new page is read back from the local store at the current local offset:
                    // from 0 it replaces the list, otherwise it is appended.
                    if (currentLocalLimit == 0) {
                        PostAccessor post = new PostAccessor();
                        post.queryPostData(currentLocalLimit, new HandleLocalPostdata(Load_Condition.INITLOAD.getValue()), userLanguagesList, true, filterType);
                    } else {
                        PostAccessor post = new PostAccessor();
                        post.queryPostData(currentLocalLimit, new HandleLocalPostdata(Load_Condition.LOADMORE.getValue()), userLanguagesList, true, filterType);
                    }
                    // Advanced after the local query is issued; the local callback compares
                    // currentLocalLimit with this value to tell whether unshown pinned rows exist.
                    currentRemoteLimit = currentRemoteLimit + PostsConstants.REMOTE_SKIP_LIMIT;

                }
            }
            if (e != null || postList == null || postList.isEmpty()) {
                pullToRefresh.setRefreshing(false);
                if (e == null && currentLocalLimit == 0) {
                    setAdapter(new ArrayList<ParseObject>());
                }
            }
        }
    }

    /**
     * Used when local data has run out while online. An empty server page means there is nothing
     * more to load, and a failed one (a null list) ends the load too: either way the loading footer
     * is removed. isLoading stays set until a refresh.
     */
    private class LoadmoreDisableCallback extends HandleRemotePostdata{
        @Override
        public void done(List<ParseObject> postList, ParseException e) {
            super.done(postList, e);
            if(postList == null || postList.size() == 0){
                if (mFooterView.getVisibility() == View.VISIBLE) {
                    newsFeedList.removeFooterView(mFooterView);
                }
            }
        }
    }

    /**
     * This method is used to laod the ListView with data from server.
     *
     * @param postList - List of parseObjects returned from server.
     */
    private void setAdapter(List<ParseObject> postList) {
        // A new adapter is built on every call, so each INITLOAD drops the rows shown before; the
        // progress layout is hidden once data or an empty result arrives.
        progressbarLayout.setVisibility(View.GONE);
        newsFeedList.setVisibility(View.VISIBLE);
        adapter = new HomeFeedListNewAdapter(getActivity(), postList, likedPostIds);
        newsFeedList.setAdapter(adapter);
        newsFeedList.setDividerHeight(0);
    }

    /**
     * This variable is defined as a class variable so that it can be used in the methods to load paging data.
     */
    private int lastLoadedItem;

    /**
     * This method is used to find when the last item of the current list is reached,
     * Through this the next/more post data load and addmore UI updation is determined.
     *
     * @param view
     * @param firstVisibleItem
     * @param visibleItemCount
     * @param totalItemCount
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // With no adapter or an empty list there is nothing to page from, which also keeps an
        // empty filter result from starting a load-more.
        if (newsFeedList.getAdapter() == null) {
            return;
        }

        if (newsFeedList.getAdapter().getCount() == 0) {
            return;
        }

        // Position just past the last visible row. For example, first 5 and count 10 give 15, and
        // with 15 items 15 >= 15 means the list end is on screen, so a load starts.
        int lastItem = firstVisibleItem + visibleItemCount;

        if (lastItem >= totalItemCount && !isLoading) {
            isLoading = true;
            // The footer is added as non-selectable; it raises totalItemCount, and isLoading stops
            // later scroll events from adding it twice.
            newsFeedList.addFooterView(mFooterView, null, false);
            // After 1000 ms the next local page is read as LOADMORE if the end position differs
            // from the one that last started a load. If it is the same, the list has not grown
            // since then, so the footer is removed and loading is allowed again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (lastLoadedItem != lastItem) {
                        lastLoadedItem = lastItem;
                        PostAccessor post = new PostAccessor();
                        post.queryPostData(currentLocalLimit, new HandleLocalPostdata(Load_Condition.LOADMORE.getValue()), userLanguagesList, true, filterType);
                    } else {
                        isLoading = false;
                        newsFeedList.removeFooterView(mFooterView);
                    }

                }
            }, 1000);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onLoadFragment() {
        // Does nothing until onCreateView has run; after that it only warns when offline and
        // reloads no data.
        if (view != null) {
            if (!NetworkUtility.checkConnectivity(getActivity())) {
                Toast.makeText(getActivity(), PostsConstants.NETWORK_UN_AVAILABLE, Toast.LENGTH_SHORT).show();

            }
        }


    }
}
