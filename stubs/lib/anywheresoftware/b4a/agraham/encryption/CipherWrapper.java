// Stand-in for Andrew Graham's Encryption library (outside code): symmetric encryption, keys and message
// digests over javax.crypto / java.security.
package anywheresoftware.b4a.agraham.encryption;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherWrapper {
    private Cipher cipher;
    private byte[] iv;

    /** A transformation such as "DESede/CBC/PKCS5Padding". */
    public void Initialize(String transformation) throws Exception {
        cipher = Cipher.getInstance(transformation);
    }

    public void setInitialisationVector(byte[] iv) {
        this.iv = iv;
    }

    /**
     * Encrypts with key (a java.security.Key). With useIV the initialisation vector set is used; when none
     * (or an empty one) is set, an all-zero vector of the cipher's block size, so Decrypt can match it.
     */
    public byte[] Encrypt(byte[] data, Object key, boolean useIV) throws Exception {
        init(Cipher.ENCRYPT_MODE, key, useIV);
        return cipher.doFinal(data);
    }

    public byte[] Decrypt(byte[] data, Object key, boolean useIV) throws Exception {
        init(Cipher.DECRYPT_MODE, key, useIV);
        return cipher.doFinal(data);
    }

    private void init(int mode, Object key, boolean useIV) throws Exception {
        if (useIV) {
            byte[] v = iv != null && iv.length > 0 ? iv : new byte[Math.max(cipher.getBlockSize(), 1)];
            cipher.init(mode, (Key) key, new IvParameterSpec(v));
        } else {
            cipher.init(mode, (Key) key);
        }
    }

    public static class KeyGeneratorWrapper {
        private String algorithm;
        private Key key;

        /** An algorithm such as "DESEDE" or "AES". */
        public void Initialize(String algorithm) throws NoSuchAlgorithmException {
            KeyGenerator.getInstance(algorithm); // an unknown algorithm fails here
            this.algorithm = algorithm;
        }

        /** The key made of these bytes. */
        public void KeyFromBytes(byte[] data) {
            key = new SecretKeySpec(data, algorithm);
        }

        public Key getKey() {
            return key;
        }
    }

    public static class MessageDigestWrapper {
        /** The digest ("MD5", "SHA-1", "SHA-256", ...) of the bytes. */
        public byte[] GetMessageDigest(byte[] data, String algorithm) throws NoSuchAlgorithmException {
            return MessageDigest.getInstance(algorithm).digest(data);
        }
    }
}
