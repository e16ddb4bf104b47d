/*
 * Appends each reported event to one shared static list in call order, keeping duplicates and
 * nulls.
 */
package app.ads;
import java.util.*;
public class AdEvents {
  public static final ArrayList<Object> reported = new ArrayList<>();
  public static void report(Object event) { reported.add(event); }
}
