package apps;
// Told by AppTracker of each package change that its receiver tells apart.
public interface AppCallback {
  void onPackageChanged(String packageName);
  void onPackageRemoved(String packageName);
  void onPackageAdded(String packageName);
  void onPackageReplaced(String packageName);
  void onPackagesAvailable(String[] packageNames, boolean replacing);
  void onPackagesUnavailable(String[] packageNames, boolean replacing);
}
