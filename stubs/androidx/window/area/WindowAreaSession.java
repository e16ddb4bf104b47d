// Stand-in for AndroidX WindowAreaSession
package androidx.window.area;

public interface WindowAreaSession {
}
