/*
 * Shows a price stored in thousandths as a two-decimal amount with a " $" suffix, e.g. 12340
 * becomes "12.34 $", using the default locale's decimal separator.
 */
package app.format;

import java.text.DecimalFormat;

public class PriceFormatter {

	public DecimalFormat formatter = new DecimalFormat("####0.00");

	public PriceFormatter() {
		formatter.setGroupingUsed(true);
	}
	
	public String formatPrice(long price) {
		
		return formatter.format(((double)price)/1000) + " $";
	}
}
