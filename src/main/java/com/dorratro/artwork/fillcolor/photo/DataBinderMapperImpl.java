/*
 * Maps a layout resource id to the data binding class for one of four dialog layouts.
 * getDataBinder() looks the id up in layoutIdMap, checks that the root view's tag names that same
 * layout, and builds the matching binding, while collectDependencies() names the data binding
 * library's base mapper as the one other mapper.
 */
package com.dorratro.artwork.fillcolor.photo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;

import databinding.DialogDeleteBinding;
import databinding.DialogDownloadBinding;
import databinding.DialogLoadingBinding;
import databinding.MpDialogRateBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys are layout resource ids. Values 1 to 4 select the branch in getDataBinder().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static block with four entries, each id mapped to one of the values 1 to
     * 4.
     */
    public static final SparseIntArray layoutIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(2131492948, 1);
        sparseIntArray.put(2131492949, 2);
        sparseIntArray.put(2131492950, 3);
        sparseIntArray.put(2131492992, 4);
    }

    @Override
    public final List collectDependencies() {
        // Builds a new one-element list on every call.
        ArrayList mappers = new ArrayList(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so an unknown layout id skips every
        // branch and getDataBinder() returns null.
        int bindingType = layoutIdMap.get(layoutId);
        // Only a known id reaches the tag check, so an untagged view with an unknown id yields
        // null instead of an exception.
        if (bindingType > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each branch accepts only the exact tag string ending in _0 for its layout, and
            // otherwise throws IllegalArgumentException naming the tag it got, e.g. a
            // dialog_loading view passed with the delete layout's id.
            if (bindingType == 1) {
                if (!"layout/dialog_delete_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
                }
                return new DialogDeleteBinding(view);
            }
            if (bindingType == 2) {
                if (!"layout/dialog_download_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_download is invalid. Received: " + tag);
                }
                return new DialogDownloadBinding(view);
            }
            if (bindingType == 3) {
                if (!"layout/dialog_loading_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                }
                return new DialogLoadingBinding(view);
            }
            if (bindingType == 4) {
                if (!"layout/mp_dialog_rate_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for mp_dialog_rate is invalid. Received: " + tag);
                }
                // mapBindings fills seven slots by index: slot 0 is the root LinearLayout, and
                // slots 1 to 6 are the six child views the constructor takes.
                Object[] boundViews = new Object[7];
                ViewDataBinding.mapBindings(view, boundViews, MpDialogRateBinding.sIncludes, true);
                AppCompatTextView btnLater = (AppCompatTextView) boundViews[6];
                AppCompatButton btnRate = (AppCompatButton) boundViews[5];
                AppCompatImageView imgIcon = (AppCompatImageView) boundViews[1];
                ScaleRatingBar ratingBar = (ScaleRatingBar) boundViews[4];
                AppCompatTextView txtHeading = (AppCompatTextView) boundViews[2];
                AppCompatTextView txtMessage = (AppCompatTextView) boundViews[3];
                // Arguments follow the constructor's order, not the slot order: slots 6, 5, 1, 4,
                // 2, 3.
                MpDialogRateBinding mpDialogRateBinding = new MpDialogRateBinding(view, btnLater, btnRate, imgIcon, ratingBar, txtHeading, txtMessage);
                // The flags are set under the binding's own monitor, the same lock later updates
                // take, before the first requestRebind() call.
                mpDialogRateBinding.mDirtyFlags = -1L;
                ((LinearLayout) boundViews[0]).setTag(null);
                // The binding is kept on the root view under a keyed tag, while the root
                // LinearLayout's plain tag was cleared above.
                view.setTag(2131296516, mpDialogRateBinding);
                synchronized (mpDialogRateBinding) {
                    mpDialogRateBinding.mDirtyFlags = 1L;
                }
                // Runs last, once the binding is on the view and its flags are set.
                mpDialogRateBinding.requestRebind();
                return mpDialogRateBinding;
            }
        }
        return null;
    }
}
