package com.dorratro.artwork.fillcolor.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratro.artwork.fillcolor.photo.coloringlib.GradientView;
import com.dorratro.artwork.fillcolor.photo.coloringlib.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.security.MessageDigest;

import app.font.TypefaceHelper;
import coloring.painter.ToolSavedState;
import coloring.painter.ZoomSavedState;
import databinding.DialogDeleteBinding;
import databinding.DialogDownloadBinding;
import databinding.DialogLoadingBinding;
import databinding.MpDialogRateBinding;

/** The rules of issue 9's pieces, each through the real library types it is joined to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PiecesTest {
    /**
     * Robolectric application context, used to build views and to reach the package manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bestFontCountsWeightGapTwiceSlantOnceFirstWinsTie() {
        // An empty anonymous subclass gives an instance to call findBestFont on.
        TypefaceHelper helper = new TypefaceHelper() {
        };
        FontInfo up401 = font(401, false);
        FontInfo it400 = font(400, true);
        FontInfo up600 = font(600, false);
        FontInfo it700 = font(700, true);
        FontInfo[] fonts = {up401, it400, up600, it700};
        // The expected picks fit a score of twice the weight gap plus one for a wrong slant,
        // taking NORMAL as 400 upright and BOLD as 700. For NORMAL, up401 scores 2 and it400
        // scores 1, so it400 wins. For BOLD, up600 scores 200 and it700 scores 1, so it700 wins.
        assertSame(it400, helper.findBestFont(fonts, Typeface.NORMAL));
        assertSame(it700, helper.findBestFont(fonts, Typeface.BOLD));
        assertSame(it700, helper.findBestFont(fonts, Typeface.BOLD_ITALIC));
        FontInfo up500 = font(500, false);
        // Against 400, weights 500 and 300 both score 200. The tie goes to the earlier entry,
        // up500.
        assertSame(up500, helper.findBestFont(new FontInfo[] {up500, font(300, false)}, Typeface.NORMAL));
        // An empty array gives null rather than throwing.
        assertNull(helper.findBestFont(new FontInfo[0], Typeface.NORMAL));
    }

    @Test
    public void scrollMetricsMatchRecyclerViewsOwn() throws Exception {
        RecyclerView list = new RecyclerView(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                // Every row is 50 px high in a 500 px list of 100 rows. That makes 10 rows per
                // screen and 5000 px of content.
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 100;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 500);
        // Scrolling 510 px passes ten full rows plus 10 px. Row 10 is first, with its top 10 px
        // above the edge, and row 20 (spanning 490 to 540) is the last partly shown.
        list.scrollBy(0, 510);
        // mState is private, so reflection fetches the same State the manager itself uses.
        Field stateField = RecyclerView.class.getDeclaredField("mState");
        stateField.setAccessible(true);
        RecyclerView.State state = (RecyclerView.State) stateField.get(list);
        OrientationHelper helper = OrientationHelper.createVerticalHelper(manager);
        View first = manager.getChildAt(0);
        View last = manager.getChildAt(manager.getChildCount() - 1);
        assertEquals(10, manager.getPosition(first));
        assertEquals(20, manager.getPosition(last));

        // With the smooth flag true, results are in pixels: 500 visible, 510 scrolled and 5000
        // total. The manager's own vertical values below give the same numbers.
        assertEquals(500, TypefaceHelper.computeScrollExtent(state, helper, first, last, manager, true));
        assertEquals(510, TypefaceHelper.computeScrollOffset(state, helper, first, last, manager, true, false));
        assertEquals(5000, TypefaceHelper.computeScrollRange(state, helper, first, last, manager, true));
        assertEquals(500, manager.computeVerticalScrollExtent(state));
        assertEquals(510, manager.computeVerticalScrollOffset(state));
        assertEquals(5000, manager.computeVerticalScrollRange(state));

        // With the smooth flag false, results are in items. Extent is 20 - 10 + 1 = 11 and offset
        // is the first position, 10. The reversed offset is 100 - 20 - 1 = 79, and range is the
        // item count, 100.
        assertEquals(11, TypefaceHelper.computeScrollExtent(state, helper, first, last, manager, false));
        assertEquals(10, TypefaceHelper.computeScrollOffset(state, helper, first, last, manager, false, false));
        assertEquals(79, TypefaceHelper.computeScrollOffset(state, helper, first, last, manager, false, true));
        assertEquals(100, TypefaceHelper.computeScrollRange(state, helper, first, last, manager, false));
        // A null first child makes the offset 0.
        assertEquals(0, TypefaceHelper.computeScrollOffset(state, helper, null, last, manager, true, false));
    }

    @Test
    public void signatureHashJoinsEachCertificatesOwnHashWithColons() throws Exception {
        // The internal mutable PackageInfo lets the test swap the signatures array the helper
        // reads.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        Signature one = new Signature("0102");
        Signature two = new Signature("0304");
        info.signatures = new Signature[0];
        // With no signatures, the hash is the empty string.
        assertEquals("", TypefaceHelper.getSignatureHash(context));
        info.signatures = new Signature[] {one};
        assertEquals(sha1(one), TypefaceHelper.getSignatureHash(context));
        info.signatures = new Signature[] {one, two};
        // Each certificate is hashed on its own, and the hashes are joined with ":" in array
        // order.
        assertEquals(sha1(one) + ":" + sha1(two), TypefaceHelper.getSignatureHash(context));
    }

    @Test
    public void mapperBindsTaggedLayoutsAndRejectsWrongTags() {
        // A themed inflater lets the dialog layouts resolve their theme attributes.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int[] layouts = {R.layout.dialog_delete, R.layout.dialog_download, R.layout.dialog_loading, R.layout.mp_dialog_rate};
        Class<?>[] bindings = {DialogDeleteBinding.class, DialogDownloadBinding.class, DialogLoadingBinding.class,
                MpDialogRateBinding.class};
        for (int i = 0; i < layouts.length; i++) {
            View root = inflater.inflate(layouts[i], new FrameLayout(context), false);
            // Each layout maps to its own generated binding class, and the binding keeps the
            // inflated view as its root.
            ViewDataBinding binding = mapper.getDataBinder(null, root, layouts[i]);
            assertSame(bindings[i], binding.getClass());
            assertSame(root, binding.getRoot());
        }
        View rate = inflater.inflate(R.layout.mp_dialog_rate, new FrameLayout(context), false);
        MpDialogRateBinding rateBinding = (MpDialogRateBinding) mapper.getDataBinder(null, rate, R.layout.mp_dialog_rate);
        // The rate dialog's fields are bound to direct children of its root.
        assertSame(rate, rateBinding.imgIcon.getParent());
        assertSame(rate, rateBinding.ratingBar.getParent());
        assertSame(rate, rateBinding.btnLater.getParent());

        View delete = inflater.inflate(R.layout.dialog_delete, new FrameLayout(context), false);
        // A root inflated from one layout but bound as another is rejected with
        // IllegalArgumentException. A bare View with no layout tag fails with a RuntimeException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, delete, R.layout.dialog_download));
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View(context), R.layout.dialog_delete));
        // A layout id the mapper has no binding for gives null.
        assertNull(mapper.getDataBinder(null, delete, R.layout.palette_page));
    }

    @Test
    public void savedStatesSurviveAParcel() {
        TouchImageView zoomed = new TouchImageView(context);
        zoomed.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        zoomed.layout(0, 0, 200, 200);
        // A 100x100 bitmap in a 200x200 view is zoomed to 2.5 about the view centre.
        zoomed.scaleImage(2.5, 100, 100, false);
        TouchImageView restored = new TouchImageView(context);
        restored.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // State is restored before layout, and the zoom is read after layout, with a 0.01
        // tolerance.
        restored.onRestoreInstanceState(throughParcel(zoomed.onSaveInstanceState(), ZoomSavedState.CREATOR));
        restored.layout(0, 0, 200, 200);
        assertEquals(2.5f, restored.getCurrentZoom(), 0.01f);

        GradientView hue = new GradientView(context, null);
        hue.setColor(0xFF3366CC);
        GradientView back = new GradientView(context, null);
        back.onRestoreInstanceState(throughParcel(hue.onSaveInstanceState(), ToolSavedState.CREATOR));
        assertEquals(0xFF3366CC, back.getSelectedColor());
        GradientView strip = new GradientView(context, null);
        // Linking strip as the brightness view marks it as a brightness gradient, and its saved
        // state carries that flag.
        hue.setBrightnessGradientView(strip);
        GradientView stripBack = new GradientView(context, null);
        stripBack.onRestoreInstanceState(throughParcel(strip.onSaveInstanceState(), ToolSavedState.CREATOR));
        assertTrue(stripBack.isBrightnessGradient);
    }

    private static FontInfo font(int weight, boolean italic) {
        return new FontInfo(Uri.parse("content://fonts/" + weight + italic), 0, weight, italic, 0);
    }

    private static String sha1(Signature signature) throws Exception {
        // Base64.DEFAULT wraps lines and ends with a newline, so the helper's output must match
        // this exact encoding of the SHA-1 digest.
        return Base64.encodeToString(MessageDigest.getInstance("SHA1").digest(signature.toByteArray()), Base64.DEFAULT);
    }

    private static <T extends Parcelable> T throughParcel(Parcelable state, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            state.writeToParcel(parcel, 0);
            // Rewinds to the start, so reading begins where writing began.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Recycling in finally returns the parcel even if createFromParcel throws.
            parcel.recycle();
        }
    }
}
