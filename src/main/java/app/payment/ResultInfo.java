/*
 * Contract for anything that supplies a result title and a message as strings.
 */
package app.payment;

public interface ResultInfo {

    String getTitle();

    String getMessage();
}
