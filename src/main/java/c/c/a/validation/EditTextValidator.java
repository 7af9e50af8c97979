/*
 * Checks an EditText's text against a chain of rules and shows the first failing rule's message.
 * ValidatorBuilder collects rules whose messages are resolved from string resources when each rule
 * is added, and build() wraps the builder's single CompositeValidator. validate() asks that
 * composite for an error, displays it, and returns true only when there is none.
 */
package c.c.a.validation;

import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class EditTextValidator {

    public final EditText editText;
    public final Validator validator;

    public EditTextValidator(EditText editText, Validator validator) {
        this.editText = editText;
        this.validator = validator;
    }

    public boolean validate() {
        String error = validator.getError(editText.getText());
        // The error goes to a TextInputLayout when it is the direct parent, otherwise to the
        // EditText. Passing null clears a previously shown error.
        if (editText.getParent() instanceof TextInputLayout) {
            ((TextInputLayout) editText.getParent()).setError(error);
        } else {
            editText.setError(error);
        }
        return error == null;
    }

    public abstract static class Validator {
        public final String message;

        public Validator(String message) {
            this.message = message;
        }

        public abstract boolean isValid(Editable s);

        public String getError(Editable textFieldText) {
            return isValid(textFieldText) ? null : message;
        }

        static class RequiredValidator extends Validator {
            public RequiredValidator(String message) {
                super(message);
            }

            @Override
            public boolean isValid(Editable s) {
                // Both null and empty text fail, while three spaces pass because their length is
                // 3.
                return s != null && s.length() > 0;
            }
        }

        static class MinLengthValidator extends Validator {
            public int minLength;

            public MinLengthValidator(String message, int minLength) {
                super(message);
                this.minLength = minLength;
            }

            @Override
            public boolean isValid(Editable s) {
                // With minLength 8, "secret1" (length 7) fails and "secret12" passes.
                return s != null && s.length() >= minLength;
            }
        }

        static class PatternValidator extends Validator {
            public final String pattern;

            public PatternValidator(String message, String pattern) {
                super(message);
                this.pattern = pattern;
            }

            @Override
            public boolean isValid(Editable s) {
                // String.matches must match the whole text, so the pattern "[0-9]+" rejects "12a".
                return s.toString().matches(pattern);
            }
        }

        public static class MatchValidator extends Validator {
            public final EditText otherEditText;

            public MatchValidator(String message, EditText otherEditText) {
                super(message);
                this.otherEditText = otherEditText;
            }

            @Override
            public boolean isValid(Editable s) {
                // Compares against the other field's text at validation time, exactly and
                // case-sensitively.
                return otherEditText.getText().toString().equals(s.toString());
            }
        }
    }

    public static class ValidatorBuilder {
        public final Validator compositeValidator;
        public final List<EditTextValidator.Validator> validators;
        public final EditText editText;

        public ValidatorBuilder(EditText editText) {
            this.editText = editText;
            this.validators = new ArrayList<>();
            // The composite is created once and shares this builder's list, so rules added later,
            // even after build(), affect every EditTextValidator built from this builder.
            compositeValidator = new CompositeValidator(this, null);
        }

        public ValidatorBuilder addRequired(@StringRes int error) {
            // The message string is looked up now from the EditText's context, not when validation
            // runs.
            validators.add(new EditTextValidator.Validator.RequiredValidator(editText.getContext().getString(error)));
            return this;
        }

        public ValidatorBuilder addPattern(@StringRes int error, String pattern) {
            validators.add(new EditTextValidator.Validator.PatternValidator(editText.getContext().getString(error), pattern));
            return this;
        }

        public ValidatorBuilder addMinLength(@StringRes int error, int minLength) {
            validators.add(new EditTextValidator.Validator.MinLengthValidator(editText.getContext().getString(error), minLength));
            return this;
        }

        public EditTextValidator build() {
            return new EditTextValidator(editText, compositeValidator);
        }
    }
}
