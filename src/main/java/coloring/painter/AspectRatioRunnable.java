/*
 * Fits the target's imageView to a fixed width-to-height ratio, or to the target's stored adapt
 * size when adaptFlag is set, then asks for a new layout pass.
 */
package coloring.painter;

import android.widget.RelativeLayout;

public final class AspectRatioRunnable implements Runnable {

    public final CanvasActivity target;
    public final int ratioHeight;
    public final int ratioWidth;

    public AspectRatioRunnable(CanvasActivity target, int ratioWidth, int ratioHeight) {
        this.target = target;
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
    }

    @Override
    public final void run() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.target.imageView.getLayoutParams();
        if (this.target.adaptFlag) {
            params.width = this.target.adaptWidth;
            params.height = this.target.adaptHeight;
        } else if ((((float) this.target.imageView.getWidth()) / ((float) this.target.imageView.getHeight())) > ((float) this.ratioWidth) / ((float) this.ratioHeight)) {
            params.width = (this.target.imageView.getHeight() * this.ratioWidth) / this.ratioHeight;
        } else {
            params.height = (this.target.imageView.getWidth() * this.ratioHeight) / this.ratioWidth;
        }

        this.target.imageView.requestLayout();
    }
}
