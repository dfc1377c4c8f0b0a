/*
 * Builds onboarding slides inside a ViewPager. getItem creates a new page fragment for each
 * position and passes the position in its arguments. Each page chooses its image and text set from
 * whether SecurePreferences holds "firstrun" and from the pager's page count, marks its dot, and
 * wires arrows that move the pager by one page. Tapping the enter text or the bottom text stores
 * "firstrun" and opens the notifications disclaimer for MainScreen.
 */
package ro.privavel.mydigi.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ro.privavel.mydigi.R;
import ro.privavel.mydigi.activities.MainScreen;
import ro.privavel.mydigi.utils.NotificationsDialog;
import ro.privavel.mydigi.utils.SecurePreferences;

/**
 * Onboarding pager of 3 pages; a page shows the two-slide set only in a pager with fewer pages.
 */
public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    public ScreenSlidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // The position bundle lets a page that FragmentStatePagerAdapter recreates build itself
        // again.
        Fragment fragment = new ScreenSlidePageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // Positions are therefore 0, 1 or 2, and they index the image array, the text array and
        // the dots.
        return 3;
    }

    public static class ScreenSlidePageFragment extends Fragment {

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fagment_wizard_page, container, false);
            // The container is cast to ViewPager, so this fragment works only inside a ViewPager;
            // the arrow listeners use it to change page.
            final ViewPager viewPager = (ViewPager) container;

            // Without arguments or an attached activity, the inflated layout is returned without
            // content.
            if (getArguments() != null && getActivity() != null) {
                final int pagePosition = getArguments().getInt("position");
                // Opens the "prefs" store, where "firstrun" is read here and written by the click
                // listener below.
                final SecurePreferences sp = new SecurePreferences(getActivity(), "prefs", "PREFS_SECRET_KEY", true);
                final LinearLayout llDots = rootView.findViewById(R.id.llDots);
                int[] imageResources;
                String[] textDescriptions;
                // Without the "firstrun" key all three slides appear; once it is stored, only the
                // first two are described, unless the pager still has three pages.
                if (!sp.containsKey("firstrun") || viewPager.getAdapter().getCount() > 2) {
                    imageResources = new int[]{R.drawable.ic_bell_wizard, R.drawable.ic_phone_wizard, R.drawable.ic_gear_wizard};
                    textDescriptions = new String[]{getResources().getString(R.string.wizard_first_slide),
                            getResources().getString(R.string.wizard_second_slide),
                            getResources().getString(R.string.wizard_third_slide)};
                } else {
                    imageResources = new int[]{R.drawable.ic_bell_wizard, R.drawable.ic_phone_wizard};
                    textDescriptions = new String[]{getResources().getString(R.string.wizard_first_slide),
                            getResources().getString(R.string.wizard_second_slide)};
                    // In the two-slide case, the first three dot views are removed before the dots
                    // are coloured.
                    llDots.removeViews(0, 3);
                }
                final ImageView ivLeftArrow = rootView.findViewById(R.id.ivLeftArrow);
                final ImageView ivRightArrow = rootView.findViewById(R.id.ivRightArrow);
                // All remaining dots turn grey, then the dot at this page's index turns blue; with
                // three dots, page 1 gives grey, blue, grey.
                for (int j = 0; j < llDots.getChildCount(); j++) {
                    ((ImageView) llDots.getChildAt(j)).setImageResource(R.drawable.ic_dot_grey);
                }
                ((ImageView) llDots.getChildAt(pagePosition)).setImageResource(R.drawable.ic_dot_blue);
                ((ImageView) rootView.findViewById(R.id.ivCentral)).setImageResource(imageResources[pagePosition]);
                // The left arrow is hidden on page 0, so it never asks the pager for position -1.
                ivLeftArrow.setOnClickListener(v -> viewPager.setCurrentItem(pagePosition - 1, true));
                ivRightArrow.setOnClickListener(v -> viewPager.setCurrentItem(pagePosition + 1, true));
                // Used by both tvEnter and tvBottom: it stores "firstrun" so that the key is
                // present when pages are built again, then shows the disclaimer.
                View.OnClickListener clickListener = v -> {
                    if (getActivity() != null) {
                        sp.put("firstrun", String.valueOf(45));
                        new NotificationsDialog(getActivity(), MainScreen.class).showDisclaimer();
                    }
                };
                rootView.findViewById(R.id.tvEnter).setOnClickListener(clickListener);
                rootView.findViewById(R.id.tvBottom).setOnClickListener(clickListener);
                if (pagePosition == 0) {
                    ivLeftArrow.setVisibility(View.GONE);
                } else {
                    ivLeftArrow.setVisibility(View.VISIBLE);
                }
                // The last page of the chosen set swaps the right arrow for the enter text; with
                // three slides that is position 2, while positions 0 and 1 keep the arrow.
                if (pagePosition == textDescriptions.length - 1) {
                    ivRightArrow.setVisibility(View.GONE);
                    rootView.findViewById(R.id.tvEnter).setVisibility(View.VISIBLE);
                } else {
                    ivRightArrow.setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.tvEnter).setVisibility(View.GONE);
                }
                ((TextView) rootView.findViewById(R.id.textDescription)).setText(textDescriptions[pagePosition]);
            }
            return rootView;
        }
    }
}
