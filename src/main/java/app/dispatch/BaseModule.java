/*
 * Holds one target object for subclasses to act on. The target is either built from a kind code or
 * passed in directly. Kind 2 builds an ArrayDeque that enqueue fills, and any other kind builds an
 * ArrayList. Subclasses must supply the context, duration, settings, readiness and lifecycle
 * hooks.
 */
package app.dispatch;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;

import config.ModuleSettings;
import pool.PoolKey;
import util.CharTable;

public abstract class BaseModule {
    public final Object target;

    public BaseModule(int kind) {
        switch (kind) {
            case 2: {
                char[] chars = CharTable.CHARS;
                this.target = new ArrayDeque<>(20);
                return;
            }
            default:
                this.target = new ArrayList<>();
                return;
        }
    }

    public BaseModule(Object target) {
        this.target = target;
    }

    /**
     * Forwards to target, so target must itself be a BaseModule passed through the Object
     * constructor.
     */
    public void updateTime(long value) {
        ((BaseModule) target).updateTime(value);
    }

    /**
     * Keys past the twentieth are dropped. Target must be the deque from kind 2, or the cast
     * throws.
     */
    public void enqueue(PoolKey key) {
        ArrayDeque queue = (ArrayDeque) this.target;
        if (queue.size() < 20) {
            queue.offer(key);
        }
    }

    public abstract void attachContext(Context context);

    public abstract void detachContext(Context context);

    public abstract long getDuration();

    public abstract ModuleSettings getSettings();

    public abstract boolean isReady();

    public abstract void release();

    public abstract void reset();

    public abstract void stop();
}
