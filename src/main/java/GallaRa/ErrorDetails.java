/*
 * Holds an error's message, code, status and cause, set only by a constructor; the no-argument
 * form leaves them null and status zero.
 */
package GallaRa;

public class ErrorDetails {
	private String message;
	private Throwable cause;
	private String code;
	private int  status;
	
	public ErrorDetails(){
		this(null, null, 0, null);
	}
	
	public ErrorDetails(String message, String code, int status, Throwable cause){
		this.message = message;
		this.code = code;
		this.status = status;
		this.cause = cause;
	}
	
	public String getMessage() {
		return this.message;
	}	
		
	public Throwable getCause() {
		return this.cause;
	}
		
	public String getCode() {
		return this.code;
	}
	
	public int getStatus() {
		return this.status;
	}
}
