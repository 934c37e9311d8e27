package coloring.painter;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ToolSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ToolSavedState> CREATOR = new android.support.v4.media.a_2(21);
    public int toolIndex;

    /**
     * Writes toolIndex, then isActive as 1 or 0. Anything reading this parcel must read the values
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.toolIndex);
        parcel.writeInt(this.isActive ? 1 : 0);
    }

    public ToolSavedState(Parcel parcel) {
        super(parcel);
    }

    public ToolSavedState(Parcelable superState) {
        super(superState);
    }

    public boolean isActive;
}
