package viewtypes;

import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Set;

import kotlin.collections.ArraysKt;

import steps.StepResult;

/**
 * Default {@link Class} type definitions.
 */
public final class DefaultViewClasses extends StorageHolder {

  public static final DefaultViewClasses INSTANCE;

  static {
    boolean skipComposeViews = StepResult.skipComposeViews;
    // Base view classes. The optional ones are appended to this same set by addViewClasses.
    Set viewClasses = ArraysKt.toMutableSet(
        new Class[]{
            EditText.class,
            RadioGroup.class,
            CompoundButton.class,
            TextView.class,
            ImageView.class,
            WebView.class
        }
    );

    ViewClassFilter.addViewClasses(viewClasses, skipComposeViews);

    // Built once during class initialization, so later changes to StepResult.skipComposeViews
    // never affect INSTANCE.
    INSTANCE = new DefaultViewClasses(viewClasses);
  }

 /**
  * Wraps the given {@link Set} of supported types.
  */
 public DefaultViewClasses(Object set) {
   super(set);
 }

 /**
  * The holder's account entries are its account kind's; this view-class holder has none, and the call fails as it
  * does on a class that lacks the method.
  */
 @Override
 public java.util.ArrayList getEntries() {
   throw new AbstractMethodError("getEntries");
 }

}
