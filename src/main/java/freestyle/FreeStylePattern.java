/*
 * Reports a list's selected pattern index and its item count.
 */
package freestyle;

public interface FreeStylePattern {
  int getSwitchPattern();
  int getItemCount();
}
