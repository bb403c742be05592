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
      // The class literal below fails when the class is missing at runtime (the constant is inlined)
      int probe = TextInputLayout.BOX_BACKGROUND_NONE;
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
