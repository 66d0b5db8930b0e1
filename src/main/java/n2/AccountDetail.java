package n2;

/**
 * Interest detail of the balance-treasure account.
 */
public class AccountDetail {
}
