/*
 * Builds the Authentication value. Each map entry becomes "key=value", the entries are sorted in
 * string order and joined with "&", and then the upper-cased method, that string and the secret
 * are joined with newlines. The result is MD5-hashed, written as lower-case hex and
 * Base64-encoded.
 */
package com.prisatec.android.network.sign;

import com.prisatec.android.network.crypto.Base64Util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class RequestSigner {

    // Signs "METHOD\nsorted key=value pairs joined by &\nsecret"
    public static String sign(String httpMethod, Map<String, String> params, String token) throws Exception {
        List<String> paramList = toParamList(params);
        String paramStr = joinParams(paramList);
        // Example: method "get" with {nonce=n, a=1} and secret s gives "GET\na=1&nonce=n\ns".
        String src = httpMethod.toUpperCase() + '\n' + paramStr + '\n' + token;
        return md5Hex(src);
    }

    private static List<String> toParamList(Map<String, String> params) {
        List<String> paramList = new ArrayList<>();
        // A null map yields an empty list, so the middle line of the signed text is empty.
        if (params != null) {
            for (String key : params.keySet()) {
                paramList.add(key + "=" + params.get(key));
            }
        }

        return paramList;
    }

    private static String joinParams(List<String> paramList) {
        // Whole "key=value" strings are compared with String.compareTo, so "a=1" sorts before
        // "ab=2" because '=' (0x3D) is below 'b', and upper-case keys sort before lower-case ones.
        Collections.sort(paramList, new ParamComparator());
        String str = "";
        for (int i = 0; i < paramList.size(); i++) {
            str += paramList.get(i);
            if (i != paramList.size() - 1) {
                str += '&';
            }
        }

        return str;
    }

    private static class ParamComparator implements Comparator<String> {
        @Override
        public int compare(String object1, String object2) {
            return compareKeys(object1, object2);
        }

        public int compareKeys(String object1, String object2) {
            return object1.compareTo(object2);
        }
    }

    private static String md5Hex(String src) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] buf;
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(src.getBytes("UTF-8"));
        buf = messageDigest.digest();
        StringBuffer result = new StringBuffer();

        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF maps the signed byte to 0..255, and values below 0x10 get a
            // leading zero, so each byte is two hex digits and the 16-byte digest becomes 32
            // characters.
            int b = buf[i] & 0xFF;
            if (b < 0x10) result.append('0');
            result.append(Integer.toHexString(b));
        }

        // The bytes of the hex text, not the raw digest, are what gets Base64-encoded.
        return Base64Util.encode(result.toString().toLowerCase().getBytes());
    }
}
