package standin;

import com.cloud.im.model.message.MessageRecord;
import com.cloud.im.model.message.PrivacyPicData;
import com.cloud.im.model.type.MessageType;

import standin.im.Accounts;
import standin.im.ImServer;
import standin.rest.GiftEndpoints;
import standin.rest.PayEndpoints;
import standin.rest.RestServer;
import standin.rest.State;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's two servers, stood in for on loopback and joined: the IM server takes the tokens the
 * REST server issued, charges gift records to the balances the REST server keeps, asks it what
 * translation costs a user, and records in its state the hi's and private photos it relays.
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

            @Override
            public int translationPrice(long uid) {
                return state.translators.contains(uid) ? 0 : PayEndpoints.TRANSLATION_PRICE;
            }

            /** The server keeps who said hi to whom and the private photos sent, with their price. */
            @Override
            public void relayed(long fromUid, long toUid, MessageRecord record) {
                if (record.msgType == MessageType.SAY_HI) {
                    state.greets.computeIfAbsent(fromUid, id -> ConcurrentHashMap.newKeySet()).add(toUid);
                } else if (record.extensionData instanceof PrivacyPicData) {
                    Map<String, Object> pic = new ConcurrentHashMap<>();
                    pic.put("from", fromUid);
                    pic.put("to", toUid);
                    pic.put("diamond", ((PrivacyPicData) record.extensionData).diamond);
                    state.privatePics.put(record.msgId, pic);
                }
            }
        });
        state.imOnline = im::isOnline;
    }
}
