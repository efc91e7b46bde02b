// Stand-in for Andrew Graham's ByteConverter library (outside code): strings to and from bytes in a
// named character set ("UTF8", "ASCII", "utf-8", ...).
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.charset.Charset;

public class ByteConverter {
    public byte[] StringToBytes(String text, String charset) {
        return text.getBytes(Charset.forName(charset));
    }

    public String StringFromBytes(byte[] data, String charset) {
        return new String(data, Charset.forName(charset));
    }
}
