/*
 * Holds one snapshot of the purchase catalog: item lists, SKU details, and four single SKUs placed
 * around a generated list. A new instance counts as valid for 15 minutes, and isExpired compares
 * the clock against expiryTime. findSkuDetails looks SKUs up in allSkus, and buildSkuList
 * assembles an ordered list from the header, extra, subscription, footer and trailing entries.
 * Callers fill every public field directly, so buildSkuList needs extraSkus non-null, and allSkus
 * non-null unless subscriptions are skipped.
 */
package tournament;

import com.jalrabex.model.InAppItem;
import com.jalrabex.utils.iap.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProductCatalog {
    public List<InAppItem> inAppItems;
    public List<SkuDetails> allSkus;
    public List<SkuDetails> extraSkus;
    public List<InAppItem> subscriptionItems;
    /**
     * Absolute time in epoch milliseconds after which isExpired reports true.
     */
    public Long expiryTime;

    public SkuDetails specialSku;
    public SkuDetails headerSku;
    public SkuDetails footerSku;
    public SkuDetails trailingSku;

    public ProductCatalog() {
        super();

        // Example: built at 1,000,000 ms, expiry is 1,000,000 + 900,000 = 1,900,000 ms.
        expiryTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(15);
    }

    public SkuDetails findSkuDetails(String sku) {
        if (allSkus == null) {
            return null;
        }

        for (SkuDetails skuDetails : allSkus) {
            // The first SKU with an equal id wins, and null is returned when nothing matches.
            if (skuDetails.getSku().equals(sku)) {
                return skuDetails;
            }
        }

        return null;
    }

    public void refreshExpiry() {
        // Setting expiry to the current time makes the catalog count as expired as soon as the
        // clock moves past it.
        expiryTime = System.currentTimeMillis();
    }

    public List<SkuDetails> buildSkuList(boolean skipSubscriptions, boolean addExtra) {
        List<SkuDetails> skuDetailsList = new ArrayList<>();

        if (headerSku != null)
            skuDetailsList.add(headerSku);

        // Every extra SKU follows the optional header, so this list must be non-null.
        skuDetailsList.addAll(extraSkus);

        if (!skipSubscriptions) {

            List<SkuDetails> monthSubscriptions = new ArrayList<>();
            List<SkuDetails> yearSubscriptions = new ArrayList<>();

            SkuDetails selectedYearSubscription = null;
            SkuDetails selectedMonthSubscription = null;

            // Only monthly and yearly SKUs are collected, and if several in one period are
            // selected, the last one seen is kept.
            for (SkuDetails skuDetails : allSkus) {

                if (skuDetails.isMonthly()) {
                    monthSubscriptions.add(skuDetails);

                    if (skuDetails.isSelected()) {
                        selectedMonthSubscription = skuDetails;
                    }

                } else if (skuDetails.isYearly()) {
                    yearSubscriptions.add(skuDetails);

                    if (skuDetails.isSelected()) {
                        selectedYearSubscription = skuDetails;
                    }
                }
            }

            // If a yearly SKU is selected, only it is shown; otherwise every yearly SKU is shown.
            // Yearly entries always come before monthly ones.
            if (selectedYearSubscription != null) {
                skuDetailsList.add(selectedYearSubscription);
            } else {
                skuDetailsList.addAll(yearSubscriptions);
            }

            if (selectedMonthSubscription != null) {
                skuDetailsList.add(selectedMonthSubscription);
            } else {
                skuDetailsList.addAll(monthSubscriptions);
            }

        }

        if (addExtra) {
            // The footer is added without a null check, while the trailing SKU is added only when
            // subscriptions are included.
            skuDetailsList.add(footerSku);

            if (!skipSubscriptions) {
                skuDetailsList.add(trailingSku);
            }
        }

        return skuDetailsList;
    }

    public boolean isExpired() {
        // Strictly later than expiryTime, so the exact expiry millisecond still counts as valid.
        return System.currentTimeMillis() > expiryTime;
    }


}
