/*
 * Formats whole numbers with the default locale's integer format, e.g. 1234567 as 1,234,567 in an
 * English locale.
 */
package app.format;

import java.text.NumberFormat;

public class IntegerFormatter {
    
    public String format(long value) {
        
        return NumberFormat.getIntegerInstance().format(value);
    }
}
