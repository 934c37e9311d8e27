/*
 * Loads typefaces by copying font bytes into a temporary file from BitmapSizer, loading the
 * typeface from that path and always deleting the file. It also picks the closest font for a
 * style, and gives subclasses empty lifecycle and error callbacks to override. Its companion
 * object holds unrelated stateless helpers: scrollbar math for a RecyclerView layout manager,
 * bottom-margin tweaks for a RelativeLayout, a fixed category list, signing-certificate hashing, a
 * reflective emoji-set lookup, a reader-draining routine and a credentials save to shared
 * preferences. The three scroll helpers share one contract and are meant to be used together,
 * while the other helpers depend on nothing but their arguments and the platform.
 */
package app.font

import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Resources
import android.graphics.Typeface
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import animation.LayoutUpdateListener
import app.identity.BitmapSizer
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.State
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.provider.FontsContractCompat.FontInfo
import ads.LoadFailure
import model.CategoryItem
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Subclasses override the create methods and the four callbacks; in the base class the font-entry
 * and font-info loaders return null and the callbacks do nothing.
 */
abstract class TypefaceHelper {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(ignored: Int)

    open fun createFromFontEntry(context: Context, entry: FontFamilyFilesResourceEntry, resources: Resources, id: Int): Typeface? = null

    open fun createFromFontInfo(context: Context, fonts: Array<FontInfo>, style: Int): Typeface? = null

    /**
     * Copies the resource id into a temp file and loads the typeface from its path. It returns
     * null when no temp file can be made, when the copy reports failure or when loading throws a
     * RuntimeException.
     */
    open fun createFromResources(context: Context, resources: Resources, id: Int, fontName: String, style: Int): Typeface? {
        val tmpFile = BitmapSizer.getTempFile(context) ?: return null
        try {
            return if (BitmapSizer.writeResource(tmpFile, resources, id))
                Typeface.createFromFile(tmpFile.path) else null
        } catch (ignored: RuntimeException) {
            return null
        } finally {
            // The temp file is deleted on every exit path, including after a successful load, so
            // no copy outlives the call.
            tmpFile.delete()
        }
    }

    /**
     * Uses the same temp-file route as createFromResources, but the bytes come from stream.
     */
    open fun createFromInputStream(context: Context, stream: InputStream): Typeface? {
        val tmpFile = BitmapSizer.getTempFile(context) ?: return null
        try {
            return if (BitmapSizer.writeStream(tmpFile, stream))
                Typeface.createFromFile(tmpFile.path) else null
        } catch (e: RuntimeException) {
            return null
        } finally {
            tmpFile.delete()
        }
    }

    open fun findBestFont(fontInfos: Array<FontInfo>, style: Int): FontInfo? {
        var result: FontInfo? = null
        // Only the BOLD and ITALIC bits of style are read; without BOLD the target weight is 400,
        // with it 700.
        val targetWeight = if ((style and Typeface.BOLD) == 0) 400 else 700
        val targetItalic = (style and Typeface.ITALIC) != 0
        var bestScore = Int.MAX_VALUE
        for (info in fontInfos) {
            // Weight distance counts double and an italic mismatch adds only 1, so weight
            // dominates. For BOLD|ITALIC, an italic font of weight 600 scores 200, while an
            // upright font of weight 700 scores 1 and wins.
            val score = Math.abs(info.weight - targetWeight) * 2 +
                    (if (info.isItalic == targetItalic) 0 else 1)
            // The strict comparison keeps the first of several equally scored fonts; an empty
            // array leaves result null.
            if (result == null || bestScore > score) {
                result = info
                bestScore = score
            }
        }
        return result
    }

    open fun onStart() {
        // can be overridden in derived classes
    }

    open fun onFinish() {
        // can be overridden in derived classes
    }

    open fun onResult(result: Any) {
        // can be overridden in derived classes
    }

    open fun onError(error: LoadFailure) {
        // can be overridden in derived classes
    }

    companion object {
        @JvmField
        var flag: Boolean = false

        /** Animates the layout's bottom margin 30px upwards. */
        @JvmStatic
        fun animateBottomMargin(layout: RelativeLayout) {
            // The cast throws ClassCastException if the layout's params are not
            // MarginLayoutParams.
            val params = layout.layoutParams as ViewGroup.MarginLayoutParams
            val bottomMargin = params.bottomMargin
            // Runs from the current margin to the current margin plus 30 over 100 ms; the update
            // listener is handed the same params object and the layout.
            val animator = ValueAnimator.ofInt(bottomMargin, bottomMargin + 30)
            animator.addUpdateListener(LayoutUpdateListener(params, layout, 1))
            animator.duration = 100L
            animator.start()
        }

        /**
         * The three scroll helpers return 0 when there are no children, no items or a null edge
         * view. They measure in item counts when smoothScrollbarEnabled is false and in pixels
         * when it is true, so extent, offset and range stay in one unit.
         */
        @JvmStatic
        fun computeScrollExtent(
            state: State,
            orientation: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: LayoutManager,
            smoothScrollbarEnabled: Boolean
        ): Int {
            if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
                if (!smoothScrollbarEnabled) {
                    // Counts positions inclusively: children at positions 3 and 7 give an extent
                    // of 5 in either order, because of abs.
                    return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                }
                // In pixels, from the start child's edge to the end child's edge, capped at
                // orientation.totalSpace.
                val extent = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
                return Math.min(orientation.totalSpace, extent)
            }
            return 0
        }

        @JvmStatic
        fun computeScrollOffset(
            state: State,
            orientation: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: LayoutManager,
            smoothScrollbarEnabled: Boolean,
            reverseLayout: Boolean
        ): Int {
            if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
                val minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
                val maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
                // In reverse layout the items counted before the view are those after the highest
                // visible position: with 100 items and a highest position of 40, that is 100 - 40
                // - 1 = 59. Otherwise it is the lowest visible position.
                val itemsBefore = if (reverseLayout) {
                    Math.max(0, state.itemCount - maxPosition - 1)
                } else {
                    Math.max(0, minPosition)
                }
                if (!smoothScrollbarEnabled) {
                    return itemsBefore
                }
                // The average item size is estimated from the span of the visible children, for
                // example 500px across positions 10 to 19 gives 50px per item.
                val laidOutArea = Math.abs(orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild))
                val itemRange = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                val sizePerItem = laidOutArea.toFloat() / itemRange
                // With 10 items before at 50px each, the offset is 500 plus orientation.startAfterPadding
                // minus orientation.getDecoratedStart(startChild), rounded.
                return Math.round(itemsBefore * sizePerItem + (orientation.startAfterPadding - orientation.getDecoratedStart(startChild)))
            }
            return 0
        }

        @JvmStatic
        fun computeScrollRange(
            state: State,
            orientation: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: LayoutManager,
            smoothScrollbarEnabled: Boolean
        ): Int {
            if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
                if (!smoothScrollbarEnabled) {
                    // Returns a plain item count, which matches the unit of the non-smooth extent
                    // and offset.
                    return state.itemCount
                }
                val laidOutArea = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
                val laidOutRange = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                // Scales the average visible item size to the whole adapter: 500px over 10 visible
                // items with 200 items gives 10000. toInt drops any fraction.
                return (laidOutArea.toFloat() / laidOutRange * state.itemCount).toInt()
            }
            return 0
        }

        @JvmStatic
        fun getCategories(context: Context): ArrayList<CategoryItem> {
            val princessTitle = context.getString(2131820856)
            val princess = CategoryItem(0, 2131165493, princessTitle, "Princess")
            val peopleTitle = context.getString(2131820853)
            val people = CategoryItem(1, 2131165494, peopleTitle, "People")
            val animeTitle = context.getString(2131820583)
            val anime = CategoryItem(2, 2131165495, animeTitle, "Anime")
            val vehicleTitle = context.getString(2131820901)
            val vehicle = CategoryItem(3, 2131165496, vehicleTitle, "Vehicle")
            val placeTitle = context.getString(2131820855)
            val place = CategoryItem(4, 2131165497, placeTitle, "Place")
            val flowerTitle = context.getString(2131820687)
            val flower = CategoryItem(5, 2131165498, flowerTitle, "Flower")
            val animalsTitle = context.getString(2131820582)
            val animals = CategoryItem(6, 2131165499, animalsTitle, "Animals")
            val fruitsTitle = context.getString(2131820690)
            return arrayListOf(
                princess, people, anime, vehicle, place, flower, animals,
                CategoryItem(7, 2131165500, fruitsTitle, "Fruits")
            )
        }

        /** Base64 SHA-1 hashes of the app's signing certificates, joined with ':'. */
        @JvmStatic
        fun getSignatureHash(ctx: Context): String {
            try {
                val signatures: Array<Signature> = ctx.packageManager
                    .getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
                val sb = StringBuilder()
                // One MessageDigest is reused, and digest() resets it after each call, so each
                // certificate is hashed on its own rather than cumulatively.
                val digest = MessageDigest.getInstance("SHA1")
                for (signature in signatures) {
                    digest.update(signature.toByteArray())
                    // Base64.DEFAULT ends each encoded hash with a newline, so each entry reads as
                    // hash, newline, colon.
                    sb.append(Base64.encodeToString(digest.digest(), Base64.DEFAULT))
                    sb.append(":")
                }
                // Drops the colon after the last entry; with no signatures the result is an empty
                // string.
                if (sb.length > 0) {
                    sb.setLength(sb.length - 1)
                }
                return sb.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                return ""
            } catch (e: NoSuchAlgorithmException) {
                return ""
            }
        }

        /** Reads the platform's emoji consistency set by reflection; empty if unavailable or malformed. */
        @JvmStatic
        fun getEmojiConsistencySet(): Set<*> {
            try {
                // invoke(null) calls the method as a static method, and a null return gives an
                // empty set.
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.emptySet<Any>()
                // If the result is not a Set, the cast throws and the Throwable catch turns that
                // into an empty set.
                val set = result as Set<*>
                // Every element must be an IntArray; a single element of another type rejects the
                // whole set.
                for (item in set) {
                    if (item !is IntArray) {
                        return Collections.emptySet<Any>()
                    }
                }
                return set
            } catch (e: Throwable) {
                // Catching Throwable also covers a missing class or method and any exception
                // thrown by the invoked method.
                return Collections.emptySet<Any>()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAll(reader: BufferedReader): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            while (true) {
                val read = reader.read(buffer)
                if (read < 0) {
                    break
                }
                writer.write(buffer, 0, read)
            }
            return writer.toString()
        }

        /** Sets the layout's bottom margin to 6dp. */
        @JvmStatic
        fun clearSelection(layout: RelativeLayout, context: Context) {
            val params = layout.layoutParams as ViewGroup.MarginLayoutParams
            // applyDimension converts 6dp to pixels using the display density, and toInt truncates
            // the result: a density of 2.75 gives 16.5 and so a 16px margin.
            params.bottomMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
            ).toInt()
            // Assigning the params back is what makes the layout pick up the changed margin.
            layout.layoutParams = params
        }

        @JvmStatic
        fun saveCloudBridgeCredentials(map: HashMap<String, *>) {
            // Writes to a private preferences file of the FacebookSdk application context.
            val sharedPreferences = FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE) ?: return
            val datasetId = map["dataset_id"]
            val endpoint = map["endpoint"]
            val accessKey = map["access_key"]
            // All of dataset_id, endpoint and access_key must be non-null, or nothing is written
            // or logged. Values are stored as their toString() form, and any other keys in map are
            // ignored.
            if (datasetId != null && endpoint != null && accessKey != null) {
                val editor = sharedPreferences.edit()
                editor.putString("dataset_id", datasetId.toString())
                editor.putString("endpoint", endpoint.toString())
                editor.putString("access_key", accessKey.toString())
                // apply() updates the preferences in memory at once and writes to disk
                // asynchronously, so the log line does not mean the file is already written.
                editor.apply()
                Logger.log(LoggingBehavior.APP_EVENTS, "CloudBridge", "Cloudbridge credentials saved")
            }
        }
    }
}
