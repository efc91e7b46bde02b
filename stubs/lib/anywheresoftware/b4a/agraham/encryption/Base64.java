// Stand-in for Andrew Graham's Encryption library (outside code): Base64 over java.util.Base64. Decoding
// skips line breaks and other characters outside the Base64 alphabet.
package anywheresoftware.b4a.agraham.encryption;

import java.nio.charset.Charset;

public class Base64 {
    /** The text's bytes in the charset, Base64 encoded. */
    public String EncodeStoS(String text, String charset) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(Charset.forName(charset)));
    }

    /** Base64 decoded, then read as text in the charset. */
    public String DecodeStoS(String base64, String charset) {
        return new String(DecodeStoB(base64), Charset.forName(charset));
    }

    public String EncodeBtoS(byte[] data, int offset, int length) {
        byte[] part = java.util.Arrays.copyOfRange(data, offset, offset + length);
        return java.util.Base64.getEncoder().encodeToString(part);
    }

    public byte[] DecodeStoB(String base64) {
        return java.util.Base64.getMimeDecoder().decode(base64);
    }
}
