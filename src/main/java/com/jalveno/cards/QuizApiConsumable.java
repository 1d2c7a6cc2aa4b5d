/*
 * Contract for card loading: refresh, request a card, receive feed items and submit a result by
 * id.
 */
package com.jalveno.cards;

import java.util.ArrayList;

public abstract interface QuizApiConsumable {
    public abstract void refresh();

    public abstract void requestCard(String oldItemId);

    public abstract void deliverCards(ArrayList<FeedItem> cards);

    public abstract void submitResult(String mediumId);
}
