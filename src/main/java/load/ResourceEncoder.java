/*
 * An Encoder that also reports an int encode strategy for given Options.
 */
package load;

public interface ResourceEncoder extends Encoder {
  int getEncodeStrategy(Options options);
}
