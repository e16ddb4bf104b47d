/*
 * Reads a stream's volume scaled to 0–255 and the raw screen brightness setting, which defaults to
 * 0 when unset.
 */
package device;
import android.content.*;
import android.media.*;
import android.provider.*;
public class DeviceSettings {
  public static int getVolumeLevel(Context c, int stream) {
    AudioManager am = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
    int max = am.getStreamMaxVolume(stream);
    // Volume 7 of a maximum of 15 gives 7*255/15 = 119; a zero maximum returns 0 without dividing.
    return max == 0 ? 0 : am.getStreamVolume(stream) * 255 / max;
  }
  public static int getBrightnessLevel(Context c) {
    return Settings.System.getInt(c.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
  }
}
