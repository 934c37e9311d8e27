package coloring.painter;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ToolSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ToolSavedState> CREATOR = new Parcelable.Creator<ToolSavedState>() {
        /** Reads color, then isActive, in the order writeToParcel wrote them. */
        @Override
        public ToolSavedState createFromParcel(Parcel parcel) {
            ToolSavedState state = new ToolSavedState(parcel);
            state.color = parcel.readInt();
            state.isActive = parcel.readInt() != 0;
            return state;
        }

        @Override
        public ToolSavedState[] newArray(int size) {
            return new ToolSavedState[size];
        }
    };
    public int color;

    /**
     * Writes color, then isActive as 1 or 0. Anything reading this parcel must read the values
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.color);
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
