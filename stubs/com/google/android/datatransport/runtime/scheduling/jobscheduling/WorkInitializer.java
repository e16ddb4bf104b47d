// Stand-in for Google datatransport's work initializer: nothing is uploaded, its critical section only counts its runs.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    public int runs;

    public static Object a(WorkInitializer initializer) {
        initializer.runs++;
        return null;
    }
}
