/*
 * Holds a key string and a value string, set in the constructor and read through getters.
 */
package com.jalveno.cards;

public class KeyValue
{

    public KeyValue(String key, String value)
    {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns Object's default text, which includes neither the key nor the value.
     */
    public String toString()
    {
        return super.toString();
    }

    public final String getKey()
    {
        return key;
    }

    public final String getValue()
    {
        return value;
    }

    String key;
    String value;
}
