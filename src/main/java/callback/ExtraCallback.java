/*
 * Callback fired with the RippleView whose ripple has completed.
 */
package callback;

import com.welrovan.theme.store.RippleView;

public interface ExtraCallback {
  void onComplete(RippleView view);
}
