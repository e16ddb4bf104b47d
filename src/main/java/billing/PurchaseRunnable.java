/*
 * Queries product details for the request's key through its manager's client and hands the results
 * to a PurchaseTriangulator that holds the request and the flow parameters.
 */
package billing;

import app.purchase.PurchaseTriangulator;

public final class PurchaseRunnable implements Runnable {
  final PurchaseRequest request;
  final Object flowParams;

  public PurchaseRunnable(PurchaseRequest request, Object flowParams) {
    this.request = request;
    this.flowParams = flowParams;
  }

  @Override
  public void run() {
    request.manager.client.queryProductDetails(request.key, new PurchaseTriangulator(request, flowParams));
  }
}
