/*
 * Final options class with no members, passed to encoders.
 */
package load;

public final class Options {
}
