/*
 * Builds one page of a color palette pager from the fragment arguments. onCreate reads the page
 * index, history count, layout resource and two flags, and onCreateView inflates that layout and
 * fills one section: the color history saved in SharedPreferences, the glitter section, or sixteen
 * colors looked up as color resources for the page. onViewCreated then gathers twenty-four swatch
 * views into three lists, wires the toggle icon to a ToggleClickListener, and passes history
 * entries from a shared view model to saveColorToHistory. The static ActivityUtils.toggleActive
 * flag decides whether refreshSwatches, selectSwatch and the listener draw round or square
 * swatches.
 */
package app.colorpicker;

import tasks.DelayedTask;

import actions.IndexedTask;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;

import viewmodel.ColorPaletteViewModel;
import viewmodel.HistoryViewModel;
import viewmodel.SettingsViewModel;

import common.ActivityUtils;

import com.dorratro.artwork.fillcolor.photo.R;

/**
 * Shows exactly one of three layouts: the color picker with saved history, the glitter layout, or
 * sixteen palette colors. The fields read in onCreate decide which.
 */
public class PaletteFragment extends BasePaletteFragment {

    /**
     * Set only in the isLast branch of onCreateView, so on other pages the getters below return
     * null.
     */
    public ImageView colorDropperButton;
    public ImageView colorPickerButton;
    /**
     * Allocated in onCreate only when colorHistoryCount is non-zero, with one entry per history
     * slot. saveColorToHistory writes into it by slot index.
     */
    public ImageView[] colorHistoryViews;
    public int colorHistoryCount = 0;

    public boolean isLast;
    public boolean isGlitter;

    /**
     * Opened in onCreateView from the file named by R.string.preference_file_key, so
     * saveColorToHistory relies on the view having been created first.
     */
    public SharedPreferences preferences;

    /**
     * pageIndex picks the color resources named pal_<page>_<index>, and layoutId is the layout
     * that onCreateView inflates.
     */
    public int pageIndex;
    public int layoutId;

    // 24 palette swatch
    public ImageView paletteSwatch1;
    public ImageView paletteSwatch2;
    public ImageView paletteSwatch3;
    public ImageView paletteSwatch4;
    public ImageView paletteSwatch5;
    public ImageView paletteSwatch6;
    public ImageView paletteSwatch7;
    public ImageView paletteSwatch8;
    public ImageView paletteSwatch9;
    public ImageView paletteSwatch10;
    public ImageView paletteSwatch11;
    public ImageView paletteSwatch12;
    public ImageView paletteSwatch13;
    public ImageView paletteSwatch14;
    public ImageView paletteSwatch15;
    public ImageView paletteSwatch16;
    public ImageView paletteSwatch17;
    public ImageView paletteSwatch18;
    public ImageView paletteSwatch19;
    public ImageView paletteSwatch20;
    public ImageView paletteSwatch21;
    public ImageView paletteSwatch22;
    public ImageView paletteSwatch23;
    public ImageView paletteSwatch24;
    /**
     * Each list holds eight swatches filled in onViewCreated. Toggling, selecting and refreshing use only
     * firstSwatches.
     */
    public final ArrayList<ImageView> firstSwatches = new ArrayList<>();
    /**
     * Set to the view color0 while the sixteen palette colors are filled in, and stays null on
     * picker and glitter pages.
     */
    public ImageView firstPaletteColor;
    public final ArrayList<ImageView> secondSwatches = new ArrayList<>();
    public final ArrayList<ImageView> thirdSwatches = new ArrayList<>();

    /**
     * Fetched through the activity's ViewModelProvider, so all fragments of the same activity
     * share these instances. ToggleClickListener reads toggleViewModel and paletteViewModel from
     * here.
     */
    public SettingsViewModel toggleViewModel;
    public HistoryViewModel pickerViewModel;
    public ColorPaletteViewModel paletteViewModel;

    /**
     * Runs after onCreateView and needs the layout to hold the ids paletteColor0 to
     * paletteColor23. They are gathered in order into three lists of eight.
     */
    @Override
    public final void onViewCreated(View root, Bundle savedInstanceState) {

        // palette swatches

        // first 8
        paletteSwatch1 = root.findViewById(R.id.paletteColor0);
        paletteSwatch2  = root.findViewById(R.id.paletteColor1);
        paletteSwatch3  = root.findViewById(R.id.paletteColor2);
        paletteSwatch4  = root.findViewById(R.id.paletteColor3);
        paletteSwatch5 = root.findViewById(R.id.paletteColor4);
        paletteSwatch6 = root.findViewById(R.id.paletteColor5);
        paletteSwatch7 = root.findViewById(R.id.paletteColor6);
        paletteSwatch8 = root.findViewById(R.id.paletteColor7);

        // second 8
        paletteSwatch9 = root.findViewById(R.id.paletteColor8);
        paletteSwatch10 = root.findViewById(R.id.paletteColor9);
        paletteSwatch11 = root.findViewById(R.id.paletteColor10);
        paletteSwatch12 = root.findViewById(R.id.paletteColor11);
        paletteSwatch13 = root.findViewById(R.id.paletteColor12);
        paletteSwatch14 = root.findViewById(R.id.paletteColor13);
        paletteSwatch15 = root.findViewById(R.id.paletteColor14);
        paletteSwatch16 = root.findViewById(R.id.paletteColor15);
        // third 8
        paletteSwatch17 = root.findViewById(R.id.paletteColor16);
        paletteSwatch18 = root.findViewById(R.id.paletteColor17);
        paletteSwatch19 = root.findViewById(R.id.paletteColor18);
        paletteSwatch20 = root.findViewById(R.id.paletteColor19);
        paletteSwatch21 = root.findViewById(R.id.paletteColor20);
        paletteSwatch22 = root.findViewById(R.id.paletteColor21);
        paletteSwatch23 = root.findViewById(R.id.paletteColor22);
        paletteSwatch24 = root.findViewById(R.id.paletteColor23);

        // The fragment can outlive its view, so a new view starts the lists afresh.
        firstSwatches.clear();
        secondSwatches.clear();
        thirdSwatches.clear();

        // first 8
        firstSwatches.add(paletteSwatch1);
        firstSwatches.add(paletteSwatch2);
        firstSwatches.add(paletteSwatch3);
        firstSwatches.add(paletteSwatch4);
        firstSwatches.add(paletteSwatch5);
        firstSwatches.add(paletteSwatch6);
        firstSwatches.add(paletteSwatch7);
        firstSwatches.add(paletteSwatch8);

        // second 8
        secondSwatches.add(paletteSwatch9);
        secondSwatches.add(paletteSwatch10);
        secondSwatches.add(paletteSwatch11);
        secondSwatches.add(paletteSwatch12);
        secondSwatches.add(paletteSwatch13);
        secondSwatches.add(paletteSwatch14);
        secondSwatches.add(paletteSwatch15);
        secondSwatches.add(paletteSwatch16);

        // third 8
        thirdSwatches.add(paletteSwatch17);
        thirdSwatches.add(paletteSwatch18);
        thirdSwatches.add(paletteSwatch19);
        thirdSwatches.add(paletteSwatch20);
        thirdSwatches.add(paletteSwatch21);
        thirdSwatches.add(paletteSwatch22);
        thirdSwatches.add(paletteSwatch23);
        thirdSwatches.add(paletteSwatch24);

        // This is a static field, so it holds the swatch of whichever instance ran onViewCreated last.
        ActivityUtils.firstSwatch = paletteSwatch1;

        // The layout must contain toggleIcon, because a click listener is set on it without a null
        // check.
        ImageView toggleIcon = root.findViewById(R.id.toggleIcon);
        toggleViewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
        pickerViewModel = new ViewModelProvider(requireActivity()).get(HistoryViewModel.class);
        paletteViewModel = new ViewModelProvider(requireActivity()).get(ColorPaletteViewModel.class);

        toggleIcon.setOnClickListener(new ToggleClickListener(this, toggleIcon));

        // The observer is bound to the activity's lifecycle, not the view's. A null entry is
        // skipped, and any other entry sends its slot and color to saveColorToHistory.
        pickerViewModel.historyEntry.observe(requireActivity(), entry -> {
            if (entry != null) {
                saveColorToHistory(entry.history, entry.color);
            }
        });
    }

    /**
     * getIdentifier gives 0 for a name it does not know, so -1 comes back only when the lookup
     * throws. The package name comes from requireContext(), not from the context argument.
     */
    public final int getResourceIdByName(final Context context, final String resourceIdName) {
        try {
            return context.getResources().getIdentifier(resourceIdName, "id", requireContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: page 0, no history, and both flags
        // false.
        Bundle args = getArguments();
        if (args != null) {
            pageIndex = args.getInt("pageI");
            colorHistoryCount = args.getInt("colorHistNum");
            layoutId = args.getInt("lPalette");
            isLast = args.getBoolean("isLast");
            isGlitter = args.getBoolean("isGlitter");
        }
        // A count of 0 leaves colorHistoryViews null, and saveColorToHistory checks the count
        // before touching it.
        if (colorHistoryCount != 0) {
            colorHistoryViews = new ImageView[colorHistoryCount];
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(layoutId, null);

        // All three section views are looked up, but only one is made visible below. The other two
        // keep whatever visibility the layout gives them.
        View paletteLayout = root.findViewById(getResourceIdByName(root.getContext(), "paletteOriginLayout"));
        View colorPickerLayout = root.findViewById(getResourceIdByName(root.getContext(), "colorPickerLayout"));
        View glitterLayout = root.findViewById(getResourceIdByName(root.getContext(), "glitterLayout"));

        preferences = root.getContext().getSharedPreferences(getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        // The branches are checked in order, so a last page shows the picker even when isGlitter
        // is also set.
        if (isLast) {
            colorPickerLayout.setVisibility(View.VISIBLE);
            colorPickerButton = root.findViewById(getResourceIdByName(root.getContext(), "colorPickerButton"));
            colorDropperButton = root.findViewById(getResourceIdByName(root.getContext(), "colorDropperButton"));

            if (colorHistoryCount != 0) {
                for (int i = 0; i < colorHistoryCount; i++) {
                    // History views are named colorHist0 up to colorHist(count-1). With a count of
                    // 3, the ids colorHist0, colorHist1 and colorHist2 are looked up.
                    ImageView colorHistSwatch = root.findViewById(getResources().getIdentifier(
                            "colorHist" + i, "id", requireContext().getPackageName()
                    ));

                    // The preference key matches the view id name, which is the same key
                    // saveColorToHistory writes. A slot that was never saved starts at a fixed
                    // grey, and the color is stored in the tag as well as the background.
                    int savedColor = preferences.getInt("colorHist" + i, Color.parseColor("#cccccc"));
                    colorHistSwatch.setTag(savedColor);
                    colorHistSwatch.setBackgroundColor(savedColor);
                    colorHistoryViews[i] = colorHistSwatch;
                }
            }

        } else if (isGlitter) {
            glitterLayout.setVisibility(View.VISIBLE);
            ImageView colorGlitterButton = root.findViewById(getResourceIdByName(root.getContext(), "colorGlitterButton"));
        } else {
                paletteLayout.setVisibility(View.VISIBLE);
                // Exactly sixteen views, color0 to color15, are expected. Each takes its color
                // from a resource named by page and index, so page 2 at index 5 reads pal_2_5.
                for (int i = 0; i < 16; i++) {
                    ImageView colorSwatch = root.findViewById(getResources().getIdentifier(
                            "color" + i, "id", requireContext().getPackageName()
                    ));
                    if (i == 0) {
                        firstPaletteColor = colorSwatch;
                    }
                    int colorRes = getResources().getIdentifier(
                            "pal_" + pageIndex + "_" + i, "color", requireContext().getPackageName()
                    );
                    int color = ResourcesCompat.getColor(getResources(), colorRes, null);
                    colorSwatch.setTag(color);
                    colorSwatch.setBackgroundColor(color);
                }
        }

        return root;
    }

    /**
     * Resets all eight first swatches to the plain round or square drawable, following the shared
     * toggle flag. This also clears a selector drawable shown on any of them.
     */
    @Override
    public final void refreshSwatches() {
        for (int i = 0; i < firstSwatches.size(); i++) {
            if (!ActivityUtils.toggleActive) {
                    firstSwatches.get(i).setImageResource(R.drawable.circle_color_swatch);
            } else {
                firstSwatches.get(i).setImageResource(R.drawable.circle_color_swatch_sq);
            }
        }
    }

    /**
     * Posts a DelayedTask holding this fragment to run 500 ms later. new Handler() takes the
     * looper of the calling thread, so this must be called on a thread that has one, such as the
     * main thread.
     */
    @Override
    public final void scheduleDelayedRefresh() {
        Handler handler = new Handler();
        handler.postDelayed(new DelayedTask(this, 23), 500);
    }

    @Override
    public final ImageView getColorDropperButton() {
        return colorDropperButton;
    }

    @Override
    public final ImageView getColorPickerButton() {
        return colorPickerButton;
    }

    @Override
    public final ImageView getFirstPaletteColor() {
        return firstPaletteColor;
    }

    /**
     * Only the swatch at swatchIndex changes, and the others keep their current drawable. An index
     * outside 0 to 7 changes nothing.
     */
    @Override
    public final void selectSwatch(int swatchIndex) {
        for (int i = 0; i < firstSwatches.size(); i++) {
            // In round mode the selector is set, an IndexedTask for this index is posted 40 ms
            // later, and the method returns. In square mode only the square selector is set and
            // nothing is posted.
            if (i == swatchIndex && !ActivityUtils.toggleActive) {
                    firstSwatches.get(i).setImageResource(R.drawable.circle_color_selector);
                    // only the round selector is followed by the delayed update
                    Handler handler = new Handler();
                    handler.postDelayed(new IndexedTask(swatchIndex, 10, this), 40);
                    return;
            } else if(i == swatchIndex && ActivityUtils.toggleActive){
                firstSwatches.get(i).setImageResource(R.drawable.circle_color_selector_sq);
            }
        }
    }

    /**
     * Writes nothing unless history exists and the slot lies in 0 to count-1, so with a count of
     * 8, slots 8 and -1 are ignored. apply() saves the value asynchronously under the same key
     * that onCreateView reads.
     */
    @Override
    public final void saveColorToHistory(int slot, int colorValue) {
        if (colorHistoryCount != 0) {
            if (slot >= 0 && slot < colorHistoryCount) {
                SharedPreferences.Editor editor = preferences.edit();
                colorHistoryViews[slot].setTag(colorValue);
                colorHistoryViews[slot].setBackgroundColor(colorValue);
                editor.putInt("colorHist" + slot, colorValue);
                editor.apply();
            }
        }
    }
}
