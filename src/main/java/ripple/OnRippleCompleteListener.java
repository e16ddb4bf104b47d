/*
 * Callback receiving the RippleView whose ripple completed.
 */
package ripple;

import com.example.search.view.RippleView;

public interface OnRippleCompleteListener {
  void onComplete(RippleView view);
}
