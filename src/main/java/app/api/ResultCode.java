/*
 * Call outcome; NetworkManager sets SUCCESS for 2xx replies, otherwise FAIL.
 */
package app.api;

public enum ResultCode {

    FAIL, SUCCESS
}
