/*
 * Holds a billing response code and a message, where the message always includes the helper's
 * description of the code.
 */
package app.billing;

import com.jalrabex.utils.iap.IabHelper;

public class IabResult {
	
	public int response;
	public String message;

	public IabResult(int response, String message) {
		this.response = response;
		// A null or blank message is replaced by the description alone. Otherwise the description
		// is appended, e.g. "Setup successful. (response: " + description + ")".
		if (message == null || message.trim().length() == 0) {
			this.message = IabHelper.getResponseDesc(response);
		} else {
			this.message = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
		}
	}

	public boolean isSuccess() {
		// Only response code 0 counts as success.
		return response == 0;
	}

	@Override
	public String toString() {
		return "IabResult: " + message;
	}
}
