package viewtypes;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Set;

import app.logging2.Logger;

public abstract class ViewClassFilter {

  /**
   * Adds TextInputLayout and, unless skipComposeView is set, ComposeView; a class that cannot load
   * is logged and skipped, so the caller never fails.
   */
  public static void addViewClasses(Set<Class<?>> viewClasses, boolean skipComposeView) {
    try {
      // Reading the static field fails here when the class is missing at runtime
      int probe = TextInputLayout.m1;
      viewClasses.add(TextInputLayout.class);
    } catch (Throwable throwable) {
      Logger.info("Class not found with error: " + throwable.getLocalizedMessage());
    }

    if (!skipComposeView) {
      try {
        viewClasses.add(ComposeView.class);
      } catch (Throwable throwable) {
        Logger.info("Class not found with error: " + throwable.getLocalizedMessage());
      }
    }
  }
}
