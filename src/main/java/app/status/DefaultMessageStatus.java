/*
 * Final subclass of BaseStatus that declares no members of its own.
 */
package app.status;

public final class DefaultMessageStatus extends BaseStatus {
}
