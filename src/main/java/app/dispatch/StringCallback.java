/*
 * Callback that receives one string.
 */
package app.dispatch;
public interface StringCallback { void back(String s); }
