/*
 * Checks rules built with EditTextValidator.ValidatorBuilder on plain views: required, minimum
 * length, pattern and match. The rules run in the order they were added, and the first failure
 * sets the message. When the field sits in a TextInputLayout, the message appears in the layout's
 * error line rather than on the EditText.
 */
package c.c.a.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrabex.jalrabex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The field rules of the login, sign-up and reset forms. */
@RunWith(RobolectricTestRunner.class)
public class EditTextValidatorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theFirstFailingRuleInOrderGivesTheError() {
        EditText password = new EditText(context);
        // Required comes before the minimum length, so an empty field reports the empty-field
        // message even though it is also too short.
        EditTextValidator validator = new EditTextValidator.ValidatorBuilder(password)
                .addRequired(R.string.validation_empty_field)
                .addMinLength(R.string.validation_password_to_short, 5)
                .build();

        assertFalse(validator.validate());
        assertEquals(context.getString(R.string.validation_empty_field), password.getError());
        // Four characters pass the required rule but fail the minimum of 5.
        password.setText("abcd");
        assertFalse(validator.validate());
        assertEquals(context.getString(R.string.validation_password_to_short), password.getError());
        password.setText("abcde");
        assertTrue(validator.validate());
        // A passing validate clears the error to null.
        assertNull(password.getError());
    }

    @Test
    public void patternAndMatchShowTheirErrorOnTheInputLayout() {
        TextInputLayout layout = new TextInputLayout(context);
        EditText email = new EditText(context);
        layout.addView(email);
        EditTextValidator emailValidator = new EditTextValidator.ValidatorBuilder(email)
                .addPattern(R.string.validation_incorrect_email, "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
                .build();
        // "ann@example" lacks the final dot followed by two or more letters that the pattern ends
        // with.
        email.setText("ann@example");
        assertFalse(emailValidator.validate());
        // Child 1 of the layout is the error line it added, and the EditText itself carries no
        // error.
        assertEquals(context.getString(R.string.validation_incorrect_email), ((TextView) layout.getChildAt(1)).getText().toString());
        assertNull(email.getError());
        email.setText("ann@example.com");
        assertTrue(emailValidator.validate());

        EditText again = new EditText(context);
        EditTextValidator.ValidatorBuilder builder = new EditTextValidator.ValidatorBuilder(again);
        // MatchValidator goes straight into the builder's validators list. It compares against the
        // email field's current text.
        builder.validators.add(new EditTextValidator.Validator.MatchValidator("differs", email));
        // The comparison is case-sensitive: this text differs only in its first letter.
        again.setText("Ann@example.com");
        assertFalse(builder.build().validate());
        again.setText("ann@example.com");
        // Building again after the text changes reuses the same validators list.
        assertTrue(builder.build().validate());
    }
}
