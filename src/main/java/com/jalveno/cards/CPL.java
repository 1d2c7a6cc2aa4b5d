/*
 * Loads a key-value settings file from the class path once, on first use of the class, and answers
 * single values by name. NativeCalls has one static accessor per name, and each one reads the
 * shared table directly. The home and launcher screens and NativeBridge therefore all see the same
 * values. Nothing changes the table after loading, so the order of calls does not matter.
 */
package com.jalveno.cards;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's fixed settings (backend address, routes, keys, labels, page URLs). Each NativeCalls.xN() answers the
 * value of that name from the settings table on the class path, native-settings.properties.
 */
public final class CPL {
    /**
     * Only the static block fills this table, and it is only read afterwards. Properties is a
     * Hashtable, so reads from several threads need no extra locking.
     */
    private static final Properties TABLE = new Properties();

    static {
        // getResourceAsStream returns null when the file is absent. Try-with-resources skips close
        // for a null resource, and Properties.load(null) throws NullPointerException, which is why
        // that exception is caught next to IOException.
        try (InputStream in = CPL.class.getClassLoader().getResourceAsStream("native-settings.properties")) {
            TABLE.load(in);
        } catch (IOException | NullPointerException e) {
            // An exception thrown from a static initializer makes the first use of CPL fail with
            // ExceptionInInitializerError and every later use fail with NoClassDefFoundError. A
            // missing file therefore stops the app at its first settings read instead of returning
            // empty values.
            throw new IllegalStateException("native-settings.properties is missing from the class path", e);
        }
    }

    /**
     * This is package-private, so NativeBridge, in the same package, reads the same table under
     * its own names. It returns null when the name has no entry in the file.
     */
    static String value(String name) {
        return TABLE.getProperty(name);
    }

    /**
     * Each accessor reads the key spelled exactly as its own method name. Properties keys are
     * exact, case-sensitive strings, so the file must use the same spelling. The accessors keep no
     * state of their own.
     */
    public static final class NativeCalls {
        public static String x1() {
            // x1 names the SharedPreferences file that MA and LauncherActivity both open, so the
            // stored userId and username live under it. Changing this value points both screens at
            // a different, empty file.
            return value("x1");
        }

        public static String x2() {
            return value("x2");
        }

        public static String x3() {
            return value("x3");
        }

        public static String x4() {
            return value("x4");
        }

        public static String x5() {
            return value("x5");
        }

        public static String x6() {
            return value("x6");
        }

        public static String x7() {
            return value("x7");
        }

        public static String x8() {
            return value("x8");
        }

        public static String x9() {
            return value("x9");
        }

        public static String x10() {
            return value("x10");
        }

        public static String x11() {
            return value("x11");
        }

        public static String x12() {
            return value("x12");
        }

        public static String x13() {
            return value("x13");
        }

        public static String x14() {
            return value("x14");
        }

        public static String x15() {
            return value("x15");
        }

        public static String x16() {
            return value("x16");
        }

        public static String x17() {
            return value("x17");
        }

        public static String x18() {
            return value("x18");
        }

        public static String x19() {
            return value("x19");
        }

        public static String x20() {
            return value("x20");
        }

        public static String x21() {
            return value("x21");
        }

        public static String x22() {
            return value("x22");
        }

        public static String x23() {
            return value("x23");
        }

        public static String x24() {
            return value("x24");
        }

        public static String x25() {
            return value("x25");
        }

        public static String x26() {
            return value("x26");
        }

        public static String x27() {
            return value("x27");
        }

        public static String x28() {
            return value("x28");
        }

        public static String x29() {
            return value("x29");
        }

        public static String x30() {
            return value("x30");
        }

        public static String x31() {
            return value("x31");
        }

        public static String x32() {
            return value("x32");
        }

        public static String x33() {
            return value("x33");
        }

        public static String x34() {
            return value("x34");
        }

        public static String x35() {
            return value("x35");
        }

        public static String x36() {
            return value("x36");
        }

        public static String x37() {
            return value("x37");
        }

        public static String x38() {
            return value("x38");
        }

        public static String x39() {
            return value("x39");
        }

        public static String x40() {
            return value("x40");
        }

        public static String x41() {
            return value("x41");
        }

        public static String x42() {
            return value("x42");
        }

        public static String x43() {
            return value("x43");
        }

        public static String x44() {
            return value("x44");
        }

        public static String x45() {
            return value("x45");
        }

        public static String x46() {
            return value("x46");
        }

        public static String x47() {
            return value("x47");
        }

        public static String x48() {
            return value("x48");
        }

        public static String x49() {
            return value("x49");
        }

        public static String x50() {
            return value("x50");
        }

        public static String x51() {
            return value("x51");
        }

        public static String x52() {
            return value("x52");
        }

        public static String x53() {
            return value("x53");
        }

        public static String x54() {
            return value("x54");
        }

        public static String x55() {
            return value("x55");
        }

        public static String x56() {
            return value("x56");
        }

        public static String x57() {
            return value("x57");
        }

        public static String x58() {
            return value("x58");
        }

        public static String x59() {
            return value("x59");
        }

        public static String x60() {
            return value("x60");
        }

        public static String x62() {
            return value("x62");
        }

        public static String x63() {
            return value("x63");
        }

        public static String x64() {
            return value("x64");
        }

        public static String x65() {
            return value("x65");
        }

        public static String x68() {
            // x68 is the web panel's base address. MA appends "?app_id=" and the app id string to
            // it, and HomeTest builds the same string to check the loaded URL.
            return value("x68");
        }

        public static String x69() {
            return value("x69");
        }

        public static String x72() {
            return value("x72");
        }

        public static String x73() {
            return value("x73");
        }

        public static String x74() {
            return value("x74");
        }

        public static String x76() {
            return value("x76");
        }

        public static String x77() {
            return value("x77");
        }

        public static String x78() {
            return value("x78");
        }

        public static String x79() {
            return value("x79");
        }

        public static String x80() {
            return value("x80");
        }

        public static String x81() {
            return value("x81");
        }

        public static String x82() {
            return value("x82");
        }

        public static String x83() {
            return value("x83");
        }

        public static String x84() {
            return value("x84");
        }

        public static String x88() {
            return value("x88");
        }

        public static String x89() {
            return value("x89");
        }

        public static String x90() {
            return value("x90");
        }
    }
}
