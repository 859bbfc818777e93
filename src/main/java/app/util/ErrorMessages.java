/*
 * Turns the SDK's numeric error codes into short English messages, one case per code. Any code
 * without a case, such as an unlisted HTTP status, falls back to "http error", so the method never
 * returns null.
 */
package app.util;

public abstract class ErrorMessages {

    public static String getMessage(int code) {
        switch (code) {
            case 10004:
                return "no network";
            case 30001:
                return "server status is not 200";
            case 90001:
                return "conversion data is empty";
            case 90002:
                return "conversion data has no af_status";
            case 90004:
                return "response has no data";
            case 99999:
                return "response parse error";
            case -400:
                return "request not sent";
            default:
                return "http error";
        }
    }
}
