package n2;

/**
 * Balance-treasure account summary of the user.
 */
public class PaymentSummary {
}
