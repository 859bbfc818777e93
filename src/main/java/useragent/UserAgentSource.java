/*
 * Single-method contract for supplying the user-agent string to callers.
 */
package useragent;

public interface UserAgentSource {
    String getUserAgent();
}
