// Stand-in for the cipher library that ApiClient.encrypt calls (its name is not known): a builder that encrypts
// its text with javax.crypto. a() on the built chain returns the cipher text as standard Base64 without line breaks.
package d.a.a;

import d.a.a.b.a_2;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class b_2 {
    private String text;
    private a_2.b_2 mode;
    private byte[] key;
    private a_2.a_3 ivSize;

    public static b_2 a() {
        return new b_2();
    }

    public b_2 a(String text) {
        this.text = text;
        return this;
    }

    public b_2 a(a_2.b_2 mode) {
        this.mode = mode;
        return this;
    }

    public b_2 a(byte[] key, a_2.a_3 keySize) {
        this.key = Arrays.copyOf(key, keySize.bytes);
        return this;
    }

    public b_2 a(a_2.a_3 ivSize) {
        this.ivSize = ivSize;
        return this;
    }

    public Encryption a(byte[] iv) {
        return new Encryption(Arrays.copyOf(iv, ivSize.bytes));
    }

    public final class Encryption {
        private final byte[] iv;

        Encryption(byte[] iv) {
            this.iv = iv;
        }

        public String a() {
            try {
                Cipher cipher = Cipher.getInstance(mode.transformation);
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
