/*
 * Single-method callback that receives an event name and its string data.
 */
package app.ads.config;

public interface EventCallback {
    void onEvent(String name, String data);
}
