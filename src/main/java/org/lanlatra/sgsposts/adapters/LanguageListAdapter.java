/*
 * Binds a list of languages to rows that each show a coloured icon badge, a capitalised name and a
 * toggle, and keeps which toggles are on in the static switchStates array. The constructor and
 * refreshData mark a language as on when its name appears in the given languages list, and
 * mDefaultSwitchStates keeps the constructor's selection. Toggling a row updates switchStates,
 * enables the save button only when the selection differs from that default, and redraws the list.
 * The "english" row shows a default label in place of its toggle.
 */
package org.lanlatra.sgsposts.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lanlatra.sgs_posts.R;

public class LanguageListAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> languageTextList;
    private List<String> languageIconTexts;
    private List<String> languageIconBgs;
    private List lang;
    /**
     * Static, so it is shared by every adapter instance; the latest constructor or refreshData
     * call replaces it, and row listeners read whichever array is current.
     */
    public static boolean[] switchStates;
    private RelativeLayout mSavebtn;
    /**
     * Selection as it stood at construction, compared with switchStates to decide whether save is
     * enabled.
     */
    public boolean[] mDefaultSwitchStates;

    /**
     * The icon text and background lists are indexed by row position, so they need at least as
     * many entries as languageTextList.
     */
    public LanguageListAdapter(Context applicationContext, List<String> languageTextList, List<String> languageIconText, List<String> languageIconBgs, List languages, RelativeLayout saveBtn) {
        this.mContext = applicationContext;
        this.languageTextList = languageTextList;
        this.languageIconTexts = languageIconText;
        this.languageIconBgs = languageIconBgs;
        this.mSavebtn = saveBtn;
        // A list of its own when none is given, so refreshData can clear and refill it.
        this.lang = languages != null ? languages : new ArrayList<>();
        switchStates = new boolean[languageTextList.size()];
        mDefaultSwitchStates = new boolean[languageTextList.size()];

        // Marks each row whose name equals an entry in languages; for example, names [english,
        // hindi, tamil] with languages [tamil] give [false, false, true], and break stops at the
        // first match.
        if (languages != null) {
            for (int i = 0; i < languageTextList.size(); i++) {
                for (int j = 0; j < languages.size(); j++) {
                    if (languageTextList.get(i).equals(languages.get(j))) {
                        switchStates[i] = true;
                        mDefaultSwitchStates[i] = true;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public int getCount() {
        return languageTextList.size();
    }

    /**
     * No item objects are exposed; callers work with positions, which getItemId returns unchanged.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View rootView, ViewGroup parent) {

        ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Views are looked up only for a newly inflated row; a recycled row reuses the ViewHolder
        // stored in its tag.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.language_list_row, parent, false);

            TextView languageName = (TextView) rootView.findViewById(R.id.language_name);
            TextView iconText = (TextView) rootView.findViewById(R.id.icon_text);
            TextView defaultText = (TextView) rootView.findViewById(R.id.default_text);
            ToggleButton mySwitch = (ToggleButton) rootView.findViewById(R.id.switch_button);
            FrameLayout roundedView = (FrameLayout) rootView.findViewById(R.id.rounded_view);
            holder = new ViewHolder(languageName, iconText, mySwitch, roundedView, defaultText);
            rootView.setTag(holder);

        } else {
            holder = (ViewHolder) rootView.getTag();
        }

        final TextView langName = holder.getLanguageName();
        TextView iconText = holder.getIconText();
        final ToggleButton mySwitch = holder.getMySwitch();
        FrameLayout roundedView = holder.getRoundedView();
        TextView defaultText = holder.getDefaultText();

        // Block toggling briefly while the row is being (re)bound
        mySwitch.setClickable(false);
        // The Handler posts to the calling thread's looper, the UI thread for getView, and
        // re-enables clicks after 500 ms.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        mySwitch.setClickable(true);
                    }
                }, 500);

        // The background is reset on each bind so that the cast to GradientDrawable and setColor
        // apply this row's colour; the drawable must be a shape for the cast to succeed.
        roundedView.setBackgroundResource(R.drawable.rounded_view);
        GradientDrawable mGradientDrawable = (GradientDrawable) roundedView.getBackground();
        // Background entries are hex without the leading hash, so "FF5722" becomes "#FF5722"; a
        // value Color.parseColor cannot read throws IllegalArgumentException.
        mGradientDrawable.setColor(Color.parseColor("#" + languageIconBgs.get(position).toString()));

        iconText.setText(languageIconTexts.get(position));

        String languageStr = languageTextList.get(position);

        // INVISIBLE rather than GONE keeps the row's layout unchanged, and because the hidden
        // switch is not shown, its listener ignores changes.
        if (languageStr.equals("english")) {
            defaultText.setVisibility(View.VISIBLE);
            mySwitch.setVisibility(View.INVISIBLE);
        } else {
            defaultText.setVisibility(View.INVISIBLE);
            mySwitch.setVisibility(View.VISIBLE);
        }

        // Capitalises the first letter, so "hindi" becomes "Hindi"; the name must be non-empty or
        // substring throws.
        languageStr = languageStr.substring(0, 1).toUpperCase() + languageStr.substring(1);

        langName.setText(languageStr);

        // The checked state is applied before this position's listener is attached, so binding
        // does not trigger the new listener.
        if (switchStates[position]) {
            mySwitch.setChecked(true);
        } else {
            mySwitch.setChecked(false);
        }

        mySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Changes on switches that are not currently shown, such as the english row's
                // hidden switch, are ignored.
                if (compoundButton.isShown()) {
                    if (compoundButton.isChecked()) {
                        switchStates[position] = true;
                    } else {
                        switchStates[position] = false;
                    }

                    // Save is only enabled when the selection differs from the initial one
                    if (Arrays.equals(switchStates, mDefaultSwitchStates)) {
                        if (mSavebtn != null) {
                            mSavebtn.setEnabled(false);
                            mSavebtn.setBackgroundResource(R.drawable.rounded_common_button_background_grey);
                        }
                    } else {
                        if (mSavebtn != null) {
                            mSavebtn.setEnabled(true);
                            mSavebtn.setBackgroundResource(R.drawable.rounded_common_button_background);
                        }
                    }
                    // Redraws the list so every row rebinds from switchStates.
                    notifyDataSetChanged();
                }

            }
        });

        return rootView;
    }

    /**
     * Replaces the row data inside the adapter's own list objects and recomputes switchStates from
     * languages, using the same name match as the constructor.
     */
    public void refreshData(List<String> languageTextList, List<String> languageIconTexts, List<String> languageIconBgs, List languages) {
        this.languageTextList.clear();
        this.languageIconTexts.clear();
        this.languageIconBgs.clear();
        this.lang.clear();

        this.languageTextList.addAll(languageTextList);
        this.languageIconTexts.addAll(languageIconTexts);
        this.languageIconBgs.addAll(languageIconBgs);
        if (languages != null) {
            this.lang.addAll(languages);
        }

        // Only switchStates is rebuilt; mDefaultSwitchStates keeps the constructor's selection,
        // and Arrays.equals is false whenever the lengths differ.
        switchStates = new boolean[languageTextList.size()];
        if (languages != null) {

            for (int i = 0; i < languageTextList.size(); i++) {
                for (int j = 0; j < languages.size(); j++) {
                    if (languageTextList.get(i).equals(languages.get(j))) {
                        switchStates[i] = true;
                        break;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds a row's subviews in the row's tag so that recycled rows skip findViewById.
     */
    private class ViewHolder {
        private TextView languageName;
        private TextView iconText;
        private ToggleButton mySwitch;
        private FrameLayout roundedView;
        private TextView defaultText;

        public ViewHolder(TextView languageName, TextView iconText, ToggleButton mySwitch, FrameLayout roundedView, TextView defaultText) {
            this.languageName = languageName;
            this.iconText = iconText;
            this.mySwitch = mySwitch;
            this.roundedView = roundedView;
            this.defaultText = defaultText;
        }

        public TextView getLanguageName() {
            return languageName;
        }

        public ToggleButton getMySwitch() {
            return mySwitch;
        }

        public TextView getIconText() {
            return iconText;
        }

        public FrameLayout getRoundedView() {
            return roundedView;
        }

        public TextView getDefaultText() {
            return defaultText;
        }

    }
}
