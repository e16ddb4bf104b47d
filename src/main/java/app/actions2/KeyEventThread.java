/*
 * Injects one key press, down then up, for keyCode on its own thread, because synchronous
 * Instrumentation injection cannot run on the main thread; errors are only printed.
 */
package app.actions2;

import android.app.Instrumentation;

public final class KeyEventThread extends Thread{
    public final int keyCode;

    public KeyEventThread(int keyCode){
        this.keyCode = keyCode;
    }

    @Override
    public final void run(){
        try{
            new Instrumentation().sendKeyDownUpSync(this.keyCode);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
