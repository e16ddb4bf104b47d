// Stand-in for an IronSource SDK internal: the listener told the network state.
package com.ironsource;

public interface s9_2 {
    void a(boolean connected);
}
