/*
 * Routes content-change notifications to one UI holder, chosen by an integer kind fixed at
 * construction: a toggle held weakly, a mode switch's icon, or an alarm volume seek bar. The
 * target is stored as an untyped Object and onChange casts it by kind, so the object given to the
 * three-argument constructor must match the type its kind expects.
 */
package widget.dispatch;

import android.database.ContentObserver;
import android.os.Handler;

import com.model.creative.switchwidget.util.AlarmsSeekBar;

import java.lang.ref.WeakReference;

import switches.ModeSwitch;
import toggles.ObserverToggle;

/**
 * 统一调度Observer
 */
public final class DispatchObserver extends ContentObserver {
  /**
   * Selects the onChange branch: 0 is a weakly held ObserverToggle, 1 and 2 are ModeSwitch, and
   * any other value is treated as an AlarmsSeekBar.
   */
  public final int kind;
  public final Object target;

  public DispatchObserver(ObserverToggle widget) {
    super(new Handler());
    this.kind = 0;
    // The weak reference keeps the observer from holding the toggle alive; case 0 does nothing
    // once it has been collected.
    this.target = new WeakReference<>(widget);
  }

  public DispatchObserver(Object target, Handler handler, int kind) {
    super(handler);
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onChange(boolean selfChange) {
    switch (this.kind) {
      case 0: {
        super.onChange(selfChange);
        ObserverToggle widget = (ObserverToggle) ((WeakReference) this.target).get();
        if (widget != null) {
          int state = widget.getState();
          // States other than 0 or 1 leave the displayed state unchanged.
          if (state == 0) {
            widget.showState(0);
          } else if (state == 1) {
            widget.showState(1);
          }
        }
      }
      break;
      case 1: {
        ModeSwitch holder = (ModeSwitch) this.target;
        int mode = holder.getMode();
        // Modes outside 0 to 3 leave the icon as it is.
        if (mode == 0) {
          holder.icon.setImageResource(holder.icons[0]);
        } else if (mode == 1) {
          holder.icon.setImageResource(holder.icons[1]);
        } else if (mode == 2) {
          holder.icon.setImageResource(holder.icons[2]);
        } else if (mode == 3) {
          holder.icon.setImageResource(holder.icons[3]);
        }
      }
      break;
      case 2: {
        super.onChange(selfChange);
        ModeSwitch holder = (ModeSwitch) this.target;
        int mode = holder.getMode();
        if (holder.icon != null) {
          // Unlike case 1, this indexes icons directly by mode, so mode must be a valid index into
          // icons; a null icon view is skipped.
          holder.icon.setImageResource(holder.icons[mode]);
        }
      }
      break;
      default: {
        AlarmsSeekBar bar = (AlarmsSeekBar) this.target;
        // 4 is AudioManager.STREAM_ALARM
        int volume = bar.audioManager.getStreamVolume(4);
        // Progress mirrors the current alarm stream volume on every change.
        bar.seekBar.setProgress(volume);
      }
      break;
    }
  }
}
