/*
 * Holds the colouring screen's views as final fields and returns the root from getRoot. Besides
 * the layout's own names, it stores several views a second time under other names. Both sets of
 * callers therefore reach the same objects, and a change made through either name shows on the one
 * view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorratro.artwork.fillcolor.photo.coloringlib.TouchImageView;
import com.dorratro.artwork.fillcolor.photo.custom.customtext.CustomViewPager;

/**
 * Views of the colouring screen (layout activity_custom). The constructor takes them in the order
 * of their ids, which is the order ColoringActivity2 looks them up in.
 */
public final class ActivityLayoutBinding implements ViewBinding {
    /**
     * Top of the layout and what getRoot returns.
     */
    public final ConstraintLayout rootView;
    /** Outlines of the three fill tabs; the chosen tab's one gets a background. */
    public final ImageView colorButton1;
    public final ImageView colorButton2;
    public final ImageView colorButton3;
    /** Leaves the screen (asks first when there are edits). */
    public final ImageView iconImage;
    /** Opens the fill panel; its icon shows whether the picture has fills. */
    public final ImageView drawButton;
    public final RelativeLayout fillTab1;
    public final RelativeLayout fillTab2;
    public final RelativeLayout fillTab3;
    /**
     * Redo, erase and undo become actionButton1, 2 and 3 in that order, which differs from their
     * order in the constructor.
     */
    public final ImageView redoButton;
    /** Resets the picture. */
    public final ImageView eraseButton;
    public final ImageView resultView;
    public final ImageView originView;
    /**
     * Also stored as saveButton.
     */
    public final TextView btnSave;
    public final ImageView undoButton;
    public final TouchImageView touchImageView;
    public final FrameLayout frBanner;
    /** Colour samples of the three fill tabs. */
    public final ImageView recentColor1;
    public final ImageView recentColor2;
    public final ImageView recentColor3;
    public final View headerBackground;
    /** Mark beside Save that shows while there are edits to save. */
    public final View layoutBlockSave;
    /** The palette pager with its arrows and the shade bar. */
    public final RelativeLayout layoutFill;
    public final RelativeLayout layoutShade;
    /**
     * ActivityUtils.paletteIndex records which page this pager shows.
     */
    public final CustomViewPager viewPager;
    /** Shows the current colour running out to the shade bar's end colour. */
    public final View colorPreview;
    /** The shade bar, 0 to 100. */
    public final SeekBar seekBar;
    public final TextView txtShade;
    /** The same views under the names the canvas code reads (binding.ActivityLayoutBinding). */
    public final ImageView actionButton1, actionButton2, actionButton3, toolButton1, toolButton2;
    /**
     * Same TextView as btnSave. A view holds one click listener, so whichever name set it last
     * wins.
     */
    public final TextView saveButton;
    /**
     * Same SeekBar as seekBar, so a change listener set through one replaces one set through the
     * other.
     */
    public final SeekBar shadeSeekBar;

    /**
     * Arguments must come in the id order noted above. Neighbouring parameters of one type, such
     * as the ImageViews or the three RelativeLayouts, are not told apart by the compiler, so a
     * swapped pair still compiles and binds the wrong view.
     */
    public ActivityLayoutBinding(ConstraintLayout rootView, ImageView colorButton1, ImageView colorButton2,
            ImageView colorButton3, ImageView iconImage, ImageView drawButton, RelativeLayout fillTab1,
            RelativeLayout fillTab2, RelativeLayout fillTab3, ImageView redoButton, ImageView eraseButton,
            ImageView resultView, ImageView originView, TextView btnSave, ImageView undoButton,
            TouchImageView touchImageView, FrameLayout frBanner, ImageView recentColor1, ImageView recentColor2,
            ImageView recentColor3, View headerBackground, View layoutBlockSave, RelativeLayout layoutFill,
            RelativeLayout layoutShade, CustomViewPager viewPager, View colorPreview, SeekBar seekBar,
            TextView txtShade) {
        this.rootView = rootView;
        this.colorButton1 = colorButton1;
        this.colorButton2 = colorButton2;
        this.colorButton3 = colorButton3;
        this.iconImage = iconImage;
        this.drawButton = drawButton;
        this.fillTab1 = fillTab1;
        this.fillTab2 = fillTab2;
        this.fillTab3 = fillTab3;
        this.redoButton = redoButton;
        this.eraseButton = eraseButton;
        this.resultView = resultView;
        this.originView = originView;
        this.btnSave = btnSave;
        this.undoButton = undoButton;
        this.touchImageView = touchImageView;
        this.frBanner = frBanner;
        this.recentColor1 = recentColor1;
        this.recentColor2 = recentColor2;
        this.recentColor3 = recentColor3;
        this.headerBackground = headerBackground;
        this.layoutBlockSave = layoutBlockSave;
        this.layoutFill = layoutFill;
        this.layoutShade = layoutShade;
        this.viewPager = viewPager;
        this.colorPreview = colorPreview;
        this.seekBar = seekBar;
        // The aliases are assigned from the same parameters, so each is the identical object: redo
        // to actionButton1, erase to actionButton2, undo to actionButton3, iconImage to
        // toolButton1 and drawButton to toolButton2.
        this.actionButton1 = redoButton;
        this.actionButton2 = eraseButton;
        this.actionButton3 = undoButton;
        this.toolButton1 = iconImage;
        this.toolButton2 = drawButton;
        this.saveButton = btnSave;
        this.shadeSeekBar = seekBar;
        this.txtShade = txtShade;
    }

    /**
     * The covariant return type gives callers the ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
