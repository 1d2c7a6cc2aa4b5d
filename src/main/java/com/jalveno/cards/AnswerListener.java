/*
 * Callback interface that receives one Boolean result through onResult.
 */
package com.jalveno.cards;

public abstract interface AnswerListener
{
    public abstract void onResult(Boolean done);
}
