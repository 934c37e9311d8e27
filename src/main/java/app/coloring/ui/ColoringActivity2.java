/*
 * Builds the coloring screen in one pass of onCreate: it sets the window and language, inflates
 * the layout, checks each required child view by id and wraps them in an ActivityLayoutBinding, or
 * throws naming the first missing id. It then reads the page image path from the launching intent,
 * derives the asset prefix and page number, and fills activity state: palette pager, drawing area
 * size, bitmap, DrawingHistory and MaskGrid settings. Finally it groups tabs, recent colors and
 * color buttons into ordered lists and attaches pager, touch, click, observer and seek-bar
 * listeners. onResume repeats the window settings.
 */
package app.coloring.ui;

import kotlin.text.StringsKt;

import observer.ActivityObserver;

import androidx.viewbinding.ViewBinding;

import pager.BaseViewPager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import actions.ClickAction;

import coloring.painter.AspectRatioRunnable;
import coloring.painter.CanvasActivity;
import coloring.painter.ColoringPagerAdapter;
import coloring.painter.ColoringTouchListener;
import coloring.painter.MaskGrid;
import coloring.painter.PagerListener;

import com.dorratro.artwork.fillcolor.photo.coloringlib.TouchImageView;
import com.dorratro.artwork.fillcolor.photo.custom.customtext.CustomViewPager;
import com.dorratro.artwork.fillcolor.photo.ui.CustomActivity;
import app.library.CanvasActionListener;
import app.library.ColorSeekListener;
import app.util.AppUtils;

import ads.AdManager;

import databinding.ActivityLayoutBinding;

import kotlin.collections.CollectionsKt;

import drawing.DrawingHistory;

import common.ActivityUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import app.font.TypefaceHelper;

import androidx.core.content.ContextCompat;

import app.coloring.adapter.ActionClickListener;
import androidx.viewbinding.ViewBindings;

/**
 * onCreate casts this instance to CustomActivity, so any concrete subclass must also be a
 * CustomActivity, or onCreate fails with ClassCastException before anything is inflated.
 */
public abstract class ColoringActivity2 extends CanvasActivity {
    /**
     * Assigned in onCreate after every required view lookup succeeds; before that it is null and
     * getBinding throws.
     */
    public ViewBinding binding;
    /**
     * The binding's resultView (kept hidden) and originView, also held as resultImageView and
     * originImageView.
     */
    public ImageView result;
    public ImageView origin;
    public ImageView resultImageView;
    public ImageView originImageView;
    /** The palette pager as found by id; palettePager is set to the same view. */
    public CustomViewPager viewPager;

    /**
     * Returns the binding set by onCreate; called earlier, it throws Kotlin's
     * uninitialized-property exception rather than returning null, and the throw null after that
     * call is never reached because the intrinsic itself throws.
     */
    public final ViewBinding getBinding() {
        ViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The binding under the name the style tabs (ActionClickListener) use; the same object as
     * getBinding().
     */
    public final ViewBinding getLayoutBinding() {
        return getBinding();
    }

    /**
     * Sets system UI visibility 4098 on the given view only, not on the window's decor view as
     * onCreate and onResume do; a null view fails the Kotlin parameter check with an exception.
     */
    public final void fullScreenImmersive(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setSystemUiVisibility(4098);
    }

    /**
     * Final, so subclasses cannot reorder it. The steps depend on one order: window and language,
     * inflation and lookups, binding and content view, then intent parsing, pager, sizes, bitmap
     * and canvas, view lists, and listeners; most later steps read fields or views set by earlier
     * ones.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Passing the same value as flags and mask sets just that window flag bit and leaves every
        // other window flag as it was.
        getWindow().setFlags(512, 512);
        View decorView = getWindow().getDecorView();
        // The three named flags are OR-ed into one value for the decor view; onResume repeats the
        // same call with the same value.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Runs before the layout is inflated and before any string resource is read below, so
        // those steps come after the language call.
        AppUtils.applyLanguage(this);
        // The cast changes only the static type: activity and this are the same object, so every
        // field assigned through activity below lands on this instance.
        CustomActivity activity = (CustomActivity) this;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent and without attaching, so the returned view is the layout's own
        // root; it becomes the content view only later, once the binding exists.
        View view = inflater.inflate(2131492893, null, false);
        // missingId always holds the id of the view being looked up, so the exception at the end names the
        // first one that was missing. Each lookup must set missingId before it runs.
        int missingId = 2131296320;
        // Each nested check looks up one child of the root by id and keeps it in a local for the
        // binding constructor; the first null skips every deeper block and falls through to the
        // throw at the end of the method. This first lookup, and three further ones below, only
        // test for presence and keep nothing.
        if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131296320)) != null) {
            missingId = 2131296379;
            // Each result is cast to the expected class; a view of another class at that id throws
            // ClassCastException instead of reaching the missing-view exception.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296379);
            if (imageView != null) {
                missingId = 2131296380;
                ImageView colorButton2 = (ImageView) ViewBindings.findChildViewById(view, 2131296380);
                if (colorButton2 != null) {
                    missingId = 2131296381;
                    ImageView colorButton3 = (ImageView) ViewBindings.findChildViewById(view, 2131296381);
                    if (colorButton3 != null) {
                        missingId = 2131296396;
                        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, 2131296396);
                        if (btnBack != null) {
                            missingId = 2131296400;
                            ImageView drawButton = (ImageView) ViewBindings.findChildViewById(view, 2131296400);
                            if (drawButton != null) {
                                missingId = 2131296402;
                                RelativeLayout fillTab1 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296402);
                                if (fillTab1 != null) {
                                    missingId = 2131296406;
                                    RelativeLayout fillTab2 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296406);
                                    if (fillTab2 != null) {
                                        missingId = 2131296408;
                                        RelativeLayout fillTab3 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296408);
                                        if (fillTab3 != null) {
                                            missingId = 2131296414;
                                            ImageView redoButton = (ImageView) ViewBindings.findChildViewById(view, 2131296414);
                                            if (redoButton != null) {
                                                missingId = 2131296418;
                                                ImageView eraseButton = (ImageView) ViewBindings.findChildViewById(view, 2131296418);
                                                if (eraseButton != null) {
                                                    missingId = 2131296420;
                                                    ImageView resultView = (ImageView) ViewBindings.findChildViewById(view, 2131296420);
                                                    if (resultView != null) {
                                                        missingId = 2131296421;
                                                        ImageView originView = (ImageView) ViewBindings.findChildViewById(view, 2131296421);
                                                        if (originView != null) {
                                                            missingId = 2131296422;
                                                            TextView saveTextView = (TextView) ViewBindings.findChildViewById(view, 2131296422);
                                                            if (saveTextView != null) {
                                                                missingId = 2131296426;
                                                                ImageView undoButton = (ImageView) ViewBindings.findChildViewById(view, 2131296426);
                                                                if (undoButton != null) {
                                                                    missingId = 2131296485;
                                                                    // The drawing view required here is fetched again by
                                                                    // id into imageView after the content view is set.
                                                                    TouchImageView touchImageView = (TouchImageView) ViewBindings.findChildViewById(view, 2131296485);
                                                                    if (touchImageView != null) {
                                                                        missingId = 2131296580;
                                                                        FrameLayout frBanner = (FrameLayout) ViewBindings.findChildViewById(view, 2131296580);
                                                                        if (frBanner != null) {
                                                                            missingId = 2131296623;
                                                                            ImageView recentColor1 = (ImageView) ViewBindings.findChildViewById(view, 2131296623);
                                                                            if (recentColor1 != null) {
                                                                                missingId = 2131296624;
                                                                                ImageView recentColor2 = (ImageView) ViewBindings.findChildViewById(view, 2131296624);
                                                                                if (recentColor2 != null) {
                                                                                    missingId = 2131296626;
                                                                                    ImageView recentColor3 = (ImageView) ViewBindings.findChildViewById(view, 2131296626);
                                                                                    if (recentColor3 != null) {
                                                                                        missingId = 2131296635;
                                                                                        // Looked up as a plain View, like the other two
                                                                                        // plain-View lookups in the chain, so any view class
                                                                                        // at this id is accepted without a cast.
                                                                                        View headerBackground = ViewBindings.findChildViewById(view, 2131296635);
                                                                                        if (headerBackground != null) {
                                                                                            missingId = 2131296654;
                                                                                            View layoutBlockSave = ViewBindings.findChildViewById(view, 2131296654);
                                                                                            if (layoutBlockSave != null) {
                                                                                                missingId = 2131296655;
                                                                                                RelativeLayout layoutFill = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296655);
                                                                                                if (layoutFill != null) {
                                                                                                    missingId = 2131296658;
                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131296658)) != null) {
                                                                                                        missingId = 2131296659;
                                                                                                        if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131296659)) != null) {
                                                                                                            missingId = 2131296661;
                                                                                                            if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131296661)) != null) {
                                                                                                                missingId = 2131296664;
                                                                                                                RelativeLayout layoutShade = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296664);
                                                                                                                if (layoutShade != null) {
                                                                                                                    // The inflated root itself must be a
                                                                                                                    // ConstraintLayout; the cast runs in the middle of
                                                                                                                    // the chain, so a different root type throws
                                                                                                                    // ClassCastException before the remaining lookups
                                                                                                                    // run.
                                                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                                                                    missingId = 2131296792;
                                                                                                                    // This is the lookup whose absence is reported for
                                                                                                                    // the pager id; the same id is looked up again
                                                                                                                    // through the activity after setContentView.
                                                                                                                    CustomViewPager customViewPager = (CustomViewPager) ViewBindings.findChildViewById(view, 2131296792);
                                                                                                                    if (customViewPager != null) {
                                                                                                                        missingId = 2131296805;
                                                                                                                        View colorPreview = ViewBindings.findChildViewById(view, 2131296805);
                                                                                                                        if (colorPreview != null) {
                                                                                                                            missingId = 2131296841;
                                                                                                                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, 2131296841);
                                                                                                                            if (seekBar != null) {
                                                                                                                                missingId = 2131296972;
                                                                                                                                // Last required lookup; everything after it runs
                                                                                                                                // with a complete binding.
                                                                                                                                TextView shadeLabel = (TextView) ViewBindings.findChildViewById(view, 2131296972);
                                                                                                                                if (shadeLabel != null) {
                                                                                                                                    // Built only when all lookups succeeded. Many
                                                                                                                                    // arguments share a type, ImageView and
                                                                                                                                    // RelativeLayout above all, so a swapped position
                                                                                                                                    // would still compile but put the wrong view behind
                                                                                                                                    // a binding field; the argument order has to follow
                                                                                                                                    // the constructor's parameters.
                                                                                                                                    this.binding = new ActivityLayoutBinding(
                                                                                                                                            constraintLayout, imageView, colorButton2, colorButton3,
                                                                                                                                            btnBack, drawButton, fillTab1, fillTab2,
                                                                                                                                            fillTab3, redoButton, eraseButton, resultView,
                                                                                                                                            originView, saveTextView, undoButton, touchImageView,
                                                                                                                                            frBanner, recentColor1, recentColor2, recentColor3,
                                                                                                                                            headerBackground, layoutBlockSave, layoutFill,
                                                                                                                                            layoutShade, customViewPager, colorPreview,
                                                                                                                                            seekBar, shadeLabel);
                                                                                                                                    // The content view is the binding's root, set before
                                                                                                                                    // any findViewById call on the activity below, since
                                                                                                                                    // those search the activity's content.
                                                                                                                                    setContentView(getBinding().getRoot());
                                                                                                                                    // Ad loading is requested with the activity and a
                                                                                                                                    // string resource before the image is set up;
                                                                                                                                    // nothing that follows in onCreate waits on it.
                                                                                                                                    AdManager.getInstance().load(activity, activity.getString(2131820592));
                                                                                                                                    // Both values come from the launching intent; the
                                                                                                                                    // path is required and a missing one throws
                                                                                                                                    // NullPointerException at the check below, while the
                                                                                                                                    // folder name is not checked.
                                                                                                                                    String imagePath = activity.getIntent().getStringExtra("intent_key");
                                                                                                                                    String folderName = activity.getIntent().getStringExtra(AppUtils.KEY_FOLDER);
                                                                                                                                    Intrinsics.checkNotNull(imagePath);
                                                                                                                                    // Trace for a path such as pages/animals/cat_12.png:
                                                                                                                                    // after the last slash this gives cat_12.png, and
                                                                                                                                    // with the .png suffix removed pageName is cat_12. A
                                                                                                                                    // path without a slash is used whole, and a name not
                                                                                                                                    // ending in .png keeps its extension.
                                                                                                                                    String pageName = StringsKt.substringAfterLast(imagePath, "/", imagePath);
                                                                                                                                    pageName = StringsKt.removeSuffix(pageName, ".png");
                                                                                                                                    // Splits pageName at its last underscore: for cat_12
                                                                                                                                    // the prefix is cat_ (the underscore re-added by
                                                                                                                                    // concat) and pageNumber is 12. Without any
                                                                                                                                    // underscore both calls return the whole name, so
                                                                                                                                    // cat gives the prefix cat_ and pageNumber cat,
                                                                                                                                    // which makes Integer.parseInt throw
                                                                                                                                    // NumberFormatException further down.
                                                                                                                                    String last = StringsKt.substringBeforeLast(pageName, "_", pageName).concat("_");
                                                                                                                                    String pageNumber = StringsKt.substringAfterLast(pageName, "_", pageName);
                                                                                                                                    // Read through getBinding, which cannot throw here
                                                                                                                                    // since binding was assigned just above.
                                                                                                                                    activity.result = ((ActivityLayoutBinding) activity.getBinding()).resultView;
                                                                                                                                    activity.origin = ((ActivityLayoutBinding) activity.getBinding()).originView;
                                                                                                                                    // The check cannot fail for a layout that passed the
                                                                                                                                    // lookup chain, because that chain already required
                                                                                                                                    // a view with this id inside the content root.
                                                                                                                                    View pagerView = activity.findViewById(2131296792);
                                                                                                                                    Intrinsics.checkNotNull(pagerView);
                                                                                                                                    activity.viewPager = (CustomViewPager) pagerView;
                                                                                                                                    // Stored on the activity before the pager adapter is
                                                                                                                                    // constructed with the activity, so it is already
                                                                                                                                    // set when the adapter is built.
                                                                                                                                    activity.paletteLayout = 2131493045;
                                                                                                                                    ImageView resultImage = activity.result;
                                                                                                                                    ImageView originImage = activity.origin;
                                                                                                                                    activity.resultImageView = resultImage;
                                                                                                                                    activity.originImageView = originImage;
                                                                                                                                    activity.getApplicationContext().getPackageName();
                                                                                                                                    // INVISIBLE hides the result view but keeps its
                                                                                                                                    // space in the layout, unlike GONE.
                                                                                                                                    resultImage.setVisibility(View.INVISIBLE);
                                                                                                                                    (activity.palettePager = activity.viewPager).setOffscreenPageLimit(12);
                                                                                                                                    // The adapter is built from the activity and its
                                                                                                                                    // fragment manager and attached before the page
                                                                                                                                    // listener is added.
                                                                                                                                    ColoringPagerAdapter pagerAdapter = new ColoringPagerAdapter(activity, activity.fragmentManager());
                                                                                                                                    activity.palettePager.setAdapter(pagerAdapter);
                                                                                                                                    BaseViewPager pager = activity.palettePager;
                                                                                                                                    PagerListener pageListener = new PagerListener(activity, 0);
                                                                                                                                    // the pager's listener list is created on first use
                                                                                                                                    if (pager.pageChangeListeners == null) {
                                                                                                                                        pager.pageChangeListeners = new ArrayList<>();
                                                                                                                                    }
                                                                                                                                    // Added to the pager's own listener list rather than
                                                                                                                                    // through a setter, so a listener already in the
                                                                                                                                    // list stays.
                                                                                                                                    pager.pageChangeListeners.add(pageListener);
                                                                                                                                    // setupPager runs after both the adapter and the
                                                                                                                                    // page listener are attached.
                                                                                                                                    activity.setupPager();
                                                                                                                                    // The TouchImageView is fetched again by id into the
                                                                                                                                    // imageView field; it is the same id the lookup
                                                                                                                                    // chain required.
                                                                                                                                    activity.imageView = (TouchImageView) activity.findViewById(2131296485);
                                                                                                                                    // getDimension returns a float pixel value and the
                                                                                                                                    // int cast truncates it, so 48.6 becomes 48; the
                                                                                                                                    // four values feed the drawing-area size computed
                                                                                                                                    // below.
                                                                                                                                    int topBarHeight = (int) activity.getResources().getDimension(2131100399);
                                                                                                                                    int bottomBarHeight = (int) activity.getResources().getDimension(2131100396);
                                                                                                                                    int leftPadding = (int) activity.getResources().getDimension(2131100397);
                                                                                                                                    int rightPadding = (int) activity.getResources().getDimension(2131100398);
                                                                                                                                    // The activity itself receives TouchImageView
                                                                                                                                    // events, so it has to be of the listener type this
                                                                                                                                    // setter takes.
                                                                                                                                    activity.imageView.setOnTouchImageViewListener(activity);
                                                                                                                                    Context applicationContext = activity.getApplicationContext();
                                                                                                                                    // getIdentifier returns 0 when the platform has no
                                                                                                                                    // such dimension, and the status bar height then
                                                                                                                                    // counts as 0.
                                                                                                                                    int identifier = applicationContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
                                                                                                                                    int statusBarHeight = identifier > 0
                                                                                                                                            ? applicationContext.getResources().getDimensionPixelSize(identifier) : 0;
                                                                                                                                    Display defaultDisplay = ((WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                                                                                                                                    Point point = new Point();
                                                                                                                                    // getSize writes into the Point passed in: point.x
                                                                                                                                    // is the width and point.y the height, in pixels.
                                                                                                                                    defaultDisplay.getSize(point);
                                                                                                                                    int displayWidth = point.x;
                                                                                                                                    // space left for the drawing once the system and app bars are taken off
                                                                                                                                    activity.adaptHeight = point.y
                                                                                                                                            - statusBarHeight
                                                                                                                                            - (topBarHeight + bottomBarHeight);
                                                                                                                                    // Worked example: a 1080 by 2340 display, status bar
                                                                                                                                    // 63, top bar 140, bottom bar 420 and side paddings
                                                                                                                                    // of 20 each give adaptHeight 2340 - 63 - 560 = 1717
                                                                                                                                    // and adaptWidth 1080 - 40 = 1040. Nothing clamps
                                                                                                                                    // the results, so bars and paddings larger than the
                                                                                                                                    // display make them negative.
                                                                                                                                    activity.adaptWidth = displayWidth
                                                                                                                                            - (leftPadding + rightPadding);
                                                                                                                                    // adaptFlag is set after both sizes are stored.
                                                                                                                                    activity.adaptFlag = true;
                                                                                                                                    // Turns the trailing page number into picIndex; for
                                                                                                                                    // cat_12 this is 12, and text that is not a decimal
                                                                                                                                    // int throws NumberFormatException, ending onCreate.
                                                                                                                                    activity.picIndex = Integer.parseInt(pageNumber);
                                                                                                                                    // For folder animals and prefix cat_, the result is
                                                                                                                                    // KEY_IMAGE's value followed by /animals/cat_; a
                                                                                                                                    // null folder name becomes the text null through
                                                                                                                                    // Java string concatenation.
                                                                                                                                    activity.assetPrefix = AppUtils.KEY_IMAGE + "/" + folderName + "/" + last;
                                                                                                                                    activity.useResources = 1;
                                                                                                                                    // The bitmap is created after picIndex, assetPrefix
                                                                                                                                    // and useResources have been set on the activity.
                                                                                                                                    Bitmap bitmap = activity.createBitmap();
                                                                                                                                    // The same bitmap is passed for both bitmap
                                                                                                                                    // arguments, and parseColor turns #333333 into the
                                                                                                                                    // opaque color int 0xFF333333; the fillGrid read
                                                                                                                                    // further down comes from this DrawingHistory.
                                                                                                                                    activity.canvasState = new DrawingHistory(bitmap, bitmap, Color.parseColor("#333333"));
                                                                                                                                    activity.initCanvas();
                                                                                                                                    // Width and height are read from the bitmap created
                                                                                                                                    // above, not from canvasState, after initCanvas has
                                                                                                                                    // run.
                                                                                                                                    int bitmapWidth = bitmap.getWidth();
                                                                                                                                    int bitmapHeight = bitmap.getHeight();
                                                                                                                                    // The view shows canvasState's bitmap, which is then
                                                                                                                                    // allowed up to 25 times zoom.
                                                                                                                                    activity.imageView.setImageBitmap(activity.canvasState.getBitmap());
                                                                                                                                    activity.imageView.setMaxZoom(25.0f);
                                                                                                                                    // View.post queues the runnable on the UI thread, so
                                                                                                                                    // AspectRatioRunnable runs after onCreate returns,
                                                                                                                                    // with the bitmap's width and height captured now.
                                                                                                                                    activity.imageView.post(new AspectRatioRunnable(activity, bitmapWidth, bitmapHeight));
                                                                                                                                    // setOnTouchListener replaces any earlier touch
                                                                                                                                    // listener on the view; the TouchImageView listener
                                                                                                                                    // set above goes through a separate setter.
                                                                                                                                    activity.imageView.setOnTouchListener(new ColoringTouchListener(activity, 0));
                                                                                                                                    // mask must be a MaskGrid, otherwise this cast
                                                                                                                                    // throws. The threshold and sparkle values are
                                                                                                                                    // copied here once and are not re-read later.
                                                                                                                                    MaskGrid maskGrid = (MaskGrid) activity.canvasState.fillGrid;
                                                                                                                                    maskGrid.threshold = activity.thresholdInitial;
                                                                                                                                    maskGrid.minSparkle = activity.minSparkle;
                                                                                                                                    maskGrid.maxSparkle = activity.maxSparkle;
                                                                                                                                    maskGrid.glintChance = activity.glintChance;
                                                                                                                                    // The three lists are filled in an order that is not
                                                                                                                                    // the numbering of the views: tabFill holds
                                                                                                                                    // fillTab3, fillTab1, fillTab2; imgRecentColors
                                                                                                                                    // holds recentColor3, recentColor1, recentColor2;
                                                                                                                                    // btnColor holds colorButton2, colorButton3,
                                                                                                                                    // colorButton1. Indices used later follow this
                                                                                                                                    // order.
                                                                                                                                    ActivityLayoutBinding layoutBinding = (ActivityLayoutBinding) activity.getBinding();
                                                                                                                                    activity.tabFill.add(layoutBinding.fillTab3);
                                                                                                                                    activity.tabFill.add(layoutBinding.fillTab1);
                                                                                                                                    activity.tabFill.add(layoutBinding.fillTab2);
                                                                                                                                    activity.imgRecentColors.add(layoutBinding.recentColor3);
                                                                                                                                    activity.imgRecentColors.add(layoutBinding.recentColor1);
                                                                                                                                    activity.imgRecentColors.add(layoutBinding.recentColor2);
                                                                                                                                    activity.btnColor.add(layoutBinding.colorButton2);
                                                                                                                                    activity.btnColor.add(layoutBinding.colorButton3);
                                                                                                                                    activity.btnColor.add(layoutBinding.colorButton1);
                                                                                                                                    // Index 0 of tabFill is fillTab3, so that tab is the
                                                                                                                                    // one animated at start; Kotlin
                                                                                                                                    // checkNotNullExpressionValue throws if the list
                                                                                                                                    // holds null there.
                                                                                                                                    RelativeLayout tab = (RelativeLayout) activity.tabFill.get(0);
                                                                                                                                    Intrinsics.checkNotNullExpressionValue(tab, "get(...)");
                                                                                                                                    TypefaceHelper.animateBottomMargin(tab);
                                                                                                                                    ((ImageView) activity.btnColor.get(0)).setBackground(ContextCompat.getDrawable(activity, 2131165312));
                                                                                                                                    // Seek bar progress runs from 0 to 100.
                                                                                                                                    layoutBinding.seekBar.setMax(100);
                                                                                                                                    // The three action buttons start disabled; their
                                                                                                                                    // click listeners are attached below regardless.
                                                                                                                                    layoutBinding.actionButton2.setEnabled(false);
                                                                                                                                    layoutBinding.actionButton1.setEnabled(false);
                                                                                                                                    layoutBinding.actionButton3.setEnabled(false);
                                                                                                                                    // Fonts are applied to the shade label and the save
                                                                                                                                    // text, each null-checked first by the Kotlin
                                                                                                                                    // intrinsic.
                                                                                                                                    ActivityLayoutBinding fontBinding = (ActivityLayoutBinding) activity.getBinding();
                                                                                                                                    TextView txtShade = fontBinding.txtShade;
                                                                                                                                    Intrinsics.checkNotNullExpressionValue(txtShade, "txtShade");
                                                                                                                                    ActivityUtils.applyFont(txtShade);
                                                                                                                                    TextView btnSave = fontBinding.btnSave;
                                                                                                                                    Intrinsics.checkNotNullExpressionValue(btnSave, "btnSave");
                                                                                                                                    ActivityUtils.applyFont(btnSave);
                                                                                                                                    // Undo history is cleared after resetBitmap runs,
                                                                                                                                    // leaving the undo list empty at this point of
                                                                                                                                    // setup.
                                                                                                                                    activity.resetBitmap();
                                                                                                                                    activity.canvasState.history.undo.clear();
                                                                                                                                    activity.canvasState.history.undo.clear();
                                                                                                                                    // The observer is registered with the activity as
                                                                                                                                    // its owner, after the canvas and history exist.
                                                                                                                                    activity.historyViewModel.imageData.observe(activity, new ActivityObserver(activity, 10));
                                                                                                                                    // Each block reads the binding again through
                                                                                                                                    // getBinding and casts it to ActivityLayoutBinding;
                                                                                                                                    // the cast holds because onCreate assigned an object
                                                                                                                                    // of that class.
                                                                                                                                    ActivityLayoutBinding buttonBinding = (ActivityLayoutBinding) activity.getBinding();
                                                                                                                                    // Each tool and action button gets its own
                                                                                                                                    // CanvasActionListener, told apart by the second
                                                                                                                                    // argument, 0 to 4 here.
                                                                                                                                    buttonBinding.toolButton1.setOnClickListener(new CanvasActionListener(activity, 0));
                                                                                                                                    buttonBinding.toolButton2.setOnClickListener(new CanvasActionListener(activity, 1));
                                                                                                                                    buttonBinding.actionButton2.setOnClickListener(new CanvasActionListener(activity, 2));
                                                                                                                                    TextView btnSave2 = buttonBinding.btnSave;
                                                                                                                                    Intrinsics.checkNotNullExpressionValue(btnSave2, "btnSave");
                                                                                                                                    // The save text is wired through
                                                                                                                                    // AppUtils.setClickAction with a ClickAction instead
                                                                                                                                    // of a plain click listener; the 3 here is
                                                                                                                                    // ClickAction's own argument, separate from the
                                                                                                                                    // CanvasActionListener numbering.
                                                                                                                                    AppUtils.setClickAction(btnSave2, new ClickAction(activity, 3));
                                                                                                                                    buttonBinding.actionButton3.setOnClickListener(new CanvasActionListener(activity, 3));
                                                                                                                                    buttonBinding.actionButton1.setOnClickListener(new CanvasActionListener(activity, 4));
                                                                                                                                    ActivityLayoutBinding tabBinding = (ActivityLayoutBinding) activity.getBinding();
                                                                                                                                    // Walks tabFill in list order, pairing each tab with
                                                                                                                                    // its position.
                                                                                                                                    Iterator it = activity.tabFill.iterator();
                                                                                                                                    int tabIndex = 0;
                                                                                                                                    while (it.hasNext()) {
                                                                                                                                        Object next = it.next();
                                                                                                                                        // nextIndex is computed before the sign check and
                                                                                                                                        // becomes tabIndex only on the normal branch.
                                                                                                                                        int nextIndex = tabIndex + 1;
                                                                                                                                        // tabIndex can only turn negative through int overflow, so
                                                                                                                                        // the else branch needs more than Integer.MAX_VALUE
                                                                                                                                        // tabs.
                                                                                                                                        if (tabIndex >= 0) {
                                                                                                                                            ((RelativeLayout) next).setOnClickListener(new ActionClickListener(tabIndex, 2, activity));
                                                                                                                                            tabIndex = nextIndex;
                                                                                                                                        } else {
                                                                                                                                            CollectionsKt.throwIndexOverflow();
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                    ActivityLayoutBinding seekBinding = (ActivityLayoutBinding) activity.getBinding();
                                                                                                                                    // The gradient preview is drawn once before the seek
                                                                                                                                    // listener is attached, so this first draw does not
                                                                                                                                    // come through a seek bar callback.
                                                                                                                                    activity.updateGradientPreview();
                                                                                                                                    ColorSeekListener seekListener = new ColorSeekListener(activity);
                                                                                                                                    // The seek listener is attached last, after the
                                                                                                                                    // maximum is 100 and the preview has been drawn.
                                                                                                                                    seekBinding.seekBar.setOnSeekBarChangeListener(seekListener);
                                                                                                                                    // Successful setup returns here; only a failed
                                                                                                                                    // lookup reaches the throw below.
                                                                                                                                    return;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id left in missingId into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    /**
     * Runs after onCreate and on each return to the foreground, reapplying the same window flag
     * and decor visibility as onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();
        getWindow().setFlags(512, 512);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
