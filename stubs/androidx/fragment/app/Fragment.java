// Stand-in for AndroidX Fragment: its view goes into a container of the host activity
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
  Activity host;
  FragmentManager manager;
  private View view;
  public Context getContext() { return host; }
  public FragmentActivity requireActivity() { return (FragmentActivity) requireContext(); }
  public final String getString(int id) { return requireContext().getString(id); }
  public Context requireContext() {
    if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
    return host;
  }
  public void onCreate(Bundle savedInstanceState) {}
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
  public void onStart() {}
  public void onResume() {}
  public void onPause() {}
  public void onDestroy() {}
  /**
   * onCreate, onCreateView, onStart and, if resumed, onResume all run at once here, with null
   * saved state; AndroidX also calls onAttach and onViewCreated, which this stub never calls.
   */
  void attach(FragmentManager m, ViewGroup container) {
    manager = m;
    host = m.activity;
    onCreate(null);
    view = onCreateView(host.getLayoutInflater(), container, null);
    if (view != null) place(container, view);
    onStart();
    if (m.resumed) onResume();
  }
  void place(ViewGroup container, View v) { if (container != null) container.addView(v); }
  boolean in(View container) { return view != null && view.getParent() == container; }
  void detach() {
    if (manager.resumed) onPause();
    if (view != null && view.getParent() instanceof ViewGroup g) g.removeView(view);
    onDestroy();
    view = null;
    host = null;
  }
}
