/*
 * Base screen whose onCreate applies window flags and the app language, asks the subclass for its
 * view binding, shows that binding's root, then calls the subclass's view and listener hooks in
 * that order; onResume reapplies the same window flags.
 */
package app.coloring.ui;

import android.os.Bundle;
import android.view.View;

import app.util.AppUtils;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BindingActivity extends AppCompatActivity {
   public ViewBinding binding;

   public final void fullScreenImmersive(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      view.setSystemUiVisibility(4098);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getWindow().setFlags(512, 512);
      this.getWindow().getDecorView().setSystemUiVisibility(12290);
      AppUtils.applyLanguage(this);
      // createBinding runs before setContentView and both init hooks, so getBinding already
      // returns a value when initViews and initListeners run.
      this.binding = this.createBinding();
      this.setContentView(this.getBinding().getRoot());
      this.initViews();
      this.initListeners();
   }

   @Override
   public void onResume() {
      super.onResume();
      this.getWindow().setFlags(512, 512);
      this.getWindow().getDecorView().setSystemUiVisibility(12290);
   }

   public final ViewBinding getBinding() {
      ViewBinding viewBinding = this.binding;
      if (viewBinding == null) {
         // Reading binding before onCreate assigns it throws Kotlin's uninitialized-property
         // exception instead of returning null.
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      return viewBinding;
   }

   public abstract void initViews();

   public abstract ViewBinding createBinding();

   public abstract void initListeners();
}
