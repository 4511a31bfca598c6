/*
 * Request kinds; AsyncRequest sends MULTIPART as a POST with form-data parts.
 */
package app.api;

public enum HttpMethod {

    GET, POST, PUT, DELETE, MULTIPART

}
