/*
 * Dismiss callback for an exit dialog: when it closes, it sets the stored window's decor view to
 * visibility 4098. The owner dialog is only null-checked and otherwise unused.
 */
package app.coloring.ui;

import android.content.DialogInterface;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

import dialogs.ExitDialog;

public final class ImmersiveDismissListener implements DialogInterface.OnDismissListener {
   public final ExitDialog owner;
   public final Window window;

   public ImmersiveDismissListener(ExitDialog owner, Window window) {
      this.owner = owner;
      this.window = window;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      Intrinsics.checkNotNullParameter(this.owner, "this$0");
      Window window = this.window;
      Intrinsics.checkNotNullParameter(window, "$window");
      window.getDecorView().setSystemUiVisibility(4098);
   }
}
