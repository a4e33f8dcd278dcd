package standin.im;

/**
 * What the IM stand-in asks of the REST stand-in's state: whose token a connection brings, and
 * the gems a gift record costs.
 */
public interface Accounts {

    /**
     * The user the REST stand-in issued this token to, or null.
     */
    Long uidForToken(String token);

    /**
     * Moves the price of a gift from one user to the other; false when the sender cannot pay.
     */
    boolean payGift(long fromUid, long toUid, int gems);

    /**
     * Whether user blocked other: the records other sends then do not reach user.
     */
    default boolean blocks(long user, long other) {
        return false;
    }
}
