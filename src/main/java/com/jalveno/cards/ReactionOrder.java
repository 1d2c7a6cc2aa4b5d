/*
 * Holds one order record: who placed it, its type and creation text, how many reactions were
 * wanted and how many remain, and the target resource's id, URL and thumbnail.
 */
package com.jalveno.cards;

public final class ReactionOrder
{
  String created;
  String userId;
  Integer reactionsDesired;
  String orderType;
  String resourceId;
  String resourceUrl;
  String thumbnail;
  Integer reactionsLeft;
  
  /**
   * Stores all eight values as given without checks, so any of them may be null.
   */
  public ReactionOrder(String userId, String orderType, String created, Integer reactionsDesired, Integer reactionsLeft, String resourceId, String resourceUrl, String thumbnail)
  {
    this.userId = userId;
    this.orderType = orderType;
    this.created = created;
    this.reactionsDesired = reactionsDesired;
    this.reactionsLeft = reactionsLeft;
    this.resourceId = resourceId;
    this.resourceUrl = resourceUrl;
    this.thumbnail = thumbnail;
  }
  
  public final String getCreated()
  {
    return this.created;
  }
  
  public final Integer getReactionsDesired()
  {
    return this.reactionsDesired;
  }
  
  public final Integer getReactionsLeft()
  {
    return this.reactionsLeft;
  }
  
  public final String getThumbnail()
  {
    return this.thumbnail;
  }
  
  /**
   * Lists every field, with the thumbnail under the label miniaturka; the Integer counts are
   * printed unquoted.
   */
  public final String toString()
  {
    return "Order{userId='" + this.userId + '\'' + ", type='" + this.orderType + '\'' + ", created='" + this.created + '\'' + ", reactionsDesired=" + this.reactionsDesired + ", reactionsLeft=" + this.reactionsLeft + ", resourceId='" + this.resourceId + '\'' + ", resourceURL='" + this.resourceUrl + '\'' + ", miniaturka='" + this.thumbnail + '\'' + '}';
  }
}
