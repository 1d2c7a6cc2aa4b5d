// Stand-in for the cipher library that ApiClient.encrypt calls (its name is not known): the choices it takes.
package d.a.a.b;

public final class a_2 {
    /** Cipher transformations. */
    public enum b_2 {
        AES_CBC_PKCS5PADDING("AES/CBC/PKCS5Padding");

        public final String transformation;

        b_2(String transformation) {
            this.transformation = transformation;
        }
    }

    /** Key and IV sizes. */
    public enum a_3 {
        SIZE_128(16);

        public final int bytes;

        a_3(int bytes) {
            this.bytes = bytes;
        }
    }
}
