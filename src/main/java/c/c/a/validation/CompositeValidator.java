/*
 * Returns the message of the first validator in the builder's list that reports an error, checking
 * them in insertion order and stopping at that first failure. It returns null when all of them
 * pass or the list is empty.
 */
package c.c.a.validation;

import android.text.Editable;

public class CompositeValidator extends EditTextValidator.Validator {

        public final EditTextValidator.ValidatorBuilder builder;

        public CompositeValidator(EditTextValidator.ValidatorBuilder builder, String message) {
            super(message);
            this.builder = builder;
        }

        @Override
        public boolean isValid(Editable s) {
            return false;
        }

        @Override
        public String getError(Editable s) {
            String errorMessage = null;
            // Reads builder.validators at call time, so validators added after this object was
            // created are still checked.
            for (EditTextValidator.Validator validator : builder.validators) {
                errorMessage = validator.getError(s);
                if (errorMessage != null) {
                    break;
                }
            }
            return errorMessage;
        }
    }
