/*
 * Pairs a billing manager with the product key to query.
 */
package billing;

public final class PurchaseRequest {
  public final BillingManager manager;
  public final String key;

  public PurchaseRequest(BillingManager manager, String key) {
    this.manager = manager;
    this.key = key;
  }
}
