package coloring.painter;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ZoomSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ZoomSavedState> CREATOR = new Parcelable.Creator<ZoomSavedState>() {
        /** Reads zoomPercent, then zoomedIn, in the order writeToParcel wrote them. */
        @Override
        public ZoomSavedState createFromParcel(Parcel parcel) {
            ZoomSavedState state = new ZoomSavedState(parcel);
            state.zoomPercent = parcel.readInt();
            state.zoomedIn = parcel.readInt() != 0;
            return state;
        }

        @Override
        public ZoomSavedState[] newArray(int size) {
            return new ZoomSavedState[size];
        }
    };

    /**
     * Writes zoomPercent, then zoomedIn as 1 or 0. Anything reading this parcel must read the
     * values in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.zoomPercent);
        parcel.writeInt(this.zoomedIn ? 1 : 0);
    }

    public ZoomSavedState(Parcel parcel) {
        super(parcel);
    }

    public ZoomSavedState(Parcelable superState) {
        super(superState);
    }

    public int zoomPercent;
    public boolean zoomedIn;
}
