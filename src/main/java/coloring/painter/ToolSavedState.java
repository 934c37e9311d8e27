package coloring.painter;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ToolSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ToolSavedState> CREATOR = new Parcelable.Creator<ToolSavedState>() {
        /** Reads toolIndex, then isActive, in the order writeToParcel wrote them. */
        @Override
        public ToolSavedState createFromParcel(Parcel parcel) {
            ToolSavedState state = new ToolSavedState(parcel);
            state.toolIndex = parcel.readInt();
            state.isActive = parcel.readInt() != 0;
            return state;
        }

        @Override
        public ToolSavedState[] newArray(int size) {
            return new ToolSavedState[size];
        }
    };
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
