package telemetry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import view.filter.SensitiveViewFilter;

/** Which views session replay masks: the mask tag, password inputs, and text-input layouts holding one. */
@RunWith(RobolectricTestRunner.class)
public class ReplayMaskingTest {
    @Test
    public void sensitiveViewsAreMaskedAndOthersAreNot() {
        Context context = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        SensitiveViewFilter byTag = new SensitiveViewFilter(SensitiveViewFilter.BY_TAG);
        SensitiveViewFilter byType = new SensitiveViewFilter(1);

        TextView tagged = new TextView(context);
        tagged.setTag("data-dtrum-mask");
        TextView otherTag = new TextView(context);
        otherTag.setTag("data-dtrum-mask ");
        assertTrue(byTag.accepts(tagged));
        assertFalse(byTag.accepts(otherTag));

        EditText password = new EditText(context);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        EditText pin = new EditText(context);
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        EditText name = new EditText(context);
        name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        assertTrue(byType.accepts(password));
        assertTrue(byType.accepts(pin));
        assertFalse(byType.accepts(name));

        TextInputLayout passwordLayout = new TextInputLayout(context);
        EditText inner = new EditText(context);
        inner.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
        passwordLayout.addView(inner);
        TextInputLayout nameLayout = new TextInputLayout(context);
        nameLayout.addView(new EditText(context));
        assertTrue(passwordLayout.getChildAt(0) instanceof FrameLayout);
        assertTrue(byType.accepts(passwordLayout));
        assertFalse(byType.accepts(nameLayout));
    }
}
