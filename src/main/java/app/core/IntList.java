/*
 * Serves two separate uses, depending on the constructor. The no-arg form is a growable int array
 * whose add doubles its capacity when full. The int form is a transition factory: memory-cache
 * loads get no transition, and every other source gets one cross-fade, created on first use and
 * cached in buffer.
 */
package app.core;

import load.DataSource;

public final class IntList implements TransitionFactory {
    // Holds the int array, or the cached cross-fade transition when used as a factory
    public Object buffer;
    public int size;

    public IntList() {
        buffer = new int[8];
        size = 0;
    }

    public final void add(int value) {
        int[] iArr = (int[]) this.buffer;
        if (iArr.length == this.size) {
            // Doubles the capacity when the array is full, so the ninth add grows it from 8 to 16.
            int[] iArr2 = new int[size + size];
            System.arraycopy(iArr, 0, iArr2, 0, size);
            this.buffer = iArr2;
        }
        int[] iArr3 = (int[]) this.buffer;
        int i = this.size;
        this.size = i + 1;
        iArr3[i] = value;
    }

    @Override
    public Transition build(DataSource dataSource, boolean z) {
        Transition transition;
        if (dataSource == DataSource.MEMORY_CACHE) {
            transition = NoTransition.INSTANCE;
        } else {
            CrossFadeTransition crossFade = (CrossFadeTransition) buffer;
            if (crossFade == null) {
                // Built once from size and then reused for every later load that is not from the
                // memory cache.
                crossFade = new CrossFadeTransition(size, false);
                this.buffer = crossFade;
            }
            transition = crossFade;
        }
        return transition;
    }

    /**
     * Factory form: buffer starts null, so the first build() call creates the cross-fade.
     */
    public IntList(int i2) {
        this.size = i2;
    }
}
