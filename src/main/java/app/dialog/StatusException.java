package app.dialog;

/**
 * Exception that carries a status code.
 */
public final class StatusException extends Exception {
	/**
	 * Status code supplied by whoever raised the exception.
	 */
	public final int statusCode;

	public StatusException(int statusCode) {
		this.statusCode = statusCode;
	}
}
