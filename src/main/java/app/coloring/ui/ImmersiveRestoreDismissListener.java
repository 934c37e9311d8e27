/*
 * Dismiss callback for a confirm dialog: when it closes, it takes that dialog's own window and
 * sets its decor view to visibility 12290, as BindingActivity does; a null window throws.
 */
package app.coloring.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

import dialog.ConfirmDialog;

public final class ImmersiveRestoreDismissListener implements DialogInterface.OnDismissListener {
   public final ConfirmDialog owner;

   public ImmersiveRestoreDismissListener(ConfirmDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      Dialog owner = this.owner;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Window window = owner.getWindow();
      Intrinsics.checkNotNull(window);
      window.getDecorView().setSystemUiVisibility(12290);
   }
}
