/*
 * Keeps sku details and owned purchases, each in a map keyed by sku. Lookups return null for
 * unknown skus.
 */
package app.billing;

import com.jalrabex.utils.iap.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
	
	public Map<String, SkuDetails> skuMap = new HashMap<String, SkuDetails>();
	public Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();

	/**
	 * Filters owned purchases by item type, such as "inapp" or "subs". Each stored purchase needs
	 * a non-null itemType because equals is called on it. The result order follows HashMap
	 * iteration.
	 */
	public List<String> getAllOwnedSkus(String itemType) {
		List<String> result = new ArrayList<String>();
		for (Purchase p : this.purchaseMap.values()) {
			if (p.itemType.equals(itemType))
				result.add(p.sku);
		}
		return result;
	}

	public Purchase getPurchase(String sku) {
		return purchaseMap.get(sku);
	}

	public SkuDetails getSkuDetails(String sku) {
		return this.skuMap.get(sku);
	}
}
