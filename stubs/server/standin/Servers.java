package standin;

import standin.im.Accounts;
import standin.im.ImServer;
import standin.rest.GiftEndpoints;
import standin.rest.RestServer;
import standin.rest.State;

import java.io.IOException;

/**
 * The app's two servers, stood in for on loopback and joined: the IM server takes the tokens the
 * REST server issued and charges gift records to the balances the REST server keeps.
 */
public class Servers {

    public final RestServer rest;
    public final ImServer im;

    public Servers() throws IOException {
        rest = new RestServer().start();
        State state = rest.state;
        im = new ImServer(new Accounts() {
            @Override
            public Long uidForToken(String token) {
                State.User user = state.byToken(token);
                return user == null ? null : user.userId;
            }

            @Override
            public boolean payGift(long fromUid, long toUid, int gems) {
                return GiftEndpoints.pay(state, fromUid, toUid, gems);
            }

            @Override
            public boolean blocks(long user, long other) {
                return state.blocks.getOrDefault(user, java.util.Collections.emptySet()).contains(other);
            }
        });
        state.imOnline = im::isOnline;
    }
}
