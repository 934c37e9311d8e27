/*
 * Drives the colour palette of the drawing screen: swatch, glitter and history buttons, the paged
 * palette with its arrows, the colour dropper and the picker dialog. Most handlers end in
 * updateColor, which sets the brush colour on the CanvasActivity's canvasState, unmarks the
 * previous button, ends dropper mode and tints the picker button. Selection lives in
 * currentButton, lastSelectedView and glitterMode, plus the statics selectedSwatch, colorMode and
 * glitterPreferred in ActivityUtils. Subclasses must also be CanvasActivity and supply the mark
 * methods.
 */
package coloring.painter;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import app.colorpicker.BasePaletteFragment;
import com.dorratro.artwork.fillcolor.photo.custom.customtext.CustomViewPager;
import observer.ActivityObserver;
import scrolling.ScrollListener;
import androidx.lifecycle.ViewModelProvider;
import common.ActivityUtils;
import viewmodel.ColorPaletteViewModel;
import viewmodel.HistoryViewModel;
import viewmodel.SettingsViewModel;

import com.dorratro.artwork.fillcolor.photo.R;

import java.util.Locale;

public abstract class PaletteActivity extends AppCompatActivity implements ColorPickerCallback, ScrollListener {
    public ImageView leftArrow;
    public ImageView rightArrow;
    public CustomViewPager palettePager;
    /**
     * The colour last passed to updateColor; pickerPal opens the picker with it and setGlitter
     * reapplies it as glitter.
     */
    public int currentColor;
    public HistoryViewModel historyViewModel;
    public ColorPaletteViewModel optionsViewModel;
    /**
     * The palette page whose swatches, dropper button and picker button the handlers refresh; most
     * handlers use it without a null check.
     */
    public BasePaletteFragment lastFragment;
    /**
     * The button last chosen on a palette page, with lastIsGlitter telling its style;
     * setColorButtonHis resets its image by that flag.
     */
    public ImageView lastActiveImage;
    public boolean lastIsGlitter;
    /**
     * Set true by a history swatch tap and false by a palette swatch or glitter tap.
     */
    public boolean fromHistory;

    public ImageView currentButton;
    public BasePaletteFragment firstFragment;
    /**
     * The button updateColor unmarks when another is chosen; handlers assign it only after
     * updateColor returns.
     */
    public ImageView lastSelectedView;
    public boolean colorDropperActive;
    public boolean glitterMode;
    public View historyButton;
    public CustomViewPager secondPager;
    public int paletteIndex;
    /** Layout of the palette pages (PaletteFragment's lPalette). */
    public int paletteLayout;
    /** The colour under the picker's pointer while the picker dialog is open. */
    public int selectedColor;

    /**
     * nextPal does nothing on page 12 and prevPal nothing on page 0; both scroll with animation.
     */
    public void nextPal(View view) {
        int currentPage = palettePager.getCurrentItem();
        if (currentPage < 12) {
            palettePager.setCurrentItem(currentPage + 1, true);
        }
    }

    public void prevPal(View view) {
        int currentPage = palettePager.getCurrentItem();
        if (currentPage > 0) {
            palettePager.setCurrentItem(currentPage - 1, true);
        }
    }

    /**
     * skipStar true leaves the button marks alone. updateColor runs before lastSelectedView and
     * glitterMode change, so the old button is unmarked in the old style.
     */
    public final void applyColor(int newColor, boolean skipStar) {
        if (!skipStar) markColorButtonActive(currentButton);
        updateColor(newColor);
        lastSelectedView = currentButton;
        glitterMode = false;
    }

    /**
     * Palette swatch tap. Besides applying the tag colour, it sets selectedSwatch to -1, switches
     * the options off and sets colour mode. It then tells the subclass, refreshes the page's
     * swatches and records the view as lastActiveImage.
     */
    public void setColorButton(View view) {
        fromHistory = false;
        currentButton = (ImageView) view;
        markColorButtonActive(currentButton);
        // Each swatch view carries its colour as an Integer tag; a view without one throws here.
        int colorTag = (Integer) currentButton.getTag();
        updateColor(colorTag);
        lastSelectedView = currentButton;
        glitterMode = false;
        ActivityUtils.selectedSwatch = -1;
        optionsViewModel.setActive(false);
        ActivityUtils.colorMode = true;
        onColorChanged((Integer) currentButton.getTag());
        lastFragment.refreshSwatches();
        lastActiveImage = (ImageView) view;
        lastIsGlitter = false;
    }

    /**
     * Swatch tap from a list: applies the colour and asks the page for a delayed refresh, but
     * leaves glitterMode, fromHistory and the shared flags as they were.
     */
    public void setColorButtonFromRV(View view) {
        currentButton = (ImageView) view;
        markColorButtonActive(currentButton);
        int colorTag = (Integer) currentButton.getTag();
        updateColor(colorTag);
        lastSelectedView = currentButton;
        lastFragment.scheduleDelayedRefresh();
    }

    /**
     * Used by setColorButtonHis: the same steps as setColorButton, without touching fromHistory,
     * selectedSwatch, lastActiveImage or the swatch refresh.
     */
    public final void onColorButtonClicked(View view) {
        currentButton = (ImageView) view;
        markColorButtonActive(currentButton);
        int colorTag = (Integer) currentButton.getTag();
        updateColor(colorTag);
        lastSelectedView = currentButton;
        glitterMode = false;
        optionsViewModel.setActive(false);
        ActivityUtils.colorMode = true;
        onColorChanged((Integer) currentButton.getTag());
    }

    public void setGlitter(View view) {
        // The glitter page's button: the current colour goes on as glitter, the button marked.
        currentButton = (ImageView) view;
        applyGlitter(currentColor, false);
        ActivityUtils.colorMode = false;
    }

    /**
     * Glitter counterpart of onColorButtonClicked: it marks the button as glitter and sets
     * glitterMode before the subclass is told of the colour.
     */
    public final void onGlitterButtonClicked(View view) {
        currentButton = (ImageView) view;
        markGlitterActive(currentButton);
        int colorTag = (Integer) currentButton.getTag();
        updateColor(colorTag);
        lastSelectedView = currentButton;
        glitterMode = true;
        optionsViewModel.setActive(false);
        ActivityUtils.colorMode = false;
        onColorChanged((Integer) currentButton.getTag());
    }

    public final void applyGlitter(int newColor, boolean skipStar) {
        if (!skipStar) markGlitterActive(currentButton);
        updateColor(newColor);
        lastSelectedView = currentButton;
        glitterMode = true;
    }

    /**
     * Glitter counterpart of setColorButton; restoreGlitter calls it with the view of the first
     * palette colour.
     */
    public void setGlitterWithColor(View view) {
        fromHistory = false;
        currentButton = (ImageView) view;
        markGlitterActive(currentButton);
        int colorTag = (Integer) currentButton.getTag();
        updateColor(colorTag);
        lastSelectedView = currentButton;
        glitterMode = true;
        ActivityUtils.selectedSwatch = -1;
        optionsViewModel.setActive(false);
        ActivityUtils.colorMode = false;
        onColorChanged((Integer) currentButton.getTag());
        lastActiveImage = (ImageView) view;
        lastIsGlitter = true;
        lastFragment.refreshSwatches();
    }

    /**
     * Finds the two arrows and shows them as the first page needs; the pager reports only later
     * page changes to its listeners.
     */
    public final void setupPager() {
        leftArrow = findViewById(R.id.leftArrow);
        rightArrow = findViewById(R.id.rightArrow);
        new PagerListener(this, 0).onPageSelected(palettePager.getCurrentItem());
    }

    /**
     * Retries every 100 ms through DelayedAction mode 1 until firstFragment exists and has a first
     * palette colour, so it can be called before the palette pages are ready. The Handler posts to
     * the calling thread's looper.
     */
    public final void restoreGlitter() {
        if (firstFragment != null && firstFragment.getFirstPaletteColor() != null) {
            setGlitterWithColor(firstFragment.getFirstPaletteColor());
        } else {
            new Handler().postDelayed(new DelayedAction(this, 1), 100);
        }
    }

    public void setColorPickerButton(View view) {
    }

    public void setGlitterButton(View view) {
    }

    public void setColorDropperButton(View view) {
    }

    /**
     * History swatch tap. A resource name ending in 3 gives swatch 3. The number is published to
     * historyViewModel at once and again 20 ms later through DelayedAction mode 0.
     * glitterPreferred decides whether the colour goes on as glitter.
     */
    public void setColorButtonHis(View view) {
        optionsViewModel.setActive(false);
        historyButton = view;
        Resources resources = this.getResources();
        String s = resources.getResourceEntryName(view.getId());
        // The swatch index is the last digit of the view's resource name.
        ActivityUtils.selectedSwatch = Character.getNumericValue(s.charAt(s.length() - 1));
        historyViewModel.selectedColor.setValue(ActivityUtils.selectedSwatch);
        fromHistory = true;
        if (ActivityUtils.glitterPreferred) {
            onGlitterButtonClicked(view);
        } else {
            onColorButtonClicked(view);
        }

        // fromHistory was just set true, so the palette button last chosen is reset to one of two
        // drawables picked by lastIsGlitter.
        if (fromHistory) {
            if (lastActiveImage != null) {
                if (lastIsGlitter) {
                    lastActiveImage.setImageResource(2131165359);
                } else {
                    lastActiveImage.setImageResource(2131165358);
                }
            }
        }

        new Handler().postDelayed(new DelayedAction(this, 0), 20);
    }

    /**
     * Turns the dropper on and unmarks the current selection in its own style; the next
     * updateColor ends dropper mode. selectedSwatch is set to 0 before the swatches refresh.
     */
    public void enableColorDropper(View view) {
        colorDropperActive = true;
        markColorDropperActive(lastFragment.getColorDropperButton());
        if (lastSelectedView != null) {
            if (glitterMode) {
                markGlitterInactive(lastSelectedView);
            } else {
                markColorButtonInactive(lastSelectedView);
            }
        }
        ActivityUtils.selectedSwatch = 0;
        lastFragment.refreshSwatches();
    }

    /**
     * this must be a CanvasActivity with canvasState set. The unmarking uses glitterMode as the
     * previous selection left it, because callers change glitterMode only after this returns.
     * Tapping the same button again unmarks nothing.
     */
    public final void updateColor(int newColor) {
        ((CanvasActivity) this).canvasState.paint.setColor(newColor);
        currentColor = newColor;
        if (lastSelectedView != null && lastSelectedView != currentButton) {
            if (glitterMode) {
                markGlitterInactive(lastSelectedView);
            } else {
                markColorButtonInactive(lastSelectedView);
            }
        }
        // Any colour choice ends dropper mode.
        if (colorDropperActive) {
            colorDropperActive = false;
            markColorDropperInactive(lastFragment.getColorDropperButton());
        }
        palettePager.getCurrentItem();
        if (lastFragment != null) {
            lastFragment.getColorPickerButton().setBackgroundColor(newColor);
        }
    }

    /**
     * Gets the three view models from the activity's ViewModelProvider, so they survive
     * configuration changes. After a recreate, it restores the palette fragments saved under their
     * keys.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsViewModel model = new ViewModelProvider(this).get(SettingsViewModel.class);
        ActivityObserver observer = new ActivityObserver(this, 7);
        model.settings.observe(this, observer);

        historyViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        optionsViewModel = new ViewModelProvider(this).get(ColorPaletteViewModel.class);

        getSharedPreferences(getString(2131820887), MODE_PRIVATE);
        if (savedInstanceState != null) {
            lastFragment = (BasePaletteFragment) getSupportFragmentManager().getFragment(savedInstanceState, "glitterFragment");
            lastFragment = (BasePaletteFragment) getSupportFragmentManager().getFragment(savedInstanceState, "lastFragment");
            firstFragment = (BasePaletteFragment) getSupportFragmentManager().getFragment(savedInstanceState, "firstFragment");
        }
    }

    /**
     * The palette pager's scroll (PagerListener forwards it): paletteIndex follows the page on the
     * left.
     */
    @Override
    public void onPageScrolled(int position, float offset) {
        paletteIndex = position;
    }

    /**
     * The support fragment manager, which holds the palette pages and the picker dialog.
     */
    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    /** Same as markGlitterActive (the style tabs' name). */
    public final void showGlitterButton(View button) {
        markGlitterActive(button);
    }

    /** Same as markColorButtonActive (the style tabs' name). */
    public final void showColorButton(View button) {
        markColorButtonActive(button);
    }

    public abstract void onColorChanged(int color);

    public abstract void markColorButtonInactive(View button);

    public abstract void markColorHisButtonActive(View button);

    public abstract void markColorButtonActive(View button);

    public abstract void markGlitterInactive(View button);

    public abstract void markGlitterActive(View button);

    public abstract void markColorDropperActive(View button);

    public abstract void markColorDropperInactive(View button);

    @Override
    public void onDestroy() {
        // Resets the shared swatch selection to 0 when the screen goes away.
        super.onDestroy();
        ActivityUtils.selectedSwatch = 0;
    }

    /**
     * Before opening the picker, applies the language saved under KEY_LANGUAGE in the "data"
     * preferences to this activity's resources, or the device default when none is saved, so the
     * dialog is built under that locale. The dialog reports back to this activity and starts at
     * currentColor.
     */
    public void pickerPal(View view) {
        Locale appLocale;
        String languageCode = getSharedPreferences("data", MODE_PRIVATE).getString("KEY_LANGUAGE", "");
        if (languageCode.isEmpty()) {
            Configuration config = new Configuration();
            Locale systemLocale = Locale.getDefault();
            Locale.setDefault(systemLocale);
            config.setLocale(systemLocale);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        } else if (!languageCode.equals("")) {
            appLocale = new Locale(languageCode);
            ActivityUtils.appLocale = appLocale;

            SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("KEY_LANGUAGE", languageCode);
            editor.apply();

            Locale.setDefault(appLocale);

            Configuration config = new Configuration();
            config.setLocale(appLocale);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        }
        // colorMode is the opposite of glitterPreferred before the picker opens.
        if (!ActivityUtils.glitterPreferred) {
            ActivityUtils.colorMode = true;
        } else {
            ActivityUtils.colorMode = false;
        }

        Bundle bundle = new Bundle();
        ColorPickerDialogFragment fragment = new ColorPickerDialogFragment();
        fragment.listener = this;
        fragment.initialColor = currentColor;
        fragment.setArguments(bundle);
        fragment.show(fragmentManager(), "ContentValues");
    }
}
