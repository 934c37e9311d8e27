/*
 * Specializes the coloring screen. It keeps a base color and shows it as a left-to-right gradient
 * ending in a fixed color. A picked color is sent to glitter or plain color painting depending on
 * ActivityUtils.colorMode, and tool icons are swapped between active and inactive drawables. It
 * also manages background music across stop and restart. Back presses go through showExitDialog,
 * which asks for confirmation only while undo is enabled. Otherwise it sets keepMusicPlaying so
 * the following onStop leaves the player running, then hands off to the ad manager.
 */
package com.dorratro.artwork.fillcolor.photo.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import ads.AdManager
import app.coloring.ui.ColoringActivity2
import com.dorratro.artwork.fillcolor.photo.R
import databinding.ActivityLayoutBinding
import databinding.DialogBinding
import dialog.ConfirmDialog
import app.library.ActivityCallback
import app.library.DialogDismissListener
import app.library.ResetDialogListener
import common.ActivityUtils
import app.util.AppUtils

class CustomActivity : ColoringActivity2() {

    companion object {
        const val SHADE_START_PROGRESS = 0
    }

    var toolIndex = 0
    @JvmField var styleIndex = 0
    @JvmField var colorPicked: Boolean = false
    val minSize = 10
    val maxSize = 250
    val midSize = 50
    val defaultSize = 100
    @JvmField val tabFill = ArrayList<android.widget.RelativeLayout>()
    @JvmField val imgRecentColors = ArrayList<ImageView>()
    @JvmField val btnColor = ArrayList<ImageView>()
    /** The same lists under the names the fill-style and reset code reads. */
    @JvmField val colorHistory = tabFill
    @JvmField val recentColors = imgRecentColors
    @JvmField val paletteColors = btnColor
    @JvmField val gradientEndColor = -1447447
    @JvmField var baseColor = Color.parseColor("#FF5733")
    @JvmField var defaultColor = -1135141
    @JvmField val thumbSize = 12

    /**
     * Sets the inherited state to its starting values when the object is built, before any
     * lifecycle callback runs.
     */
    init {
        hasSavedBitmap = false
        useResources = 0
        adaptFlag = false
        fromHistory = false
        colorDropperActive = false
        glitterMode = false
    }

    /**
     * Does the first steps of selectColor, resetting the shade bar to SHADE_START_PROGRESS (0). It
     * paints nothing and leaves colorPicked unchanged.
     */
    override fun onColorChanged(color: Int) {
        baseColor = color
        updateGradientPreview()
        (binding as ActivityLayoutBinding).shadeSeekBar.setProgress(SHADE_START_PROGRESS)
    }

    fun showExitDialog() {
        // The close and cancel buttons both dismiss the dialog, with codes 0 and 1, while confirm
        // is handled by ResetDialogListener.
        if ((binding as ActivityLayoutBinding).undoButton.isEnabled) {
            val dialog = ConfirmDialog(this, R.style.DialogStyle)
            AppUtils.applyLanguage(this)
            dialog.show()

            (dialog.binding as DialogBinding).closeButton.setOnClickListener(DialogDismissListener(dialog, 0))
            (dialog.binding as DialogBinding).cancelButton.setOnClickListener(DialogDismissListener(dialog, 1))
            (dialog.binding as DialogBinding).confirmButton.setOnClickListener(ResetDialogListener(dialog, this))
            // Returning here leaves the music flag and the ad flow untouched until the dialog's
            // listeners act.
            return
        }
        // Keeps the music from being paused on the next stop
        AppUtils.keepMusicPlaying = true

        // Registers an ActivityCallback with code 1 as the ad manager's observer for this
        // activity.
        AdManager.instance.observe(this, ActivityCallback(this, 1))
    }

    /**
     * Unlike onColorChanged, this marks the color as picked and paints at once. It uses glitter
     * when colorMode is false and plain color otherwise, passing true in both cases.
     */
    fun selectColor(color: Int) {
        baseColor = color
        updateGradientPreview()
        (binding as ActivityLayoutBinding).shadeSeekBar.setProgress(SHADE_START_PROGRESS)
        colorPicked = true
        if (!ActivityUtils.colorMode) {
            applyGlitter(baseColor, true)
        } else {
            applyColor(baseColor, true)
        }
    }

    /**
     * Builds a new drawable on every call. For example, a baseColor of #FF5733 gives a bar running
     * from that color on the left to gradientEndColor on the right.
     */
    fun updateGradientPreview() {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                baseColor,
                gradientEndColor
            )
        )
        (binding as ActivityLayoutBinding).colorPreview.background = gradientDrawable
    }

    /**
     * Music resumes only if it is switched on, and a null mediaPlayer is skipped.
     */
    override fun onRestart() {
        super.onRestart()
        if (AppUtils.isMusicOn) {
            AppUtils.mediaPlayer?.start()
        }
    }

    /**
     * AppUtils.keepMusicPlaying is a one-shot flag: when set, this stop leaves the player running and
     * clears it.
     */
    override fun onStop() {
        super.onStop()
        if (!AppUtils.keepMusicPlaying) {
            AppUtils.mediaPlayer?.pause()
        } else {
            AppUtils.keepMusicPlaying = false
        }
        // Every stop resets colorMode to true, so later selections apply plain color until
        // something sets it back.
        ActivityUtils.colorMode = true
    }

    /**
     * The icon depends on colorMode: the glitter badge when false, the selected box otherwise.
     * Like markColorButtonActive, it clears colorPicked.
     */
    override fun markColorHisButtonActive(view: View) {
        val imageView = view as ImageView
        imageView.setImageResource(if (!ActivityUtils.colorMode) R.drawable.glitter_badge_active else R.drawable.ic_box_sound_selected)
        colorPicked = false
    }

    override fun markColorButtonActive(view: View) {
        val imageView = view as ImageView
        imageView.setImageResource(R.drawable.ic_box_sound_selected)
        colorPicked = false
    }

    /**
     * Each mark override casts view to ImageView, so passing any other view throws
     * ClassCastException.
     */
    override fun markColorButtonInactive(view: View) {
        val imageView = view as ImageView
        imageView.setImageResource(R.drawable.ic_box_sound)
    }

    override fun markColorDropperActive(view: View) {
        val imageView = view as ImageView
        imageView.setImageResource(R.drawable.ic_sounder_selected)
    }

    override fun markColorDropperInactive(view: View) {
        val imageView = view as ImageView
        imageView.setImageResource(R.drawable.ic_sounder)
    }

    override fun markGlitterActive(view: View) {
        val imageView = view as ImageView
        imageView.setImageResource(R.drawable.glitter_badge_active)
    }

    override fun markGlitterInactive(view: View) {
        val imageView = view as ImageView
        imageView.setImageResource(R.drawable.glitter_badge)
    }

    /**
     * Back never finishes the screen directly. It always goes through the exit dialog or the ad
     * flow.
     */
    override fun onBackPressed() {
        showExitDialog()
    }
}
