package standin.im;

/**
 * What the IM stand-in asks of the REST stand-in's state: whose token a connection brings, the
 * gems a gift record costs and what translation costs a user; and what it tells it: the records
 * it relays.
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

    /**
     * The gems translation costs the user until bought, 0 once bought.
     */
    int translationPrice(long uid);

    /**
     * A chat record the server took from one user to another (a hi, a private photo, ...).
     */
    default void relayed(long fromUid, long toUid, com.cloud.im.model.message.MessageRecord record) {
    }
}
